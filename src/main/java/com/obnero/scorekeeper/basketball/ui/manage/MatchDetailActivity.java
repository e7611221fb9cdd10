/*
 * Shows one match as three swipeable pages (home players, a ranking page, away players) and builds
 * text for sharing its score. The match comes from the launching Intent as either a RunningMatch
 * or a HistoryMatch extra, and the running one wins when present. The choice is kept in
 * isRunningMatch, and both onCreate and getScoreText branch on that flag to read the same fields
 * from whichever object was loaded. The page views and their titles are kept in two parallel
 * lists.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.util.ResourceUtils;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailActivity extends BasketballBaseActivity {

	Context context;
	Button confirmButton;

	ImageButton shareButton;
	private ViewPager pager;
	private MatchDetailPagerAdapter pagerAdapter;

	private RunningMatch runningMatch;
	private HistoryMatch historyMatch;

	private MatchDetailPlayersDataLayout homePlayersLayout;
	private PlayerDataLayout rankingLayout;
	private MatchDetailPlayersDataLayout awayPlayersLayout;

	/**
	 * Parallel lists filled in onCreate: index 0 is the home team, 1 the ranking, 2 the away team.
	 */
	List pages;
	ArrayList titles;

	/**
	 * Decides which of runningMatch or historyMatch every later read uses; the other one stays
	 * null.
	 */
	private boolean isRunningMatch = true;

	final UMSocialService socialService = UMServiceFactory.getUMSocialService(
			"com.umeng.share", RequestType.SOCIAL);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_match_details);
		this.context = this;

		Intent intent = getIntent();
		runningMatch = (RunningMatch) intent.getSerializableExtra("runningMatch");
		historyMatch = (HistoryMatch) intent.getSerializableExtra("historyMatch");

		// At least one extra must be present, because the history branch dereferences historyMatch
		// without a check.
		if (runningMatch != null) {
			isRunningMatch = true;
		} else {
			isRunningMatch = false;
		}

		confirmButton = (Button) findViewById(R.id.ok_button);
		shareButton = (ImageButton) findViewById(R.id.back_button);
		pager = (ViewPager) findViewById(R.id.oddsPlayerPager);

		LayoutInflater inflater = getLayoutInflater();
		// The first and third pages inflate the same layout, but each call yields a separate view
		// tree, so the two team layouts do not share widgets.
		View layout1 = inflater.inflate(R.layout.activity_exchange_details_data_players, null);
		View layout2 = inflater.inflate(R.layout.activity_exchange_details_data_ranking, null);
		View layout3 = inflater.inflate(R.layout.activity_exchange_details_data_players, null);

		pages = new ArrayList();
		titles = new ArrayList();

		if (isRunningMatch) {
			// Team index 2 selects the home side and 1 the away side, matching the titles added
			// below.
			homePlayersLayout = new MatchDetailPlayersDataLayout(this, runningMatch, 2, layout1);
			rankingLayout = new PlayerDataLayout(this, runningMatch, layout2);
			awayPlayersLayout = new MatchDetailPlayersDataLayout(this, runningMatch, 1, layout3);

			titles.add(runningMatch.homeName);
			titles.add(ResourceUtils.getString(context, R.string.gametitle_ranking));
			titles.add(runningMatch.awayName);
		} else {
			homePlayersLayout = new MatchDetailPlayersDataLayout(this, historyMatch, 2, layout1);
			rankingLayout = new PlayerDataLayout(this, historyMatch, layout2);
			awayPlayersLayout = new MatchDetailPlayersDataLayout(this, historyMatch, 1, layout3);

			titles.add(historyMatch.homeName);
			titles.add(ResourceUtils.getString(context, R.string.gametitle_ranking));
			titles.add(historyMatch.awayName);
		}

		pages.add(homePlayersLayout);
		pages.add(rankingLayout);
		pages.add(awayPlayersLayout);

		pagerAdapter = new MatchDetailPagerAdapter(this);
		pager.setAdapter(pagerAdapter);

		// Starts on the middle (ranking) page, so both team pages are one swipe away.
		pager.setCurrentItem(1);

		confirmButton.setOnClickListener(new FinishClickListener(this));

		shareButton.setOnClickListener(new ShareClickListener(this));

	}

	/**
	 * Every key event is reported as handled; only the down action of the back key ends the
	 * activity.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			int keyCode = event.getKeyCode();
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				finish();

			}
		}

		return true;
	}

	/**
	 * Builds the share line with the leading team first, using the t2/h2 formats for a decided
	 * match and t3/h3 for a tie.
	 */
	public final String getScoreText() {
		String shareText = "";

		if (isRunningMatch) {
			String format = ResourceUtils.getString(activityContext, R.string.share_score_format_t2);

			// Home ahead: for example 85 to 80 fills the format as home name, 85, 80, away name.
			if (runningMatch.homeScore > runningMatch.awayScore) {

				shareText = String.format(format,
						DisplayHelper.formatDate(runningMatch.matchDate),
						runningMatch.homeName, runningMatch.homeScore,
						runningMatch.awayScore, runningMatch.awayName);

			} else if (runningMatch.homeScore < runningMatch.awayScore) {

				// Away ahead: the names and scores are swapped, so 80 to 85 becomes away name, 85,
				// 80, home name.
				shareText = String.format(format,
						DisplayHelper.formatDate(runningMatch.matchDate),
						runningMatch.awayName, runningMatch.awayScore,
						runningMatch.homeScore, runningMatch.homeName);

			} else {
				String tieFormat = ResourceUtils.getString(activityContext, R.string.share_score_format_t3);

				// Tied running match: the scores are equal, so one is passed, followed by the
				// periods played past periodCount, floored at 0 (currentPeriod 5 with periodCount
				// 4 gives 1).
				shareText = String.format(tieFormat,
						DisplayHelper.formatDate(runningMatch.matchDate),
						runningMatch.homeName, runningMatch.awayName,
						runningMatch.awayScore, Math.max(0, runningMatch.currentPeriod - runningMatch.periodCount));
			}
		} else {
			String format = ResourceUtils.getString(activityContext, R.string.share_score_format_h2);

			if (historyMatch.homeScore > historyMatch.awayScore) {

				shareText = String.format(format,
						DisplayHelper.formatDate(historyMatch.matchDate),
						historyMatch.homeName, historyMatch.homeScore,
						historyMatch.awayScore, historyMatch.awayName);

			} else if (historyMatch.homeScore < historyMatch.awayScore) {

				shareText = String.format(format,
						DisplayHelper.formatDate(historyMatch.matchDate),
						historyMatch.awayName, historyMatch.awayScore,
						historyMatch.homeScore, historyMatch.homeName);

			} else {
				// The history tie format receives no extra-period count, only the date, both names
				// and the shared score.
				String tieFormat = ResourceUtils.getString(activityContext, R.string.share_score_format_h3);

				shareText = String.format(tieFormat,
						DisplayHelper.formatDate(historyMatch.matchDate),
						historyMatch.homeName, historyMatch.awayName,
						historyMatch.awayScore);
			}
		}

		return shareText;

	}

}
