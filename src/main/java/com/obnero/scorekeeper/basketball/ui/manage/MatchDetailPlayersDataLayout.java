package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists one team's players for a match, backed by a readable database opened in the constructor.
 */
public class MatchDetailPlayersDataLayout extends LinearLayout {

	Context context;
	SQLiteDatabase database;
	ListView playerList;
	MatchDetailPlayersAdapter adapter;
	ArrayList players;

	HashMap lookup;

	RunningMatch runningMatch;
	HistoryMatch historyMatch;

	int teamIndex = 0;
	boolean isRunningMode = true;
	boolean isOvertime = false;

	private View emptyView;

	View rootView;

	public MatchDetailPlayersDataLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Data loading starts inside the constructor, so every field the load task reads must be
	 * assigned before execute().
	 */
	public MatchDetailPlayersDataLayout(Context context, RunningMatch runningMatch2, int teamIndex2,
			View rootView2) {
		super(context);

		this.context = context;
		this.isRunningMode = true;
		this.teamIndex = teamIndex2;
		this.runningMatch = runningMatch2;
		this.rootView = rootView2;

		DatabaseHelper databaseHelper = new DatabaseHelper(this.context);
		this.database = databaseHelper.getReadableDatabase();

		// Overtime is set only when the flag is exactly 1; any other value counts as regular time.
		if (runningMatch2.gameType == 1) {
			this.isOvertime = true;
		} else {
			this.isOvertime = false;
		}

		// initViews must run before the task starts, so the player list view exists when the task
		// fills it.
		initViews();

		PlayerDataLoadTask level1 = new PlayerDataLoadTask(this, this.context);

		level1.execute();

	}

	public MatchDetailPlayersDataLayout(Context context2, HistoryMatch historyMatch2, int teamIndex2,
			View rootView2) {
		super(context2);

		this.context = context2;
		this.teamIndex = teamIndex2;
		this.isRunningMode = false;
		this.historyMatch = historyMatch2;

		this.rootView = rootView2;

		DatabaseHelper databaseHelper = new DatabaseHelper(this.context);
		this.database = databaseHelper.getReadableDatabase();

		if (historyMatch2.gameType == 1) {
			this.isOvertime = true;
		} else {
			isOvertime = false;
		}

		initViews();

		PlayerDataLoadTask level1 = new PlayerDataLoadTask(this, this.context);

		level1.execute();

	}

	private void initViews() {

		this.playerList = (ListView) rootView.findViewById(R.id.exchange_details_data_playerList);
		playerList.setOnItemClickListener(new PlayerItemClickListener(this));

		// The banner container is optional in the layout. When present it is shown only while
		// AdConfig.showAdView is true.
		emptyView = rootView.findViewById(R.id.banner_container);
		if (emptyView != null) {
			if (!AdConfig.showAdView) {
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}

		}
	}

}
