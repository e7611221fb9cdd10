package com.obnero.scorekeeper.basketball;

import com.obnero.betteros.BaseApplication;

public class BasketballApplication extends BaseApplication {
    /**
     * Starts false and is never set in the code shown, so every reader sees false until something
     * assigns it.
     */
    public static boolean initialized = false;
}
