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

/**
 * Detail page for one player in one match. Shows header info, either the overtime or the regular
 * statistics block, and honour icons filled in by a background task.
 */
public class MatchDetailSinglePlayerActivity extends Activity{

	Context context;
	boolean isRunningMatchPage = true;

	private RelativeLayout rootLayout;
	ImageView backgroundImage;
	Button backButton;
	Button wallpaperButton;
	private ImageView photo;

	private TextView codeText;
	private TextView matchTimeText;
	private TextView teamNameText;
	private TextView nameText;
	private TextView positionText;
	private TextView heightText;

	private LinearLayout pointsLayout;
	private TextView pointsText;
	private TextView assistsText;
	private TextView totalReboundsText;
	private TextView foulsText;

	private LinearLayout statsLayout;
	private TextView scoreText;
	private TextView turnoversText;
	private TextView fieldGoalsMadeText;
	private TextView reboundsText;
	private TextView stealsText;
	private TextView blocksText;

	private TextView fieldGoalText;
	private TextView threePointText;
	private TextView totalText;

	RunningPlayer playerStats;
	boolean[] honours;

	ImageView honourIcon0;
	ImageView honourIcon1;
	ImageView honourIcon2;
	ImageView honourIcon3;
	ImageView honourIcon4;

	private RunningMatch runningMatch;
	private HistoryMatch historyMatch;

	private boolean isOvertime = false;

	private int teamIndex = 0;

	final UMSocialService socialService = UMServiceFactory.getUMSocialService(
			"com.umeng.share", RequestType.SOCIAL);
	
	int backgroundIndex;
	
	int honourIndex = 0;

	/**
	 * Field initializers run before onCreate, so the activity itself is passed as the Context.
	 */
	BaseTask loadTask = new FoulIconsTask(this, this);

	/**
	 * Shows one toast when the wallpaper is set and a different one if setBitmap throws
	 * IOException.
	 */
	static void applyWallpaper(MatchDetailSinglePlayerActivity activity, Bitmap bitmap) {
		try {
			WallpaperManager.getInstance(activity).setBitmap(bitmap);
			ToastUtils.show(activity.context, 2131230865);
		} catch (IOException e) {
			ToastUtils.show(activity.context, 2131230866);
		}
	}

	// True when the player did not take part or has no counted statistics
	static boolean hasOvertimeHonour(MatchDetailSinglePlayerActivity activity) {
		// && binds tighter than ||. The result is true if the player did not play, or if points,
		// rebounds, assists, steals and blocks are all zero or less.
		return !activity.playerStats.isPlayedMatch
				|| activity.playerStats.point <= 0 && activity.playerStats.rebounds <= 0
				&& activity.playerStats.assists <= 0 && activity.playerStats.steals <= 0
				&& activity.playerStats.blockShots <= 0;
	}

