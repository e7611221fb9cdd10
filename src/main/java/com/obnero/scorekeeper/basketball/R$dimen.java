package com.obnero.scorekeeper.basketball;

/** Dimension resources */
public final class R$dimen {
    /**
     * Dimension ids use the 0x7f0b prefix. The two umeng_socialize_pad_window values come right
     * after alphabet_size.
     */
    public static final int alphabet_size=0x7f0b0000;
    public static final int umeng_socialize_pad_window_height=0x7f0b0001;
    public static final int umeng_socialize_pad_window_width=0x7f0b0002;
}
