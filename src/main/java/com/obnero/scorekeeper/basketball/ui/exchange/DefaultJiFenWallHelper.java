/*
 * Empty concrete subclass of JiFenWallHelper that ExchangeCenterActivity instantiates; its one
 * instance field starts as null.
 */
package com.obnero.scorekeeper.basketball.ui.exchange;

public final class DefaultJiFenWallHelper extends JiFenWallHelper {
	private DefaultJiFenWallHelper cachedInstance = null;
}
