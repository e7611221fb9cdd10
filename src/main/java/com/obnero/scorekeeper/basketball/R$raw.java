package com.obnero.scorekeeper.basketball;

/** Raw non-code resources */
public final class R$raw {
 /**
  * Raw ids use the 0x7f05 prefix, and beep and realm_properties take the first two values in line
  * order.
  */
 public static final int beep=0x7f050000;
 public static final int realm_properties=0x7f050001;
}
