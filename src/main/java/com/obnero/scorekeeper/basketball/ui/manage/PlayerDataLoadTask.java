/*
 * Loads one team's player list and stat leaders for a match detail page in a background step, then
 * builds the list adapter and shows the page. doInBackground writes players and honoursByPlayer
 * directly into the layout. It picks the running or finished match by isRunningMode and the team
 * by teamIndex. onPostExecute then wraps those players in a MatchDetailPlayersAdapter, so it
 * relies on the background step having filled players.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.Context;

import com.obnero.betteros.task.BaseTask;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;

import java.util.ArrayList;

final class PlayerDataLoadTask extends BaseTask {
	final MatchDetailPlayersDataLayout layout;

	public PlayerDataLoadTask(
			final MatchDetailPlayersDataLayout layout,
			Context context) {
		super(context);
		this.layout = layout;
	}

	protected Object doInBackground(Object... params) {
		if (this.layout.isRunningMode) {
			RunningMatch runningMatch = this.layout.runningMatch;
			// teamIndex 2 selects the home team; any other value selects the away team for the
			// leader honoursByPlayer.
			int teamId = this.layout.teamIndex == 2 ? runningMatch.homeTeamId
					: runningMatch.awayTeamId;
			// teamIndex 2 loads the home roster and 1 loads the away roster, starters first. For
			// any other value, players keeps whatever the layout already held.
			if (this.layout.teamIndex == 2) {
				this.layout.players = (ArrayList) RunningPlayer
						.queryStartersFirst(
								this.layout.database,
								runningMatch.id,
								runningMatch.homeTeamId);
			} else if (this.layout.teamIndex == 1) {
				this.layout.players = (ArrayList) RunningPlayer
						.queryStartersFirst(
								this.layout.database,
								runningMatch.id,
								runningMatch.awayTeamId);
			}
			// Leaders are read after the shown players' stats are recomputed, so the flags
			// match the list that is shown.
			this.layout.players = RunningPlayer.recountRunningStats(
					this.layout.database, runningMatch,
					this.layout.players);
			this.layout.honoursByPlayer = RunningPlayer.queryStatLeaders(
					this.layout.database, runningMatch.id,
					teamId);
		} else {
			HistoryMatch historyMatch = this.layout.historyMatch;
			int teamId = this.layout.teamIndex == 2 ? historyMatch.homeTeamId
					: historyMatch.awayTeamId;
			// Same team choice as in the running branch, with the ids taken from the finished
			// match.
			if (this.layout.teamIndex == 2) {
				this.layout.players = (ArrayList) RunningPlayer
						.queryStartersFirst(
								this.layout.database,
								historyMatch.id,
								historyMatch.homeTeamId);
			} else if (this.layout.teamIndex == 1) {
				this.layout.players = (ArrayList) RunningPlayer
						.queryStartersFirst(
								this.layout.database,
								historyMatch.id,
								historyMatch.awayTeamId);
			}
			// Finished matches recompute their stats through the history variant, which is given
			// the HistoryMatch rather than a RunningMatch.
			this.layout.players = RunningPlayer.recountHistoryStats(
					this.layout.database, historyMatch,
					this.layout.players);
			this.layout.honoursByPlayer = RunningPlayer.queryStatLeaders(
					this.layout.database, historyMatch.id, teamId);
		}

		// The result comes from BaseTask; onPostExecute ignores it and reads the layout's fields
		// instead.
		return super.doInBackground();
	}

	protected void onPostExecute(Object result) {
		// The page's root view is added only after its list has an adapter, so the page appears
		// with the list already filled.
		this.layout.adapter = new MatchDetailPlayersAdapter(this.layout, this.layout.players);
		this.layout.playerList.setAdapter(this.layout.adapter);
		this.layout.addView(this.layout.rootView);
	}

	protected void onPreExecute() {
		super.onPreExecute();
	}
}
