/*
 * Shows the summary of one finished match: team logos and names, scores, fouls, timeouts and total
 * playing time. Below the summary is a pager with a single page that holds the event list.
 * onCreate reads the HistoryMatch extra, inflates and attaches that page, binds the header views
 * and starts LoadHistoryTask. onResume writes the header from historyMatch each time the activity
 * comes to the front. The two player maps and eventLayout are package fields for the load task to
 * use.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchHistoryActivity extends BasketballBaseActivity {

	Context context;

	private ImageView homeLogo;
	private ImageView awayLogo;
	private TextView homeName;
	private TextView awayName;

	private TextView homeScore;
	private TextView awayScore;

	private TextView homeFoulsText;
	private TextView awayFoulsText;
	private TextView homeTimeoutsText;
	private TextView awayTimeoutsText;

	private TextView dateLabel;
	private TextView totalLabel;

	private Button detailButton;

	private ViewPager pager;
	private MatchHistoryPagerAdapter pagerAdapter;

	/**
	 * The event list found inside the pager page; it stays null until onCreate looks it up.
	 */
	MatchHistoryEventLayout eventLayout = null;

	HistoryMatch historyMatch;

	/**
	 * Player maps keyed per team, created empty here for other classes to fill.
	 */
	HashMap awayPlayers = new HashMap();
	HashMap homePlayers = new HashMap();

	/**
	 * Holds exactly one view, the event page.
	 */
	List pages;

	/**
	 * Created with the activity; since an AsyncTask runs only once, onCreate starts it a single
	 * time per instance.
	 */
	AsyncTask loadTask = new LoadHistoryTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_match_history);

		context = this;

		Intent intent = getIntent();
		// Every later step dereferences this extra, so it must be present.
		historyMatch = (HistoryMatch) intent.getSerializableExtra("historyMatch");

		LayoutInflater inflater = getLayoutInflater();

		pager = (ViewPager) findViewById(R.id.historyPager);

		// Inflated without a parent so the pager can attach it itself.
		View layout = inflater.inflate(
				R.layout.activity_page_match_history_details, null);

		pages = new ArrayList();
		pages.add(layout);

		pagerAdapter = new MatchHistoryPagerAdapter(this);
		pager.setAdapter(pagerAdapter);

		// Looked up in the inflated page rather than through findViewById, because the page is not
		// yet part of the activity's hierarchy.
		eventLayout = (MatchHistoryEventLayout) layout
				.findViewById(R.id.eventLayout);

		homeLogo = (ImageView) findViewById(R.id.homeLogo);
		awayLogo = (ImageView) findViewById(R.id.awayLogo);

		homeName = (TextView) findViewById(R.id.homeTeam);
		awayName = (TextView) findViewById(R.id.awayTeam);

		homeScore = (TextView) findViewById(R.id.homeScore);
		awayScore = (TextView) findViewById(R.id.awayScore);

		homeFoulsText = (TextView) findViewById(R.id.homeFouls);
		awayFoulsText = (TextView) findViewById(R.id.awayFouls);

		homeTimeoutsText = (TextView) findViewById(R.id.homeTimeouts);
		awayTimeoutsText = (TextView) findViewById(R.id.awayTimeouts);

		dateLabel = (TextView) findViewById(R.id.dateLabel);
		totalLabel = (TextView) findViewById(R.id.totalLabel);

		detailButton = (Button) findViewById(R.id.details_button);
		detailButton.setOnClickListener(new OpenDetailClickListener(this));

		loadTask.execute();
	}

	/**
	 * Seconds from the start of the match (matchTime) to its end (endTime), or 0 while either is
	 * unset.
	 */
	private int getMatchDuration() {
		// An unset start or end gives 0, which displays as an empty duration.
		if (historyMatch.matchTime == null || historyMatch.endTime == null) {
			return 0;
		}
		Time start = new Time();
		start.parse(historyMatch.matchTime);
		Time end = new Time();
		end.parse(historyMatch.endTime);
		// The millisecond difference is divided down to whole seconds: an end 3725 000 ms after
		// the start gives 3725. An end before the start gives a negative value.
		return (int) ((end.toMillis(false) - start.toMillis(false)) / 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Runs after onCreate and on every return, so the header always reflects historyMatch.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		dateLabel.setText(R.string.history_title);
		// formatDuration drops whole hours, so they are put in front: 3725 seconds give "1:02:05".
		int duration = getMatchDuration();
		// Under an hour no hour prefix is added, so 90 seconds shows only formatDuration(90).
		totalLabel.setText((duration >= 3600 ? duration / 3600 + ":" : "")
				+ DisplayHelper.formatDuration(duration));

		DisplayHelper.setEmblemImage(homeLogo, historyMatch.homeLogo);
		DisplayHelper.setEmblemImage(awayLogo, historyMatch.awayLogo);

		homeName.setText(historyMatch.homeName);
		awayName.setText(historyMatch.awayName);

		homeScore.setText("" + historyMatch.homeScore);
		awayScore.setText("" + historyMatch.awayScore);

		// Team one's counts go to the home labels and team two's to the away labels.
		homeFoulsText.setText(ResourceUtils.getString(context, R.string.history_fouls_format, "" + historyMatch.teamOneFouls));
		awayFoulsText.setText(ResourceUtils.getString(context, R.string.history_fouls_format, "" + historyMatch.teamTwoFouls));

		homeTimeoutsText.setText(ResourceUtils.getString(context, R.string.history_timeouts_format, "" + historyMatch.teamOneTimeouts));
		awayTimeoutsText.setText(ResourceUtils.getString(context, R.string.history_timeouts_format, "" + historyMatch.teamTwoTimeouts));

	}
}
