/*
 * Builds a dialog for picking a team from the database. The constructor opens a readable database
 * through DatabaseHelper, and createDialog reads all teams again on every call. TeamSelectListener
 * is given the team list and teamCount, which is also the index of the extra last row. Callers
 * register a TeamSelectCallback and a TeamListRefreshCallback through the setters; both sit in
 * package-visible fields next to the database.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;

import java.util.List;

/*用来选择球队的DIALOG*/		
public final class TeamPickerDialog {

	TeamSelectCallback teamSelectListener;
	TeamListRefreshCallback refreshCallback;
	private Context context;
	SQLiteDatabase database = null;
	private DatabaseHelper mSqliteHelper = null;

	public TeamPickerDialog(Context cntxt) {
		context = cntxt;
		mSqliteHelper = new DatabaseHelper(
				 context);
		database = mSqliteHelper.getReadableDatabase();
	}
	
	/**
	 * Lists every team name and appends lastItem as the last item; with no teams that is the only
	 * item.
	 */
	public final AlertDialog createDialog(String lastItem)
	{
		AlertDialog teamSelectDialog = null;

		List teams = Team.queryAll(database);
        int teamCount = teams.size();
        // One slot more than the teams: with 3 teams, items has length 4 and lastItem goes to
        // index 3.
        String[] items = new String[teamCount + 1];
    	for (int i=0; i <teamCount; i++) {
    		items[i] = ((Team)teams.get(i)).teamName;
    	}
    	
        //最后一项是固定不变的
    	items[teamCount] = lastItem;
        
        
        teamSelectDialog = new AlertDialog.Builder(context)
        .setTitle(R.string.choose)
		.setItems(
				items,
				new TeamSelectListener(this,
						teamCount, teams))
		.setNegativeButton(R.string.cancel, new DialogCloseListener(this))
		.setOnCancelListener(new DialogCancelListener(this)).create();

		return teamSelectDialog;
	}
	
    public final void setTeamSelectListener(TeamSelectCallback callback) {
    	teamSelectListener = callback;
    }
    public final void setRefreshCallback(TeamListRefreshCallback callback) {
    	refreshCallback = callback;
    }

}
