/*
 * Empty abstract type that ExchangeCenterActivity holds its wall helper as; DefaultJiFenWallHelper
 * extends it.
 */
package com.obnero.scorekeeper.basketball.ui.exchange;

public abstract class JiFenWallHelper {
}