	/**
	 * Maps honourIndex 0 to 4 onto the five icons. Any other value returns null, so callers must
	 * check for null.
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
	
	public final String getShareText() {
		String cMsg = "";

		if (isRunningMatchPage) {
			String format = ResourceUtils.getString(context, R.string.share_player_stats_t2);

			String home = "", away = "";
			// The player's own team is named first, matched by team id. Otherwise the two names
			// are swapped.
			if (runningMatch.homeTeamId == playerStats.teamId) {
				home = runningMatch.homeName;
				away = runningMatch.awayName;
			} else {
				away = runningMatch.homeName;
				home = runningMatch.awayName;
			}

			cMsg = String.format(format, playerStats.name, home, away,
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

			cMsg = String.format(format, playerStats.name, home, away,
					playerStats.point, playerStats.rebounds,
					playerStats.assists, playerStats.steals,
					playerStats.blockShots, playerStats.turnovers,
					playerStats.fouls);
		}

		return cMsg;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_player_details);

		// The "singlePlayer" bundle is required. The player, the honours array and the page-type
		// flag are all read from it.
		Bundle bundle = getIntent().getBundleExtra("singlePlayer");
		playerStats = (RunningPlayer) bundle.getSerializable("runningPlayer");
		honours = bundle.getBooleanArray("playerHonours");

		isRunningMatchPage = bundle.getBoolean("isRunningMatchPage");
		teamIndex = bundle.getInt("teamIndex");

		if (isRunningMatchPage) {
			runningMatch = (RunningMatch) bundle.getSerializable("runningMatch");
			if (runningMatch.gameType == 1) {
				isOvertime = true;
			} else {
				isOvertime = false;
			}
		} else {
			historyMatch = (HistoryMatch) bundle.getSerializable("historyMatch");
			if (historyMatch.gameType == 1) {
				isOvertime = true;
			} else {
				isOvertime = false;
			}
		}

		context = this;

		rootLayout = (RelativeLayout) findViewById(R.id.match_head_layout);
		backgroundImage = (ImageView) findViewById(R.id.head_background_image);
		// A random number from 0 to 9999 reduced modulo the array length. With 5 badges, 7342
		// selects index 2.
		backgroundIndex = (int) (Math
				.random() * (double) 10000);

		backgroundIndex = backgroundIndex % Constants.badgeIcons.length;
		backgroundImage
				.setImageResource(Constants.badgeIcons[backgroundIndex]);
		backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

		honourIcon0 = (ImageView) findViewById(R.id.special_icon_0);
		honourIcon1 = (ImageView) findViewById(R.id.special_icon_1);
		honourIcon2 = (ImageView) findViewById(R.id.special_icon_2);
		honourIcon3 = (ImageView) findViewById(R.id.special_icon_3);
		honourIcon4 = (ImageView) findViewById(R.id.special_icon_4);

		// All honour icons start hidden. Only the load task makes any of them visible.
		honourIcon0.setVisibility(View.GONE);
		honourIcon1.setVisibility(View.GONE);
		honourIcon2.setVisibility(View.GONE);
		honourIcon3.setVisibility(View.GONE);
		honourIcon4.setVisibility(View.GONE);

		backButton = (Button) findViewById(R.id.back_button);
		wallpaperButton = (Button) findViewById(R.id.wallpaper_button);

		codeText = (TextView) findViewById(R.id.head_text_code);
		matchTimeText = (TextView) findViewById(R.id.head_text_matchTime);
		teamNameText = (TextView) findViewById(R.id.head_text_teamName);
		photo = (ImageView) findViewById(R.id.player_photo);
		nameText = (TextView) findViewById(R.id.head_text_player);
		positionText = (TextView) findViewById(R.id.head_text_position);
		heightText = (TextView) findViewById(R.id.head_text_height);

		pointsLayout = (LinearLayout) findViewById(R.id.overtime_data_count_layout);

		statsLayout = (LinearLayout) findViewById(R.id.regulartime_data_count_layout);

		// 延加賽投籃統計
		pointsText = (TextView) findViewById(R.id.overtime_data_single_count_t1);
		assistsText = (TextView) findViewById(R.id.overtime_data_single_count_t2);
		totalReboundsText = (TextView) findViewById(R.id.overtime_data_single_count_t3);

		// 常規賽投籃統計
		scoreText = (TextView) findViewById(R.id.regulartime_data_single_count_t1);
		fieldGoalsMadeText = (TextView) findViewById(R.id.regulartime_data_single_count_t5);
		reboundsText = (TextView) findViewById(R.id.regulartime_data_single_count_t6);
		stealsText = (TextView) findViewById(R.id.regulartime_data_single_count_t7);
		blocksText = (TextView) findViewById(R.id.regulartime_data_single_count_t8);
		turnoversText = (TextView) findViewById(R.id.regulartime_data_single_count_t10);
		foulsText = (TextView) findViewById(R.id.regulartime_data_single_count_t9);

		// 投籃
		fieldGoalText = (TextView) findViewById(R.id.regulartime_data_single_count_t3);
		threePointText = (TextView) findViewById(R.id.regulartime_data_single_count_t4);
		totalText = (TextView) findViewById(R.id.regulartime_data_single_count_t2);

		DisplayHelper.setImage(photo, playerStats.playerIcon);

		codeText.setText(playerStats.name);
		matchTimeText.setText(playerStats.teamName);
		teamNameText.setText(playerStats.number);
		nameText.setText(getResources().getStringArray(R.array.player_position_array)[Integer
				.parseInt(playerStats.position)]);

		if (isRunningMatchPage) {
			positionText.setText(DisplayHelper
					.formatDate(runningMatch.matchDate));

			// Both pages show the home name for team index 2 and the away name for 1, as the
			// detail pages do. Indices other than 1 or 2 leave the text
			// unset.
			if (teamIndex == 2) {
				heightText.setText(runningMatch.homeName);
			} else if (teamIndex == 1) {
				heightText.setText(runningMatch.awayName);
			}
		} else {
			positionText.setText(DisplayHelper
					.formatDate(historyMatch.matchDate));

			if (teamIndex == 2) {
				heightText.setText(historyMatch.homeName);
			} else if (teamIndex == 1) {
				heightText.setText(historyMatch.awayName);
			}
		}

		// Only one of the two statistics blocks is visible at a time. The overtime block carries
		// just three values.
		if (isOvertime) {
			pointsLayout.setVisibility(View.VISIBLE);
			statsLayout.setVisibility(View.GONE);

			pointsText.setText("" + playerStats.point);
			assistsText.setText("" + playerStats.rebounds);
			totalReboundsText.setText("" + playerStats.fouls);
		} else {
			pointsLayout.setVisibility(View.GONE);
			statsLayout.setVisibility(View.VISIBLE);

			scoreText.setText("" + playerStats.point);

			// Totals combine two- and three-point shots and leave out one-pointers. 4 of 8 twos
			// plus 2 of 5 threes gives 6 of 13.
			int made = playerStats.twoPointsHit + playerStats.threePointsHit;
			int attempted = playerStats.twoPoints + playerStats.threePoints;

			totalText.setText(DisplayHelper.formatRatio(made, attempted));

			fieldGoalText.setText(DisplayHelper.formatRatio(
					playerStats.threePointsHit, playerStats.threePoints));
			threePointText.setText(DisplayHelper.formatRatio(
					playerStats.onePointsHit, playerStats.onePoints));

			fieldGoalsMadeText.setText("" + playerStats.rebounds);
			reboundsText.setText("" + playerStats.assists);
			stealsText.setText("" + playerStats.steals);
			blocksText.setText("" + playerStats.blockShots);
			turnoversText.setText("" + playerStats.turnovers);
			foulsText.setText("" + playerStats.fouls);

		}

		backgroundImage.setOnClickListener(new RandomImageClickListener(this));

		wallpaperButton.setOnClickListener(new WallpaperClickListener(this));

		backButton.setOnClickListener(new ShareClickListener2(this));

		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.zoom_enter);
		rootLayout.startAnimation(animation);

		// Started last, after every view it updates has been bound.
		loadTask.execute();
	}
}
