package com.obnero.scorekeeper.basketball;

/** Attribute resources */
public final class R$attr {
        /**
         * These attribute ids run from 0x7f010000 to 0x7f010009 in declaration order. Views read
         * styled attributes by these ids, so each id must stay with its own name.
         */
        public static final int layout=0x7f010000;
        public static final int savePath=0x7f010001;
        public static final int title=0x7f010002;
        public static final int crop=0x7f010003;
        public static final int aspectX=0x7f010004;
        public static final int aspectY=0x7f010005;
        public static final int outputX=0x7f010006;
        public static final int outputY=0x7f010007;
        public static final int roundPx=0x7f010008;
        public static final int quality=0x7f010009;
    }
