/*
 * Shows one player's line for a single match, either live or finished, and lets the user share it
 * or set the header image as wallpaper. Everything arrives in a "singlePlayer" Bundle holding the
 * player, an honours array, the page kind, the team index and the matching match object. onCreate
 * binds the header and one of two statistics blocks, then runs HonourIconsTask. The static helpers
 * take the activity as a parameter and read its fields directly, so the listener and task classes
 * can reach shared state such as playerStats, honourIndex and the honour icons.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnero.betteros.task.BaseTask;
import com.obnero.scorekeeper.basketball.Constants;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;
import com.obnero.util.ResourceUtils;
import com.obnero.util.ToastUtils;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.IOException;

public class MatchDetailSinglePlayerActivity extends Activity{

	Context context;
	/**
	 * Chooses between runningMatch and historyMatch for every later read; only the chosen one is
	 * loaded.
	 */
	boolean isRunningMatchPage = true;

	private RelativeLayout rootLayout;
	ImageView backgroundImage;
	Button shareButton;
	Button wallpaperButton;
	private ImageView photo;

	private TextView playerNameText;
	private TextView playerTeamText;
	private TextView playerNumberText;
	private TextView playerPositionText;
	private TextView matchDateText;
	private TextView matchTeamText;

	private LinearLayout basicStatsLayout;
	private TextView basicPointsText;
	private TextView basicReboundsText;
	private TextView basicFoulsText;
	private TextView foulsText;

	private LinearLayout fullStatsLayout;
	private TextView scoreText;
	private TextView turnoversText;
	private TextView reboundsText;
	private TextView assistsText;
	private TextView stealsText;
	private TextView blocksText;

	private TextView threePointsText;
	private TextView freeThrowsText;
	private TextView fieldGoalsText;

	RunningPlayer playerStats;
	/**
	 * Flags passed in with the player, read by the honour task.
	 */
	boolean[] honours;

	ImageView honourIcon0;
	ImageView honourIcon1;
	ImageView honourIcon2;
	ImageView honourIcon3;
	ImageView honourIcon4;

	private RunningMatch runningMatch;
	private HistoryMatch historyMatch;

	private boolean isBasicMode = false;

	/**
	 * 2 names the home team in the header, 1 the away team; any other value leaves that text
	 * empty.
	 */
	private int teamIndex = 0;

	final UMSocialService socialService = UMServiceFactory.getUMSocialService(
			"com.umeng.share", RequestType.SOCIAL);
	
	/**
	 * Index into Constants.badgeIcons for the header image, picked at random in onCreate.
	 */
	int backgroundIndex;
	
	/**
	 * Position among the five honour icons used by nextHonourIcon, starting at 0.
	 */
	int honourIndex = 0;

	/**
	 * Field initializers run before onCreate, so the activity itself is passed as the Context.
	 */
	BaseTask loadTask = new HonourIconsTask(this, this);

	/**
	 * On success, the bitmap replaces the system wallpaper and a success toast is shown; an
	 * IOException shows the failure toast instead. The toasts use activity.context, which is set
	 * only in onCreate.
	 */
	static void applyWallpaper(MatchDetailSinglePlayerActivity activity, Bitmap bitmap) {
		try {
			WallpaperManager.getInstance(activity).setBitmap(bitmap);
			ToastUtils.show(activity.context, R.string.set_wallpager_success);
		} catch (IOException e) {
			ToastUtils.show(activity.context, R.string.set_wallpager_fail);
		}
	}

	// True when the player did not take part or has no counted statistics
	static boolean hasNoStats(MatchDetailSinglePlayerActivity activity) {
		// Since && binds tighter than ||, this is true when the player did not play, or when all
		// five counts are zero or below; turnovers and fouls are not considered.
		return !activity.playerStats.isPlayedMatch
				|| activity.playerStats.point <= 0 && activity.playerStats.rebounds <= 0
				&& activity.playerStats.assists <= 0 && activity.playerStats.steals <= 0
				&& activity.playerStats.blockShots <= 0;
	}

	/**
	 * Maps honourIndex 0 through 4 to the matching icon view and returns null for any other value.
	 * It does not advance the index itself.
	 */
	static ImageView nextHonourIcon(MatchDetailSinglePlayerActivity activity) {
		ImageView view = null;
		switch (activity.honourIndex) {
			case 0:
				view = activity.honourIcon0;
				break;
			case 1:
				view = activity.honourIcon1;
				break;
			case 2:
				view = activity.honourIcon2;
				break;
			case 3:
				view = activity.honourIcon3;
				break;
			case 4:
				view = activity.honourIcon4;
				break;
			default:
				break;
		}
		return view;
	}
	
	/**
	 * Fills a t2 or h2 format with the name, the player's own team, the opponent and seven counts:
	 * points, rebounds, assists, steals, blocks, turnovers and fouls.
	 */
	public final String getShareText() {
		String shareText = "";

		if (isRunningMatchPage) {
			String format = ResourceUtils.getString(context, R.string.share_player_stats_t2);

			String home = "", away = "";
			// The first slot names the player's own team: if the player's teamId equals
			// homeTeamId, home and away keep their places, otherwise the two are swapped.
			if (runningMatch.homeTeamId == playerStats.teamId) {
				home = runningMatch.homeName;
				away = runningMatch.awayName;
			} else {
				away = runningMatch.homeName;
				home = runningMatch.awayName;
			}

			shareText = String.format(format, playerStats.name, home, away,
					playerStats.point, playerStats.rebounds,
					playerStats.assists, playerStats.steals,
					playerStats.blockShots, playerStats.turnovers,
					playerStats.fouls);

		} else {
			String format = ResourceUtils.getString(context, R.string.share_player_stats_h2);

			String home = "", away = "";
			if (historyMatch.homeTeamId == playerStats.teamId) {
				home = historyMatch.homeName;
				away = historyMatch.awayName;
			} else {
				away = historyMatch.homeName;
				home = historyMatch.awayName;
			}

			shareText = String.format(format, playerStats.name, home, away,
					playerStats.point, playerStats.rebounds,
					playerStats.assists, playerStats.steals,
					playerStats.blockShots, playerStats.turnovers,
					playerStats.fouls);
		}

		return shareText;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_player_details);

		// The extra and its match object must be present, since both are dereferenced without
		// checks.
		Bundle bundle = getIntent().getBundleExtra("singlePlayer");
		playerStats = (RunningPlayer) bundle.getSerializable("runningPlayer");
		honours = bundle.getBooleanArray("playerHonours");

		// Missing keys read as false and 0, which gives a history page with no team name in the
		// header.
		isRunningMatchPage = bundle.getBoolean("isRunningMatchPage");
		teamIndex = bundle.getInt("teamIndex");

		if (isRunningMatchPage) {
			runningMatch = (RunningMatch) bundle.getSerializable("runningMatch");
			// As in the list pages, only gameType 1 selects the basic three-value block.
			if (runningMatch.gameType == 1) {
				isBasicMode = true;
			} else {
				isBasicMode = false;
			}
		} else {
			historyMatch = (HistoryMatch) bundle.getSerializable("historyMatch");
			if (historyMatch.gameType == 1) {
				isBasicMode = true;
			} else {
				isBasicMode = false;
			}
		}

		// Set after the extras are read but before any listener can fire; applyWallpaper and
		// getShareText read this field.
		context = this;

		rootLayout = (RelativeLayout) findViewById(R.id.match_head_layout);
		backgroundImage = (ImageView) findViewById(R.id.head_background_image);
		// A random number from 0 to 9999 is reduced modulo the icon count, so for example 7423
		// with 10 icons selects index 3.
		backgroundIndex = (int) (Math
				.random() * 10000);

		backgroundIndex = backgroundIndex % Constants.badgeIcons.length;
		backgroundImage
				.setImageResource(Constants.badgeIcons[backgroundIndex]);
		backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

		honourIcon0 = (ImageView) findViewById(R.id.special_icon_0);
		honourIcon1 = (ImageView) findViewById(R.id.special_icon_1);
		honourIcon2 = (ImageView) findViewById(R.id.special_icon_2);
		honourIcon3 = (ImageView) findViewById(R.id.special_icon_3);
		honourIcon4 = (ImageView) findViewById(R.id.special_icon_4);

		// All honour icons start hidden; only the load task can reveal them.
		honourIcon0.setVisibility(View.GONE);
		honourIcon1.setVisibility(View.GONE);
		honourIcon2.setVisibility(View.GONE);
		honourIcon3.setVisibility(View.GONE);
		honourIcon4.setVisibility(View.GONE);

		shareButton = (Button) findViewById(R.id.back_button);
		wallpaperButton = (Button) findViewById(R.id.wallpaper_button);

		playerNameText = (TextView) findViewById(R.id.head_text_code);
		playerTeamText = (TextView) findViewById(R.id.head_text_matchTime);
		playerNumberText = (TextView) findViewById(R.id.head_text_teamName);
		photo = (ImageView) findViewById(R.id.player_photo);
		playerPositionText = (TextView) findViewById(R.id.head_text_player);
		matchDateText = (TextView) findViewById(R.id.head_text_position);
		matchTeamText = (TextView) findViewById(R.id.head_text_height);

		basicStatsLayout = (LinearLayout) findViewById(R.id.overtime_data_count_layout);

		fullStatsLayout = (LinearLayout) findViewById(R.id.regulartime_data_count_layout);

		// 延加賽投籃統計
		basicPointsText = (TextView) findViewById(R.id.overtime_data_single_count_t1);
		basicReboundsText = (TextView) findViewById(R.id.overtime_data_single_count_t2);
		basicFoulsText = (TextView) findViewById(R.id.overtime_data_single_count_t3);

		// 常規賽投籃統計
		scoreText = (TextView) findViewById(R.id.regulartime_data_single_count_t1);
		reboundsText = (TextView) findViewById(R.id.regulartime_data_single_count_t5);
		assistsText = (TextView) findViewById(R.id.regulartime_data_single_count_t6);
		stealsText = (TextView) findViewById(R.id.regulartime_data_single_count_t7);
		blocksText = (TextView) findViewById(R.id.regulartime_data_single_count_t8);
		turnoversText = (TextView) findViewById(R.id.regulartime_data_single_count_t10);
		foulsText = (TextView) findViewById(R.id.regulartime_data_single_count_t9);

		// 投籃
		threePointsText = (TextView) findViewById(R.id.regulartime_data_single_count_t3);
		freeThrowsText = (TextView) findViewById(R.id.regulartime_data_single_count_t4);
		fieldGoalsText = (TextView) findViewById(R.id.regulartime_data_single_count_t2);

		// Header text comes straight from the player record.
		DisplayHelper.setImage(photo, playerStats.playerIcon);

		playerNameText.setText(playerStats.name);
		playerTeamText.setText(playerStats.teamName);
		playerNumberText.setText(playerStats.number);
		// position must be a numeric string that indexes player_position_array, or parseInt or the
		// array lookup throws.
		playerPositionText.setText(getResources().getStringArray(R.array.player_position_array)[Integer
				.parseInt(playerStats.position)]);

		if (isRunningMatchPage) {
			matchDateText.setText(DisplayHelper
					.formatDate(runningMatch.matchDate));

			// Both pages show the home name for team index 2 and the away name for 1, as the
			// detail pages do. Indices other than 1 or 2 leave the text
			// unset.
			if (teamIndex == 2) {
				matchTeamText.setText(runningMatch.homeName);
			} else if (teamIndex == 1) {
				matchTeamText.setText(runningMatch.awayName);
			}
		} else {
			matchDateText.setText(DisplayHelper
					.formatDate(historyMatch.matchDate));

			if (teamIndex == 2) {
				matchTeamText.setText(historyMatch.homeName);
			} else if (teamIndex == 1) {
				matchTeamText.setText(historyMatch.awayName);
			}
		}

		// Only one of the two statistics blocks is visible at a time. The basic block carries
		// just three values.
		if (isBasicMode) {
			basicStatsLayout.setVisibility(View.VISIBLE);
			fullStatsLayout.setVisibility(View.GONE);

			// Basic mode shows only points, rebounds and fouls.
			basicPointsText.setText("" + playerStats.point);
			basicReboundsText.setText("" + playerStats.rebounds);
			basicFoulsText.setText("" + playerStats.fouls);
		} else {
			basicStatsLayout.setVisibility(View.GONE);
			fullStatsLayout.setVisibility(View.VISIBLE);

			scoreText.setText("" + playerStats.point);

			// Field goals count two- and three-point shots only, with free throws shown
			// separately: 4 of 9 twos plus 2 of 5 threes gives 6 made of 14 attempted.
			int made = playerStats.twoPointsHit + playerStats.threePointsHit;
			int attempted = playerStats.twoPoints + playerStats.threePoints;

			fieldGoalsText.setText(DisplayHelper.formatRatio(made, attempted));

			// Three-pointers and free throws each show their own made count against their
			// attempts.
			threePointsText.setText(DisplayHelper.formatRatio(
					playerStats.threePointsHit, playerStats.threePoints));
			freeThrowsText.setText(DisplayHelper.formatRatio(
					playerStats.onePointsHit, playerStats.onePoints));

			reboundsText.setText("" + playerStats.rebounds);
			assistsText.setText("" + playerStats.assists);
			stealsText.setText("" + playerStats.steals);
			blocksText.setText("" + playerStats.blockShots);
			turnoversText.setText("" + playerStats.turnovers);
			foulsText.setText("" + playerStats.fouls);

		}

		// Tapping the header image, the wallpaper button and the share button each hand this
		// activity to its listener.
		backgroundImage.setOnClickListener(new RandomImageClickListener(this));

		wallpaperButton.setOnClickListener(new WallpaperClickListener(this));

		shareButton.setOnClickListener(new SharePlayerClickListener(this));

		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.zoom_enter);
		rootLayout.startAnimation(animation);

		// The honour task runs last, once every icon view and playerStats are in place.
		loadTask.execute();
	}
}
