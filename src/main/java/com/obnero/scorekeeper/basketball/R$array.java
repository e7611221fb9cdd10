package com.obnero.scorekeeper.basketball;

/**
 * Values in this class are not in name order: the two UMageList and UMgenderList entries sit at
 * 0x7f090005 and 0x7f090006, after tips. Look a value up by its name and never assume a value from
 * where the name falls.
 */
public final class R$array {
    public static final int UMageList=0x7f090005;
    public static final int UMgenderList=0x7f090006;
    public static final int check_update_result=0x7f090000;
    public static final int get_photes=0x7f090001;
    public static final int more_menu_titles=0x7f090002;
    public static final int positions=0x7f090003;
    public static final int tips=0x7f090004;
}
