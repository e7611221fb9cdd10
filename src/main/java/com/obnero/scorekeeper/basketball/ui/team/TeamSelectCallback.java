/*
 * Receives a picked team, or null with isAddNew true when the add-new entry was chosen.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import com.obnero.scorekeeper.basketball.player.Team;

public interface TeamSelectCallback
{
	public abstract void onSelected(Team team,boolean isAddNew);
}
