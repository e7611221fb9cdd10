package com.obnero.scorekeeper.basketball;

/**
 * Attribute IDs for the PicGetterView custom view, passed to obtainStyledAttributes().
 */
public final class R$styleable {
	/**
	 * The array order is fixed: each PicGetterView_* constant is an index into it. Reordering or
	 * inserting an entry shifts every index, so the TypedArray reads return the wrong attribute.
	 */
	public static final int[] picGetterViewAttrs = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009 };
	/**
	 * Index 4 selects picGetterViewAttrs[4] = 0x7f010004. TypedArray.getInt(PicGetterView_aspectX,
	 * default) reads that attribute.
	 */
	public static final int PicGetterView_aspectX = 4;
	public static final int PicGetterView_aspectY = 5;
	public static final int PicGetterView_crop = 3;
	/**
	 * Index 0 selects 0x7f010000. Valid indexes are 0..9 and must stay below the array length of
	 * 10.
	 */
	public static final int PicGetterView_layout = 0;
	public static final int PicGetterView_outputX = 6;
	public static final int PicGetterView_outputY = 7;
	/**
	 * Index 9 is the last slot, 0x7f010009. A new attribute would need index 10 and a longer
	 * array.
	 */
	public static final int PicGetterView_quality = 9;
	public static final int PicGetterView_roundPx = 8;
	public static final int PicGetterView_savePath = 1;
	public static final int PicGetterView_title = 2;

}
