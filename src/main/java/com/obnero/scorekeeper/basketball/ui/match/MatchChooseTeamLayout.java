/*
 * Sets up a new match: two team slots, a record mode and a match mode, and the period, timeout and
 * foul settings that follow from them. bindMatch must be called first; it keeps the RunningMatch,
 * finds the views, registers the click listeners and asks the host activity to disable its start
 * button. loadSettings reads the stored preferences into fields and labels, team choice goes
 * through the picker dialog and its callback, and saveMatch turns the fields into the match's
 * starting values, inserts it and hands the new id back. The host context must be a
 * MatchReadyAcitivity, since several methods cast it.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.team.TeamSelectCallback;
import com.obnero.scorekeeper.basketball.ui.team.TeamPickerDialog;
import com.obnero.util.PrefUtils;
import com.obnero.util.ResourceUtils;

public class MatchChooseTeamLayout extends LinearLayout {

	/**
	 * The match being set up: bindMatch stores it, selectHomeTeam and selectAwayTeam copy team
	 * data into it, and saveMatch fills in the rest and inserts it.
	 */
	RunningMatch match;

	/**
	 * Counts and minute lengths as set by loadSettings; they stay 0 until it runs.
	 */
	private int quarterCount = 0;
	private int quarterMinutes = 0;
	private int timeoutCount = 0;
	private int teamFoulLimit = 0;
	private int playerFoulLimit = 0;
	private int overtimeMinutes = 0;
	private int overtimeTimeouts = 0;
	/**
	 * loadSettings sets a label only for record modes 1 and 2 and for match modes 1 to 3.
	 */
	private int recordMode;
	private int matchMode;

	RelativeLayout homeTeamLayout;
	RelativeLayout awayTeamLayout;
	RelativeLayout pickingSideLayout;

	ImageView homeLogo;
	ImageView awayLogo;
	ImageView homeBadge;
	ImageView awayBadge;

	TextView homeName;
	TextView awayName;

	private LinearLayout recordModeRow;
	private LinearLayout matchModeRow;

	private TextView modeLabel;
	private TextView matchModeText;
	private TextView homeScore;
	private TextView awayScore;
	private TextView resultLabel;
	private TextView homeFouls;
	private TextView homeTimeouts;
	private TextView awayFouls;
	private TextView awayTimeouts;
	private TextView bonusText;

	private TextView quarterCountText;
	private TextView quarterLengthText;
	private TextView timeoutCountText;
	private TextView teamFoulLimitText;
	private TextView playerFoulLimitText;
	private TextView overtimeLengthText;
	private TextView overtimeTimeoutText;

	/**
	 * No method here assigns these. selectHomeTeam, selectAwayTeam and hasTwoTeams read them, and
	 * clear sets them to null.
	 */
	Team homeTeam;
	Team awayTeam;

	// Team selection callback.
	TeamSelectCallback teamListener = new TeamMatchListener(this);

	Context context;

	public MatchChooseTeamLayout(Context context) {
		super(context);
		this.context = context;
	}

	public MatchChooseTeamLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	// Copies the home team into the match and reports the given team.
	final void selectHomeTeam(Team team) {
		// Reads this.homeTeam, not the parameter, so homeTeam must be assigned before the call; if
		// it is null this line throws NullPointerException.
		this.match.homeTeamId = this.homeTeam.id;
		this.match.homeName = this.homeTeam.teamName;
		this.match.homeLogo = this.homeTeam.teamLogo;
		this.match.homeTeamDisplayName = this.homeTeam.teamName;
		this.match.homeTeamDescription = this.homeTeam.header;
		((MatchReadyAcitivity) this.context).setTeamA(team);
	}

	// Copies the away team into the match and reports the given team.
	final void selectAwayTeam(Team team) {
		// As on the home side, the copied fields come from this.awayTeam, which must be set
		// beforehand.
		this.match.awayTeamId = this.awayTeam.id;
		this.match.awayName = this.awayTeam.teamName;
		this.match.awayLogo = this.awayTeam.teamLogo;
		this.match.awayTeamDisplayName = this.awayTeam.teamName;
		this.match.awayTeamDescription = this.awayTeam.header;
		((MatchReadyAcitivity) this.context).setTeamB(team);
	}

	final void showTeamPicker() {
		TeamPickerDialog dialog = new TeamPickerDialog(this.context);
		// The listener is attached before show, so a team chosen in the dialog is passed to
		// teamListener.
		if (this.teamListener != null) {
			dialog.setTeamSelectListener(this.teamListener);
		}
		dialog.createDialog(ResourceUtils.getString(this.context, R.string.add_team)).show();
	}

	/**
	 * Drops the view, team and match references; bindMatch must run again before the layout is
	 * used.
	 */
	public final void clear() {
		this.homeTeamLayout = null;
		this.awayTeamLayout = null;

		this.homeLogo = null;
		this.awayLogo = null;

		this.homeName = null;
		this.awayName = null;

		this.homeTeam = null;
		this.awayTeam = null;

		this.pickingSideLayout = null;
		this.match = null;
	}

	/**
	 * Every view lookup and listener below needs the inflated children, so this runs after
	 * inflation. It ends by asking the activity to disable its start button until it is told
	 * otherwise.
	 */
	final public void bindMatch(RunningMatch match) {
		this.match = match;

		this.homeTeamLayout = (RelativeLayout) this
				.findViewById(R.id.HomeTeamLayout);
		this.homeLogo = (ImageView) this.findViewById(R.id.HomeTeamLogo);
		this.homeBadge = (ImageView) this.findViewById(R.id.HomeTeamBadge);
		this.homeName = (TextView) this.findViewById(R.id.HomeTeamName);

		this.awayTeamLayout = (RelativeLayout) this
				.findViewById(R.id.AwayTeamLayout);
		this.awayLogo = (ImageView) this.findViewById(R.id.AwayTeamLogo);
		this.awayBadge = (ImageView) this.findViewById(R.id.AwayTeamBadge);
		this.awayName = (TextView) this.findViewById(R.id.AwayTeamName);

		this.recordModeRow = (LinearLayout) this.findViewById(R.id.QuarterNumRow);
		this.matchModeRow = (LinearLayout) this.findViewById(R.id.QuarterTimeRow);

		this.modeLabel = (TextView) this.findViewById(R.id.ModeLabel);
		this.matchModeText = (TextView) this.findViewById(R.id.MatchModeText);
		this.homeScore = (TextView) this.findViewById(R.id.HomeScore);
		this.awayScore = (TextView) this.findViewById(R.id.AwayScore);
		this.resultLabel = (TextView) this.findViewById(R.id.ResultLabel);
		this.homeFouls = (TextView) this.findViewById(R.id.HomeFouls);
		this.homeTimeouts = (TextView) this.findViewById(R.id.HomeTimeouts);
		this.awayFouls = (TextView) this.findViewById(R.id.AwayFouls);
		this.awayTimeouts = (TextView) this.findViewById(R.id.AwayTimeouts);
		this.bonusText = (TextView) this.findViewById(R.id.BonusText);

		this.quarterCountText = (TextView) this
				.findViewById(R.id.QuarterCountText);
		this.quarterLengthText = (TextView) this
				.findViewById(R.id.QuarterLengthText);
		this.timeoutCountText = (TextView) this
				.findViewById(R.id.TimeoutCountText);
		this.teamFoulLimitText = (TextView) this
				.findViewById(R.id.TemplateQuarterText);
		this.playerFoulLimitText = (TextView) this
				.findViewById(R.id.SecondTemplateText);
		this.overtimeLengthText = (TextView) this
				.findViewById(R.id.OvertimeLengthText);
		this.overtimeTimeoutText = (TextView) this
				.findViewById(R.id.OvertimeTimeoutText);

		// Register the mode rows' click listeners.
		this.recordModeRow.setOnClickListener(new RecordModeRowClickListener(this));
		this.matchModeRow.setOnClickListener(new MatchModeRowClickListener(this));

		// Register team layout click listeners.
		this.homeTeamLayout.setOnClickListener(new HomeTeamClickListener(this));
		this.awayTeamLayout.setOnClickListener(new AwayTeamClickListener(this));

		((MatchReadyAcitivity) context).disableStartButton();
	}

	final public void loadSettings() {

		// Get the recording mode.
		this.recordMode = PrefUtils.getInt(this.context, "record_mode", 1);
		// The score and result labels reset to the default text whatever mode is stored.
		this.homeScore.setText(R.string.default_score);
		this.awayScore.setText(R.string.default_score);
		this.resultLabel.setText(R.string.default_score);

		// Basic mode shows zero in the foul, timeout and bonus fields and pro mode shows the
		// default score text; a stored value other than 1 or 2 changes neither these nor the mode
		// label.
		if (this.recordMode == 1) {
			this.modeLabel.setText(R.string.basic_mode);
			this.homeFouls.setText(R.string.zero);
			this.homeTimeouts.setText(R.string.zero);
			this.awayFouls.setText(R.string.zero);
			this.awayTimeouts.setText(R.string.zero);
			this.bonusText.setText(R.string.zero);
		} else if (this.recordMode == 2) {
			this.modeLabel.setText(R.string.pro_mode);
			this.homeFouls.setText(R.string.default_score);
			this.homeTimeouts.setText(R.string.default_score);
			this.awayFouls.setText(R.string.default_score);
			this.awayTimeouts.setText(R.string.default_score);
			this.bonusText.setText(R.string.default_score);
		}

		// Get match mode.
		this.matchMode = PrefUtils.getInt(this.context, "match_mode", 1);

		// Full game gives 4 quarters of 12 minutes and half game 2 of 20; custom reads each value
		// from preferences, with the full-game numbers as defaults. Any other stored mode leaves
		// the earlier values, which are 0 on first load.
		switch (this.matchMode) {
		case 1:
			this.matchModeText.setText(R.string.full_game);
			this.quarterCount = 4;
			this.quarterMinutes = 12;
			this.timeoutCount = 7;
			this.teamFoulLimit = 4;
			this.playerFoulLimit = 6;
			this.overtimeMinutes = 5;
			this.overtimeTimeouts = 3;
			break;

		case 2:
			this.matchModeText.setText(R.string.half_game);
			this.quarterCount = 2;
			this.quarterMinutes = 20;
			this.timeoutCount = 4;
			this.teamFoulLimit = 8;
			this.playerFoulLimit = 5;
			this.overtimeMinutes = 5;
			this.overtimeTimeouts = 1;
			break;

		case 3:
			this.matchModeText.setText(R.string.custom);
			this.quarterCount = PrefUtils.getInt(this.context,
					"custom_quarter", 4);
			this.quarterMinutes = PrefUtils.getInt(this.context,
					"custom_quarter_time", 12);
			this.timeoutCount = PrefUtils.getInt(this.context,
					"custom_timeout", 7);
			this.teamFoulLimit = PrefUtils.getInt(this.context,
					"custom_templete_quarter", 4);
			this.playerFoulLimit = PrefUtils.getInt(this.context,
					"custom_templete_quarter_time", 6);
			this.overtimeMinutes = PrefUtils.getInt(this.context,
					"custom_quarter_overtime_time", 5);
			this.overtimeTimeouts = PrefUtils.getInt(this.context,
					"custom_timeout_overtime", 3);
			break;
		}

		// The labels show minutes and counts as stored; saveMatch converts the minutes to seconds.
		this.quarterCountText.setText((new Integer(this.quarterCount))
				.toString());
		this.quarterLengthText.setText((new Integer(this.quarterMinutes))
				.toString());
		this.timeoutCountText
				.setText((new Integer(this.timeoutCount)).toString());
		this.teamFoulLimitText.setText((new Integer(this.teamFoulLimit))
				.toString());
		this.playerFoulLimitText
				.setText((new Integer(this.playerFoulLimit)).toString());
		this.overtimeLengthText.setText((new Integer(this.overtimeMinutes))
				.toString());
		this.overtimeTimeoutText.setText((new Integer(this.overtimeTimeouts))
				.toString());

	}

	public final boolean hasTwoTeams() {
		// True only when both teams are set and their ids differ: ids 3 and 3 give false, as does
		// a single chosen team.
		if (homeTeam != null || awayTeam != null) {
			
			if(homeTeam != null && awayTeam != null) {
				if(homeTeam.id == awayTeam.id)
					return false;
				
				return true;
			}
			
			return false;
		} else {
			return false;
		}
	}

	public final void saveMatch() {
		Time time = new Time();
		time.setToNow();

		// The date comes from the current time in RFC 2445 format; the match time, end time and
		// coordinates start empty or zero, and the place is a fixed resource string.
		match.matchDate = time.format2445();
		match.matchTime = null;
		match.endTime = null;
		match.place = ResourceUtils.getString(this.context, R.string.new_match);
		match.latitude = 0;
		match.longitude = 0;
		// The stored record mode becomes the game type.
		match.gameType = this.recordMode;
		match.status = 1;
		match.periodCount = this.quarterCount;
		match.currentPeriod = 1;
		// Minutes become seconds, so a 12-minute quarter gives 720, and the clock starts with that
		// full period remaining.
		match.periodLength = this.quarterMinutes * 60;
		match.overtimeLength = this.overtimeMinutes * 60;
		match.remainingTime = match.periodLength;
		match.timeoutCount = this.timeoutCount;
		match.overtimeTimeouts = this.overtimeTimeouts;
		match.teamFoulLimit = this.teamFoulLimit;
		// The per-player limit is stored as maxFouls, separately from the team limit.
		match.maxFouls = this.playerFoulLimit;
		match.teamOneTimeouts = match.timeoutCount;
		// Each team gets timeoutCount regular and overtimeTimeouts overtime timeouts; team two's
		// pair is set further down, in its own block. In full-game mode that gives 7 and 3.
		match.teamOneOvertimeTimeouts = match.overtimeTimeouts;
		// Team one's score is homeScore and its statistics start at zero; team two does the same
		// below with awayScore.
		match.homeScore = 0;
		match.teamOneFreeThrowAttempts = 0;
		match.teamOneFreeThrowsMade = 0;
		match.teamOneTwoPointAttempts = 0;
		match.teamOneTwoPointsMade = 0;
		match.teamOneThreePointAttempts = 0;
		match.teamOneThreePointsMade = 0;
		match.teamOneRebounds = 0;
		match.teamOneOffensiveRebounds = 0;
		match.teamOneDefensiveRebounds = 0;
		match.teamOneAssists = 0;
		match.teamOneSteals = 0;
		match.teamOneBlocks = 0;
		match.teamOneFouls = 0;
		match.teamOneTechnicalFouls = 0;
		match.teamOneTurnovers = 0;
		match.teamOnePeriodFouls = 0;
		match.teamTwoTimeouts = match.timeoutCount;
		match.teamTwoOvertimeTimeouts = match.overtimeTimeouts;
		match.awayScore = 0;
		match.teamTwoFreeThrowAttempts = 0;
		match.teamTwoFreeThrowsMade = 0;
		match.teamTwoTwoPointAttempts = 0;
		match.teamTwoTwoPointsMade = 0;
		match.teamTwoThreePointAttempts = 0;
		match.teamTwoThreePointsMade = 0;
		match.teamTwoRebounds = 0;
		match.teamTwoOffensiveRebounds = 0;
		match.teamTwoDefensiveRebounds = 0;
		match.teamTwoAssists = 0;
		match.teamTwoSteals = 0;
		match.teamTwoBlocks = 0;
		match.teamTwoFouls = 0;
		match.teamTwoTechnicalFouls = 0;
		match.teamTwoTurnovers = 0;
		match.teamTwoPeriodFouls = 0;

		// The row id returned by the insert is passed to the activity.
		int matchId = RunningMatch.insert(this.context.getContentResolver(),
				match);
		((MatchReadyAcitivity) this.context).setMatchId(matchId);
	}

	/**
	 * Only signals the activity; it checks neither hasTwoTeams nor whether saveMatch has run.
	 */
	public final void notifyMatchReady() {
		((MatchReadyAcitivity) context).markCanStart();
	}

}
