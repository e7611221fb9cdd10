/*
 * One no-argument refresh hook; the team picker's refreshCallback is invoked through onRefresh
 * after a choice.
 */
package com.obnero.scorekeeper.basketball.ui.team;

public interface TeamListRefreshCallback
{
	public abstract void onRefresh();
}
