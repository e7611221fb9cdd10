/*
 * Builds one team's player-statistics page for either a live or a finished match. It wraps a view
 * tree that was inflated elsewhere, rather than its own children. Each match constructor stores
 * the match, opens a readable database, sets basic mode from gameType, binds the player list and
 * banner inside rootView, and then starts a PlayerDataLoadTask.
 */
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

public class MatchDetailPlayersDataLayout extends LinearLayout {

	Context context;
	SQLiteDatabase database;
	ListView playerList;
	MatchDetailPlayersAdapter adapter;
	ArrayList players;

	HashMap honoursByPlayer;

	RunningMatch runningMatch;
	HistoryMatch historyMatch;

	/**
	 * Team side chosen by the caller: 2 for home, 1 for away.
	 */
	int teamIndex = 0;
	boolean isRunningMode = true;
	boolean isBasicMode = false;

	private View bannerView;

	View rootView;

	/**
	 * The XML-inflation path stores no match, database or rootView, and it does not start a load.
	 */
	public MatchDetailPlayersDataLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MatchDetailPlayersDataLayout(Context context, RunningMatch runningMatch, int teamIndex,
			View rootView) {
		super(context);

		this.context = context;
		this.isRunningMode = true;
		this.teamIndex = teamIndex;
		this.runningMatch = runningMatch;
		this.rootView = rootView;

		// A readable handle is opened per layout, so each team page holds its own connection.
		DatabaseHelper databaseHelper = new DatabaseHelper(this.context);
		this.database = databaseHelper.getReadableDatabase();

		// Basic mode is set only when the record mode is exactly 1; any other value counts as full.
		if (runningMatch.gameType == 1) {
			this.isBasicMode = true;
		} else {
			this.isBasicMode = false;
		}

		// Views are bound before the load task starts, so the task can find playerList already in
		// place.
		initViews();

		PlayerDataLoadTask loadTask = new PlayerDataLoadTask(this, this.context);

		loadTask.execute();

	}

	public MatchDetailPlayersDataLayout(Context context, HistoryMatch historyMatch, int teamIndex,
			View rootView) {
		super(context);

		this.context = context;
		this.teamIndex = teamIndex;
		this.isRunningMode = false;
		this.historyMatch = historyMatch;

		this.rootView = rootView;

		DatabaseHelper databaseHelper = new DatabaseHelper(this.context);
		this.database = databaseHelper.getReadableDatabase();

		if (historyMatch.gameType == 1) {
			this.isBasicMode = true;
		} else {
			isBasicMode = false;
		}

		initViews();

		PlayerDataLoadTask loadTask = new PlayerDataLoadTask(this, this.context);

		loadTask.execute();

	}

	/**
	 * Looks up widgets inside the supplied rootView, not inside this LinearLayout, which gets no
	 * children of its own.
	 */
	private void initViews() {

		this.playerList = (ListView) rootView.findViewById(R.id.exchange_details_data_playerList);
		playerList.setOnItemClickListener(new PlayerItemClickListener(this));

		bannerView = rootView.findViewById(R.id.banner_container);
		// The banner container is optional in the layout; when it is absent, ad visibility is left
		// alone.
		if (bannerView != null) {
			if (!AdConfig.showAdView) {
				bannerView.setVisibility(View.GONE);
			} else {
				bannerView.setVisibility(View.VISIBLE);
			}

		}
	}

}
