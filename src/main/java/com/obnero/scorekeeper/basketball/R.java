package com.obnero.scorekeeper.basketball;

public final class R {
}
