package com.obnero.scorekeeper.basketball;

import com.obnero.betteros.BaseApplication;

public class BasketballApplication extends BaseApplication {
    /**
     * Starts false and nothing sets it, so every reader sees false.
     */
    public static boolean initialized = false;
}
