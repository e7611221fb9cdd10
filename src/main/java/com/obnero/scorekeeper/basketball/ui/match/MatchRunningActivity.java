/*
 * Runs the scoring screen for a basketball match in progress: a pager holds the scoring panel and
 * the event list, a side menu holds team settings, and the views mirror the score, foul, timeout
 * and period counters of the RunningMatch passed in the intent. Input arrives as clicks, keys and
 * callbacks from the panel (onResult, onRecordUpdated, onEditing); startMatch moves the status to
 * 2, while stopMatch moves it from 2 to 3, shows the panel overlay and saves the match. Deleting a
 * record goes through confirmDelete, whose dialog listeners call the undo methods; these
 * invalidate stored records and reverse counters through undoRecord. While the screen is paused,
 * the bound MatchRunningService keeps the clock, and onResume takes it back. The first resume runs
 * LoadPlayersTask, and later resumes call refreshViews.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnero.betteros.event.EventBusListener;
import com.obnero.betteros.event.EventBusManager;
import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;
import com.obnero.scorekeeper.basketball.player.ScoreAction;
import com.obnero.scorekeeper.basketball.ui.manage.MatchDetailActivity;
import com.obnero.scorekeeper.basketball.ui.more.MoreSettingAcitivity;
import com.obnero.util.PrefUtils;
import com.obnero.util.ResourceUtils;
import com.obnero.util.ToastUtils;
import com.obnero.widget.sidemenu.ButtonMenuItem;
import com.obnero.widget.sidemenu.SideMenuHorizontalScrollView;
import com.obnero.widget.slipbutton.SlipButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchRunningActivity extends BasketballBaseActivity implements
        View.OnClickListener, OnResultListener, OnMatchEventListener
{
    /**
     * The two pager pages, filled in onCreate with the scoring panel view at index 0 and the event
     * list view at index 1; startMatch and the Back key treat index 0 as the main page.
     */
    List pages;
    private MatchRunningPagerAdapter pagerAdapter;
    private LinearLayout contentContainer;
    /**
     * Scroll view that slides between settingsPanel and runningPanel; every toggle passes the
     * measured width of menuButton.
     */
    SideMenuHorizontalScrollView sideMenu;
    private View runningPanel;
    private View settingsPanel;
    private ImageView settingsTeamOneIcon;
    private ImageView settingsTeamTwoIcon;
    private TextView settingsTeamOneName;
    private TextView settingsTeamTwoName;
    private ImageView teamOneIcon;
    private ImageView teamTwoIcon;
    private TextView teamOneName;
    private TextView teamTwoName;
    private TextView teamOneTimeoutButton;
    private TextView teamTwoTimeoutButton;
    private TextView teamTwoSubButton;
    private TextView teamOneSubButton;
    private TextView matchDetailButton;

    private TextView endMatchButton;
    private TextView moreSettingButton;

    /**
     * Set by endPeriod when another period or overtime follows; the next startMatch uses it to
     * advance currentPeriod, reset period fouls and log a system record, then clears it.
     */
    private boolean pendingNextPeriod = false;

    ImageView tipsIcon;
    private TextView teamOneScore;
    private TextView teamTwoScore;
    private TextView teamOneFoulsView;
    private TextView teamTwoFoulsView;
    private TextView teamOneTimeoutsView;
    private TextView teamTwoTimeoutsView;

    private TextView periodText;
    TextView remainingTimeText;

    private LinearLayout statusButton;
    private Chronometer timer;

    private ImageButton menuButton;

    private ViewPager pager;

    Context context;
    /**
     * Both stay null until onCreate finds them in the inflated page layouts.
     */
    MatchRunningPanelLayout panel = null;
    MatchRunningEventLayout eventLayout = null;
    /**
     * Null until the service connection supplies it, so onPause and onResume check it before
     * handing the clock over.
     */
    MatchRunningService matchService = null;
    /**
     * Live match state: read from the intent, replaced by onRecordUpdated with the record's game,
     * and changed in place by the start, stop, timeout and undo methods.
     */
    RunningMatch runningMatch;
    /**
     * Handed to RunningRecord.attach so a record's player references can be resolved before the
     * record is undone.
     */
    HashMap awayPlayers = new HashMap();
    HashMap homePlayers = new HashMap();

    private EventBusManager eventBusManager;

    private ServiceConnection serviceConnection = new RunningServiceConnection(
            this);

    /**
     * Registered in onCreate and unregistered in finish; only started while the screen is in the
     * foreground.
     */
    EventBusListener eventListener = new MatchEventBusListener(this);

    /**
     * An AsyncTask can run only once, so onResume executes it only while its status is still
     * PENDING.
     */
    AsyncTask loadPlayersTask = new LoadPlayersTask(this);

    /**
     * True from confirmDelete until clearDialog; onEditing ignores requests while it is set, so a
     * second delete dialog cannot stack on the first.
     */
    boolean dialogShowing = false;

    /**
     * Text that stopMatch shows on the panel overlay; checkFouledOut may join two messages with a
     * newline, and the Back key passes the last value to stopMatch again.
     */
    String pendingMessage = null;

    private SlipButton recordConfirmSwitch;
    private SlipButton shakeToDeleteSwitch;
    /**
     * Preference default is true; read twice in onCreate, once early and once when its switch is
     * set up.
     */
    boolean shakeToDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_running);

        // The preference defaults to true, so the screen stays on unless the user has turned this
        // off.
        if (PrefUtils.getBoolean(this, "screen_always_on", true))
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        context = this;

        shakeToDelete = PrefUtils.getBoolean(context,
                "shake_to_delete_record", true);

        eventBusManager = new EventBusManager(context);
        eventBusManager.register(eventListener);
        // Starts the event bus and stops it in finally: the listener stays registered, and onResume
        // and onPause start and stop the shake detector while the screen is shown.
        try
        {
            eventBusManager.start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            eventBusManager.stop();
        }

        // The intent must carry this extra: getSerializableExtra returns null when it is missing,
        // and the status check below would then throw a NullPointerException.
        runningMatch = (RunningMatch) getIntent().getSerializableExtra(
                "runningMatch");

        // a match that was running when the screen was left comes back paused
        if (runningMatch.status == 2)
        {
            runningMatch.status = 3;
        }

        sideMenu = (SideMenuHorizontalScrollView) findViewById(R.id.horizontal_scroll_view);
        contentContainer = (LinearLayout) findViewById(R.id.bottomLayout);

        LayoutInflater inflater = getLayoutInflater();

        // Both panels are inflated without a parent; setMenuItems below places them inside the
        // side menu.
        runningPanel = inflater.inflate(R.layout.running_panel, null);

        settingsPanel = inflater.inflate(
                R.layout.match_running_settings_layout, null);
        settingsTeamOneIcon = (ImageView) settingsPanel
                .findViewById(R.id.settings_emblem_1);
        settingsTeamOneIcon.setOnClickListener(this);
        settingsTeamTwoIcon = (ImageView) settingsPanel
                .findViewById(R.id.settings_emblem_2);
        settingsTeamTwoIcon.setOnClickListener(this);

        settingsTeamOneName = (TextView) settingsPanel
                .findViewById(R.id.settings_team_one_name);
        settingsTeamTwoName = (TextView) settingsPanel
                .findViewById(R.id.settings_team_two_name);
        teamOneTimeoutButton = (TextView) settingsPanel
                .findViewById(R.id.settings_add_timeout_1);
        teamTwoTimeoutButton = (TextView) settingsPanel
                .findViewById(R.id.settings_add_timeout_2);
        teamTwoSubButton = (TextView) settingsPanel
                .findViewById(R.id.settings_player_sub2);
        teamOneSubButton = (TextView) settingsPanel
                .findViewById(R.id.settings_player_sub1);
        matchDetailButton = (TextView) settingsPanel
                .findViewById(R.id.settings_player_info);

        recordConfirmSwitch = (SlipButton) settingsPanel
                .findViewById(R.id.settings_record_confirm_switch);

        // Defaults to false, so record confirmation stays off until the user enables it.
        boolean recordConfirm = PrefUtils.getBoolean(this,
                "record_confirm", false);
        recordConfirmSwitch.setChecked(recordConfirm);

        shakeToDeleteSwitch = (SlipButton) settingsPanel
                .findViewById(R.id.settings_shake_to_delete_switch);

        shakeToDelete = PrefUtils.getBoolean(this,
                "shake_to_delete_record", true);
        shakeToDeleteSwitch.setChecked(shakeToDelete);

        endMatchButton = (TextView) settingsPanel
                .findViewById(R.id.settings_end_match);

        moreSettingButton = (TextView) settingsPanel
                .findViewById(R.id.settings_more_sets);

        pager = (ViewPager) runningPanel
                .findViewById(R.id.match_running_viewpager);

        View panelView = inflater.inflate(R.layout.match_running_panel_layout,
                null);
        View eventLayoutView = inflater.inflate(
                R.layout.match_running_event_layout, null);

        // The order fixes the page indexes: the scoring panel must stay at index 0 because
        // startMatch and the Back key jump to page 0.
        pages = new ArrayList();
        pages.add(panelView);
        pages.add(eventLayoutView);

        pagerAdapter = new MatchRunningPagerAdapter(this);

        pager.setAdapter(pagerAdapter);

        panel = (MatchRunningPanelLayout) panelView.findViewById(R.id.panel);
        // The panel reports overlay choices back through onResult with request codes 1, 3 and 5.
        panel.setResultListener(this);

        eventLayout = (MatchRunningEventLayout) eventLayoutView
                .findViewById(R.id.event_layout);

        tipsIcon = (ImageView) runningPanel.findViewById(R.id.match_tips);

        // Only made visible here when the show_tips preference holds, which it does by default;
        // otherwise the icon keeps the visibility from the layout.
        if (PrefUtils.getBoolean(this, "show_tips", true))
        {
            tipsIcon.setVisibility(View.VISIBLE);
        }

        teamOneIcon = (ImageView) runningPanel
                .findViewById(R.id.match_running_emblem_1);
        teamOneIcon.setOnClickListener(this);
        teamTwoIcon = (ImageView) runningPanel
                .findViewById(R.id.match_running_emblem_2);
        teamTwoIcon.setOnClickListener(this);

        teamOneName = (TextView) runningPanel
                .findViewById(R.id.team_one_name);
        teamTwoName = (TextView) runningPanel
                .findViewById(R.id.team_two_name);

        teamOneScore = (TextView) runningPanel.findViewById(R.id.team_one_score);
        teamTwoScore = (TextView) runningPanel.findViewById(R.id.team_two_score);

        teamOneFoulsView = (TextView) runningPanel
                .findViewById(R.id.team_one_foul);
        teamTwoFoulsView = (TextView) runningPanel
                .findViewById(R.id.team_two_foul);
        teamOneTimeoutsView = (TextView) runningPanel
                .findViewById(R.id.team_one_timeout);
        teamTwoTimeoutsView = (TextView) runningPanel
                .findViewById(R.id.team_two_timeout);

        statusButton = (LinearLayout) runningPanel
                .findViewById(R.id.stat_button);
        timer = (Chronometer) runningPanel.findViewById(R.id.timer);

        periodText = (TextView) runningPanel.findViewById(R.id.period_remain);
        remainingTimeText = (TextView) runningPanel
                .findViewById(R.id.time_remain);

        menuButton = (ImageButton) runningPanel.findViewById(R.id.menu_button);

        // Settings come first and the running panel second, so the running panel sits beside the
        // settings panel that the menu button opens.
        View[] children = new View[] { settingsPanel, runningPanel };

        sideMenu
                .setMenuItems(children, new ButtonMenuItem(
                        menuButton), contentContainer);

        menuButton.setOnClickListener(this);
        teamOneTimeoutButton.setOnClickListener(this);
        teamTwoTimeoutButton.setOnClickListener(this);
        teamTwoSubButton.setOnClickListener(this);
        teamOneSubButton.setOnClickListener(this);
        matchDetailButton.setOnClickListener(this);
        endMatchButton.setOnClickListener(this);
        moreSettingButton.setOnClickListener(this);
        statusButton.setOnClickListener(this);

        recordConfirmSwitch.setOnChangedListener(new RecordConfirmListener(this));

        shakeToDeleteSwitch.setOnChangedListener(new ShakeDeleteSwitchListener(this));

        tipsIcon.setOnTouchListener(new MatchRunningTipsTouchListener(this));

        pager.setOnPageChangeListener(new MatchRunningPageChangeListener(this));

        // The tick listener receives each chronometer tick while the match clock is running.
        timer.setOnChronometerTickListener(new MatchRunningClockTickListener(this));

        Intent serviceIntent = new Intent(this, MatchRunningService.class);

        // BIND_AUTO_CREATE creates the service if needed; the connection arrives asynchronously,
        // so matchService may still be null in the first onResume.
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy()
    {
        // A match still running when the activity is destroyed is stopped, which also saves it
        // through stopMatch.
        if (runningMatch.status == 2)
        {
            pendingMessage = null;
            stopMatch(pendingMessage);
        }

        // Unbinding is paired with the bindService call made in onCreate.
        unbindService(serviceConnection);

        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        // Until the service has bound, there is no service to keep the clock.
        if (matchService != null)
        {
            // Hands the clock to the service so the remaining time keeps counting while the screen
            // is not shown.
            matchService.startTimer(resolver, runningMatch);
        }
        eventBusManager.stop();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        eventBusManager.start();

        if (matchService != null)
        {
            // Takes the clock back from the service now that the chronometer on screen drives it
            // again.
            matchService.stopTimer();
        }

        // The first load runs the async task, which draws the views when it ends. Later resumes
        // only redraw the views.
        if (!panel.isReady() || !eventLayout.isInitialized())
        {
            if (loadPlayersTask.getStatus() == AsyncTask.Status.PENDING)
            {
                loadPlayersTask.execute();
            }
        }
        else
        {
            refreshViews();
        }
    }

    /**
     * Redraws every view from runningMatch: clock and status button first, then the period text,
     * or endPeriod when no time remains, then emblems, names, scores, fouls and timeouts on both
     * panels.
     */
    final void refreshViews()
    {
        if (runningMatch.status == 2)
        {
            // Resetting the base to now makes the chronometer count up from zero; the countdown
            // shown to the user lives in remainingTimeText, not in the chronometer.
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();
            statusButton.setBackgroundResource(R.drawable.stop);
            panel.hideOverlay();
        }
        else
        {
            timer.stop();
            statusButton.setBackgroundResource(R.drawable.play);

            // Not running: with tips on, the overlay is hidden; otherwise stopMatch shows it
            // without a message.
            if (PrefUtils.getBoolean(context, "show_tips", true))
            {
                panel.hideOverlay();
            }
            else
            {
                pendingMessage = null;
                stopMatch(pendingMessage);
            }
        }

        // No time left means the period was already over, so endPeriod writes the period and time
        // texts instead of the lines below.
        if (runningMatch.remainingTime == 0)
        {
            endPeriod();
        }
        else
        {
            // Period text comes from the current period number and the regulation period count, so
            // overtime can be shown differently from a regulation period.
            periodText.setText(DisplayHelper.formatCountWithLimit(
                    activity, runningMatch.currentPeriod, runningMatch.periodCount));
            remainingTimeText.setText(DisplayHelper
                    .formatDuration(runningMatch.remainingTime));
        }

        DisplayHelper.setEmblemImage(teamOneIcon,
                runningMatch.homeLogo);
        DisplayHelper.setEmblemImage(teamTwoIcon,
                runningMatch.awayLogo);

        teamOneName.setText(runningMatch.homeName);
        teamTwoName.setText(runningMatch.awayName);

        updateScores();
        updateFouls();
        updateTimeouts();

        DisplayHelper.setEmblemImage(
                settingsTeamOneIcon, runningMatch.homeLogo);
        DisplayHelper.setEmblemImage(
                settingsTeamTwoIcon, runningMatch.awayLogo);

        settingsTeamOneName.setText(runningMatch.homeName);
        settingsTeamTwoName.setText(runningMatch.awayName);
    }

    /**
     * Closes the current period: the match is finished when the last regulation period is reached
     * and the scores differ; otherwise the display is set up for the next period and the actual
     * advance waits for startMatch.
     */
    public final void endPeriod()
    {
        // For example, period 4 of 4 gives true and status 5, even if a tie later sends play into
        // overtime.
        boolean matchCompleted = runningMatch.currentPeriod >= runningMatch.periodCount;

        if (matchCompleted)
        {
            runningMatch.status = 5;
        }

        // Needs both the last period and unequal scores: period 4 of 4 at 80 to 78 ends the match,
        // while 80 to 80 takes the else branch and prepares overtime.
        if (canEndMatch())
        {
            String endTimeText = "";
            String finishedText = "";
            Time now = new Time();
            now.setToNow();

            // Stamps the end time in the RFC 2445 form that Time.format2445 produces.
            runningMatch.endTime = now.format2445();

            finishedText = getString(R.string.match_finished);
            endTimeText = DisplayHelper.formatDuration(0);

            this.periodText.setText(finishedText);
            remainingTimeText.setText(endTimeText);

            // Period fouls are not reset when the match ends, so the final foul counts stay on
            // screen.
            updateFouls();

            pendingMessage = null;
            stopMatch(pendingMessage);

            // Saved here as well, because stopMatch skips its own save while the panel is already
            // paused and the end time must still be stored.
            RunningMatch.save(resolver, runningMatch);
        }
        else
        {
            int remainingTime = 0;
            String nextPeriod = "";
            // Only displayed for now; currentPeriod itself is advanced in startMatch.
            int nextPeriodNumber = runningMatch.currentPeriod + 1;

            nextPeriod = DisplayHelper.formatCountWithLimit(
                    activity, nextPeriodNumber,
                    runningMatch.periodCount);
            periodText.setText(nextPeriod);

            // A next period beyond the regulation count is overtime: after period 4 of 4, number 5
            // uses overtimeLength instead of periodLength.
            if (nextPeriodNumber <= runningMatch.periodCount)
            {
                remainingTime = runningMatch.periodLength;

            }
            else // overtime
            {
                remainingTime = runningMatch.overtimeLength;
            }

            // Shows zero fouls for the coming period, while the stored period foul counters are
            // only reset when startMatch begins it.
            teamOneFoulsView.setText(ResourceUtils.getString(context,
                    R.string.format_fouls, String.valueOf(0)));
            teamTwoFoulsView.setText(ResourceUtils.getString(context,
                    R.string.format_fouls, String.valueOf(0)));

            // Tells the next startMatch to advance the period and reset the clock and fouls.
            pendingNextPeriod = true;

            // Only the text shows the new period's length; runningMatch.remainingTime is set when
            // startMatch runs.
            remainingTimeText.setText(DisplayHelper
                    .formatDuration(remainingTime));

            stopMatch(null);

            RunningMatch.save(resolver, runningMatch);
        }
    }

    /**
     * Pauses play and shows the panel overlay with the given message, or with none when it is
     * null; it does nothing while the panel already reports a pause, so repeated calls neither
     * save again nor replace the shown message.
     */
    private void stopMatch(String toastMessage)
    {
        if (!panel.isPaused())
        {
            // Only a running match becomes paused; status 5 and any other status are left as they
            // are.
            if (runningMatch.status == 2)
            {
                runningMatch.status = 3;
            }

            timer.stop();
            statusButton.setBackgroundResource(R.drawable.play);
            // The status button stops taking clicks until startMatch enables it again, so play
            // resumes through the panel, which calls onResult.
            statusButton.setClickable(false);

            // Clears any selection on the panel before the overlay covers it.
            panel.resetSelection();
            panel.showOverlay(toastMessage);

            RunningMatch.save(resolver, runningMatch);
        }
    }

    /**
     * Resumes or begins play: a first start stamps matchTime and logs a system record, a pending
     * period change advances the period, then the clock restarts, the pager returns to the panel,
     * and the status becomes 2.
     */
    private void startMatch()
    {
        // Status 1 is only left here, so the start time and start record are written once per
        // match.
        if (runningMatch.status == 1)
        {
            Time now = new Time();
            now.setToNow();
            runningMatch.matchTime = now.format2445();
            addSystemRecord(ResourceUtils.getString(
                    context, R.string.start_match_hint));
        }

        if (pendingNextPeriod)
        {
            int messageResId = 0;

            runningMatch.currentPeriod += 1;

            // Example with periodCount 4: period 4 resets the clock to periodLength, period 5
            // resets it to overtimeLength.
            if (runningMatch.currentPeriod <= runningMatch.periodCount)
            {
                messageResId = R.string.start_next_period_hint;
                runningMatch.remainingTime = runningMatch.periodLength;
            }
            else
            {
                messageResId = R.string.start_next_overtime_hint;
                runningMatch.remainingTime = runningMatch.overtimeLength;
            }

            // Team fouls count per period, so both teams start the new period at zero.
            runningMatch.teamOnePeriodFouls = 0;
            runningMatch.teamTwoPeriodFouls = 0;

            // The new period's number; an overtime is counted from one after the last period.
            String nextPeriodText = runningMatch.currentPeriod
                    - (runningMatch.currentPeriod <= runningMatch.periodCount ? 0 : runningMatch.periodCount)
                    + "";

            periodText.setText(nextPeriodText);
            remainingTimeText.setText(DisplayHelper
                    .formatDuration(runningMatch.remainingTime));

            updateScores();
            updateFouls();

            // The system record carries the period number, and its type keeps it from being
            // deleted later.
            addSystemRecord(ResourceUtils.getString(
                    context, messageResId, nextPeriodText));

            pendingNextPeriod = false;
        }

        // Restarting from now means the chronometer restarts at zero each time play resumes.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        panel.hideOverlay();

        // Play always resumes on the scoring panel, even if the event list was showing.
        if (pager.getCurrentItem() != 0)
        {
            pager.setCurrentItem(0);
        }

        runningMatch.status = 2;
        panel.resetSelection();
        statusButton.setBackgroundResource(R.drawable.stop);
        statusButton.setClickable(true);

        // Replaces the plain number written above with the formatted period text.
        String periodTime = DisplayHelper.formatCountWithLimit(
                activity, runningMatch.currentPeriod, runningMatch.periodCount);

        periodText.setText(periodTime);
    }

    @Override
    public final void onResult(int requestCode, boolean positiveResult)
    {
        // Request codes come from the panel: 1 always resumes, 5 chooses between ending the period
        // and continuing, and 3 chooses between pausing and resuming.
        switch (requestCode)
        {
            case 1:
                startMatch();
                break;
            case 5:
                if (positiveResult)
                {
                    endPeriod();
                }
                else
                {
                    // A negative answer still ends a match that can be ended, through
                    // EndMatchTask; otherwise play resumes.
                    if (canEndMatch())
                    {
                        new EndMatchTask(this, context)
                                .execute();
                    }
                    else
                    {
                        startMatch();
                    }
                }

                break;
            case 3:
                if (positiveResult)
                {
                    pendingMessage = null;
                    stopMatch(pendingMessage);
                }
                else
                {
                    startMatch();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public final void onRecordUpdated(RunningRecord data)
    {
        // Takes the game carried by the record, so all later counter changes apply to that object.
        runningMatch = data.game;

        switch (data.actionType)
        {
            // Types 1, 2, 3 and 7 change a score, so only the score views need redrawing.
            case 1:
            case 2:
            case 3:
            case 7:
                updateScores();
                break;
            // Type 13 only checks whether the player is now sent off; team fouls are not touched.
            case 13:
                checkSentOff(data.scorer);
                break;
            // Type 14 counts against the team, so both player send-off and the team foul limit are
            // checked.
            case 14:
                checkFouledOut(data.scorer);
                updateFouls();
                break;
            case 15:
                // Match mode defaults to 1: in mode 1 type 15 only checks a send-off, in other
                // modes it counts as a team foul like type 14; undoRecord mirrors this choice.
                if (PrefUtils.getInt(context, "match_mode", 1) != 1)
                {
                    checkFouledOut(data.scorer);
                    updateFouls();
                }
                else
                {
                    checkSentOff(data.scorer);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onEditing()
    {
        // Needs a loaded panel with at least one record and no delete dialog already open.
        if (panel != null && panel.records != null && !panel.records.isEmpty() && !dialogShowing)
        {
            // Index 0 of the panel's list is the newest record, which confirmDelete treats as a
            // retraction.
            RunningRecord latestRecord = (RunningRecord) panel.records
                    .get(0);

            // Type 3 is the type addSystemRecord writes, and those records cannot be deleted.
            if (latestRecord.isRecordType == 3)
            {
                Toast.makeText(context, R.string.cannot_delete_this_record,
                        Toast.LENGTH_SHORT).show();
            }
            else
            {
                confirmDelete(latestRecord, 0);
                MobclickAgent.onEvent(context, "click_to_del");
            }
        }
    }

    /**
     * Stops play when the player is sent off or when the player's team reaches the team foul limit
     * for the period; both reasons can be joined into one message.
     */
    private void checkFouledOut(RunningPlayer player)
    {
        boolean stop = false;

        if (player.isSendOff)
        {
            pendingMessage = ResourceUtils.getString(
                    context, R.string.has_been_sent_off_hint, player.name);

            stop = true;
        }

        // The team is chosen by teamId; a player matching neither team id skips the limit check.
        if (player.teamId == runningMatch.homeTeamId)
        {
            // Example with teamFoulLimit 5: period fouls of 4 keep playing, 5 or more stop the
            // match.
            if (runningMatch.teamOnePeriodFouls >= runningMatch.teamFoulLimit)
            {
                // When a send-off message already exists, the limit message is appended on a new
                // line.
                pendingMessage = (stop ? pendingMessage + "\n" : "")
                        + ResourceUtils.getString(
                                context, R.string.player_fouls_out_hint,
                                runningMatch.homeName);

                stop = true;
            }
        }
        else if (player.teamId == runningMatch.awayTeamId)
        {
            if (runningMatch.teamTwoPeriodFouls >= runningMatch.teamFoulLimit)
            {
                pendingMessage = (stop ? pendingMessage + "\n" : "")
                        + ResourceUtils.getString(
                                context, R.string.player_fouls_out_hint,
                                runningMatch.awayName);

                stop = true;
            }
        }

        // Play stops and the phone vibrates only when at least one reason was found.
        if (stop)
        {
            stopMatch(pendingMessage);
            vibrateIfImportant();
        }
    }

    private void checkSentOff(RunningPlayer player)
    {
        // Sent-off players stop play with their name in the overlay message and a vibration.
        if (player.isSendOff)
        {
            pendingMessage = ResourceUtils.getString(
                    context, R.string.has_been_sent_off_hint, player.name);
            stopMatch(pendingMessage);
            vibrateIfImportant();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        boolean result = true;
        // Items 2 and 5 are consumed; any other item reports itself unhandled by returning false.
        switch (item.getItemId())
        {
            // 删除单项记录
            case 2:
                // The position comes from the event list, so it may be any record, not only the
                // newest; a position above 0 gives a deletion dialog instead of a retraction.
                int position = eventLayout.getSelectedPosition();

                RunningRecord record = (RunningRecord) eventLayout.records
                        .get(position);

                // System records, type 3, are refused here just as in onEditing.
                if (record.isRecordType == 3)
                {
                    ToastUtils.show(context, R.string.cannot_delete_this_record);
                }
                else
                {
                    MobclickAgent.onEvent(context, "click_to_del");
                    confirmDelete(record, position);
                }

                break;

            case 5:

                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    /**
     * Menu and Back are consumed; other keys go on to the default handling. Back closes
     * the menu first, then returns from the event page, then pauses or asks whether to end the
     * match.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch (event.getKeyCode())
            {
                case KeyEvent.KEYCODE_MENU:
                    // Menu opens or closes the side menu on each key press.
                    sideMenu.toggleMenu(menuButton.getMeasuredWidth());
                    break;
                case KeyEvent.KEYCODE_BACK:
                    if (sideMenu.isMenuOpen())
                    {
                        sideMenu
                                .toggleMenu(menuButton.getMeasuredWidth());
                    }
                    else
                    {
                        if (pager.getCurrentItem() != 0)
                        {
                            pager.setCurrentItem(0);
                            return true;
                        }

                        // 若比赛中断，或者提示可以结束比赛，但未结束时，再按返回键，则停止比赛
                        if ((runningMatch.status == 3 || runningMatch.status == 5)
                                && !panel.isPaused())
                        {
                            // Shows the overlay again with the last message instead of asking to
                            // end the match.
                            stopMatch(pendingMessage);
                        }
                        else
                        {
                            confirmEndMatch();
                        }
                    }
                    return true;
                default:
                    return super.dispatchKeyEvent(event);
            }

        }

        // Back and Menu key events that are not presses, such as key-up, are consumed too, so the
        // default handling never sees any part of them.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || event.getKeyCode() == KeyEvent.KEYCODE_MENU || super.dispatchKeyEvent(event);
    }

    @Override
    public void finish()
    {
        super.finish();
        // The listener is released only when the activity finishes, because onPause merely stops
        // the bus.
        eventBusManager.unregister(eventListener);
        eventBusManager.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 120 is the one openChoosePlayer uses; the substitution hint from the
        // chooser is shown and the panel slots are filled again.
        if (resultCode == RESULT_OK && requestCode == 120)
        {
            String substitutionHint = data.getStringExtra("substitutionHint");
            ToastUtils.show(context, substitutionHint);
            panel.populateSlots();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view)
    {
        Intent intent;

        switch (view.getId())
        {
            case R.id.stat_button:
                // Status 2 pauses through useTimeout(3), which takes no team timeout; statuses 1
                // and 3 start play; any other status, such as 5, is ignored.
                switch (runningMatch.status)
                {
                    case 2:
                        useTimeout(3);
                        break;

                    case 1:
                    case 3:
                        startMatch();
                        break;

                    default:
                        break;
                }
                break;

            // The menu button and all four emblems toggle the side menu.
            case R.id.menu_button:
            case R.id.match_running_emblem_1:
            case R.id.match_running_emblem_2:
            case R.id.settings_emblem_1:
            case R.id.settings_emblem_2:
                sideMenu.toggleMenu(menuButton.getMeasuredWidth());
                break;
            // Timeout button 1 passes team index 2, which useTimeout charges to the home team;
            // button 2 passes 1 for the away team.
            case R.id.settings_add_timeout_1:
                useTimeout(2);
                break;
            case R.id.settings_add_timeout_2:
                useTimeout(1);
                break;
            case R.id.settings_player_sub2:
                openChoosePlayer(2);
                break;
            case R.id.settings_player_sub1:
                openChoosePlayer(1);
                break;
            case R.id.settings_player_info:
                intent = new Intent(context, MatchDetailActivity.class);
                Bundle b = new Bundle();
                // The detail screen gets the match state as it stands at this click.
                b.putSerializable("runningMatch",
                        runningMatch);
                intent.putExtras(b);
                context.startActivity(intent);

                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);

                break;
            case R.id.settings_end_match:
                confirmEndMatch();
                break;
            case R.id.settings_more_sets:
                intent = new Intent(context, MoreSettingAcitivity.class);
                startActivity(intent);

                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                MobclickAgent.onEvent(context, "more_setting");
                break;
            default:
                break;
        }
    }

    /**
     * A match with status 5 gets only a toast; any other status gets a yes or no dialog whose
     * listeners carry out the choice.
     */
    private void confirmEndMatch()
    {
        if (runningMatch.status == 5)
        {
            ToastUtils.show(context, R.string.match_already_cancelled);
        }
        else
        {
            AlertDialog.Builder build = new AlertDialog.Builder(this);

            build.setTitle(R.string.are_you_sure);
            build.setMessage(R.string.end_match_confirm_message);
            build.setCancelable(true);
            build.setPositiveButton(R.string.yes,
                    new MatchRunningStopDialogListener(this));
            build.setNegativeButton(R.string.no,
                    new DismissDialogListener(this));

            build.show();
        }
    }

    /**
     * Team index 1 uses an away timeout, 2 a home timeout, and 3 pauses play without using one; a
     * paused match, status 3, refuses all three with a toast.
     */
    private void useTimeout(int teamIndex)
    {
        if (runningMatch.status == 3)
        {
            ToastUtils.show(this, R.string.match_halted);
        }
        else
        {
            String message = "";
            switch (teamIndex)
            {
                case 1:
                    // Example: with 2 away timeouts left, one is used and 1 remains; with 0 only
                    // the toast is shown and play continues.
                    if (runningMatch.teamTwoTimeouts > 0)
                    {
                        runningMatch.teamTwoTimeouts -= 1;
                        message = ResourceUtils.getString(
                                context, R.string.team_use_timeout_hint,
                                runningMatch.awayName);
                        periodText.setText(message);

                        // The record is stored before stopping, so the newest record describes the
                        // timeout.
                        addTimeoutRecord(teamIndex, message);

                        pendingMessage = message;
                        stopMatch(pendingMessage);

                        // Timeout buttons sit on the settings panel, so the menu is closed to show
                        // the scoreboard again.
                        sideMenu
                                .toggleMenu(menuButton.getMeasuredWidth());

                        updateTimeouts();
                    }
                    else
                    {
                        ToastUtils.show(this,
                                ResourceUtils.getString(context,
                                        R.string.no_timeouts_remain,
                                        runningMatch.awayName));
                    }

                    break;

                case 2:
                    if (runningMatch.teamOneTimeouts > 0)
                    {
                        runningMatch.teamOneTimeouts -= 1;
                        message = ResourceUtils.getString(
                                context, R.string.team_use_timeout_hint,
                                runningMatch.homeName);
                        periodText.setText(message);

                        addTimeoutRecord(teamIndex, message);

                        pendingMessage = message;
                        stopMatch(pendingMessage);

                        sideMenu
                                .toggleMenu(menuButton.getMeasuredWidth());

                        updateTimeouts();
                    }
                    else
                    {
                        ToastUtils.show(this,
                                ResourceUtils.getString(context,
                                        R.string.no_timeouts_remain,
                                        runningMatch.homeName));
                    }
                    break;

                case 3:
                    // Pausing this way writes no record and leaves the menu as it is.
                    message = ResourceUtils.getString(
                            context, R.string.break_match_hint);
                    periodText.setText(message);
                    pendingMessage = message;
                    stopMatch(pendingMessage);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Stores a timeout as a record of type 4 whose teamIndex matches useTimeout, so undoSpecial
     * can return the timeout to the same team.
     */
    private void addTimeoutRecord(int teamIndex, String message)
    {
        RunningRecord record = new RunningRecord();
        record.matchId = runningMatch.id;
        record.teamIndex = teamIndex;
        record.quarter = runningMatch.currentPeriod;
        // Saves the clock at the moment of the timeout together with the period.
        record.quarterTime = runningMatch.remainingTime;
        record.msgText = message;
        record.isValid = 1;
        record.isRecordType = 4;

        // The insert returns the new id, which is written back before the record is updated again.
        record.id = RunningRecord.insertRecord(resolver, record);

        RunningRecord.updateRecord(resolver, record);

        // Reloads the panel's list so the new record becomes its newest entry.
        panel.reloadRecords();

    }

    /**
     * Stores a match message of type 3 with team index 3; type 3 is what onEditing and the context
     * menu refuse to delete.
     */
    private void addSystemRecord(String message)
    {
        RunningRecord record = new RunningRecord();
        record.matchId = runningMatch.id;
        record.teamIndex = 3;
        record.quarter = runningMatch.currentPeriod;
        record.quarterTime = runningMatch.remainingTime;
        record.msgText = message;
        record.isValid = 1;
        record.isRecordType = 3;

        record.id = RunningRecord.insertRecord(resolver, record);

        RunningRecord.updateRecord(resolver, record);

        panel.reloadRecords();
    }

    /**
     * Both team indexes open the same chooser with the current match and request code 120; only
     * the teamIndex extra differs, and other values do nothing.
     */
    private void openChoosePlayer(int teamIndex)
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("runningMatch",
                runningMatch);

        switch (teamIndex)
        {
            case 2:
                bundle.putInt("teamIndex",
                        2);
                intent.putExtras(bundle);
                intent.setClass(activity, MatchRunningChoosePlayerActivity.class);
                startActivityForResult(intent,
                        120);
                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                break;

            case 1:
                bundle.putInt("teamIndex",
                        1);
                intent.putExtras(bundle);
                intent.setClass(activity, MatchRunningChoosePlayerActivity.class);
                startActivityForResult(intent,
                        120);
                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                break;
            default:
                break;
        }
    }

    /**
     * True only from the last regulation period onward with unequal scores: period 4 of 4 at 90 to
     * 88 gives true, 88 to 88 gives false.
     */
    private boolean canEndMatch()
    {
        return runningMatch.currentPeriod >= runningMatch.periodCount
                && runningMatch.homeScore != runningMatch.awayScore;
    }

    /**
     * Resolves the record's players, then asks for confirmation; position 0, the newest record, is
     * worded as a retraction and any other as a deletion.
     */
    final void confirmDelete(RunningRecord record, int position)
    {
        record.attach(runningMatch, awayPlayers, homePlayers);
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity);
        if (position == 0)
        {
            builder.setTitle(R.string.confirm_retraction);
        }
        else
        {
            builder.setTitle(R.string.confirm_deletion);
        }

        builder.setMessage(R.string.delete_record_confirm_message);
        builder.setCancelable(true);
        // The positive listener is built with the record and its list position.
        builder.setPositiveButton(R.string.yes,
                new DeleteRecordClickListener(this, record, position));
        builder.setNegativeButton(R.string.no, new DeleteDialogDismissListener(this));
        builder.setOnCancelListener(new DeleteDialogCancelListener(this));
        builder.show();
        // Set after the dialog is shown; each dialog listener calls clearDialog to reset it.
        dialogShowing = true;
    }

    /**
     * Called by each of the delete dialog's listeners, so a new delete dialog can be shown again.
     */
    final void clearDialog()
    {
        dialogShowing = false;
    }

    /**
     * Team one shows the home score and team two the away score.
     */
    private void updateScores()
    {
        teamOneScore.setText(runningMatch.homeScore + "");
        teamTwoScore.setText(runningMatch.awayScore + "");
    }

    /**
     * Shows each team's fouls for the current period, not the match totals.
     */
    private void updateFouls()
    {
        teamOneFoulsView.setText(ResourceUtils.getString(context,
                R.string.format_fouls, "" + runningMatch.teamOnePeriodFouls));
        teamTwoFoulsView.setText(ResourceUtils.getString(context,
                R.string.format_fouls, "" + runningMatch.teamTwoPeriodFouls));
    }

    // deletes the record and the one stored just before it, then undoes the
    // earlier one with its player references resolved
    final void undoAction(int position,
            RunningRecord data)
    {
        RunningRecord.invalidate(resolver, data.id);
        // Only the result for the earlier record decides whether the panel and list are refreshed.
        boolean undoSuccess = RunningRecord.invalidate(resolver,
                data.id - 1L);
        if (undoSuccess)
        {
            // Position 0 is the newest record, which the panel also lists, so the panel reloads
            // from storage.
            if (position == 0)
            {
                panel.reloadRecords();
            }

            if (eventLayout.records.size() > 0)
            {
                // Removing twice at the same index drops two neighbours, because the second entry
                // shifts into place: position 3 removes entries 3 and 4.
                eventLayout.records.remove(position);
                eventLayout.records.remove(position);
                eventLayout.notifyChanged();
            }
        }

        // The earlier record's statistics are reversed and its players saved even when the
        // invalidation reported no success.
        RunningRecord previousRecord = RunningRecord.queryById(resolver,
                data.id - 1L);
        previousRecord.attach(runningMatch, awayPlayers, homePlayers);
        undoRecord(previousRecord);
        ScoreAction.savePlayers(resolver, previousRecord);
    }

    /**
     * Removes a single record from storage and the list, then reverses that record's own
     * statistics.
     */
    final void undoSubtype(int position,
            RunningRecord data)
    {
        boolean deleteSuccess = RunningRecord.invalidate(resolver,
                data.id);
        if (deleteSuccess)
        {
            if (position == 0)
            {
                panel.reloadRecords();
            }

            if (eventLayout.records.size() > 0)
            {
                eventLayout.records.remove(position);
                eventLayout.notifyChanged();
            }
        }

        undoRecord(data);
    }

    // deletes the record and the one stored right after it
    final void undoScore(int position,
            RunningRecord data)
    {
        RunningRecord.invalidate(resolver, data.id);
        // Only the result for the later record decides whether the panel and list are refreshed.
        boolean undoSuccess = RunningRecord.invalidate(resolver,
                data.id + 1);
        if (undoSuccess)
        {
            if (position == 0)
            {
                panel.reloadRecords();
            }

            // Needs at least two entries because two are removed.
            if (eventLayout.records.size() > 1)
            {
                // Removes the entry at position and then the one just before it: position 4
                // removes entries 4 and 3.
                eventLayout.records.remove(position);
                eventLayout.records.remove(position - 1);
                eventLayout.notifyChanged();
            }
        }

        // Only this record's statistics are reversed.
        undoRecord(data);
    }

    // deletes a timeout record and gives the timeout back to its team
    final void undoSpecial(int position,
            RunningRecord data)
    {
        boolean deleteSuccess = RunningRecord.invalidate(resolver,
                data.id);
        if (deleteSuccess)
        {
            if (position == 0)
            {
                panel.reloadRecords();
            }

            if (eventLayout.records.size() > 0)
            {
                eventLayout.records.remove(position);
                eventLayout.notifyChanged();
            }
        }

        // Team index 1 returns an away timeout and 2 a home timeout, as useTimeout charged them;
        // both branches of the quarter check add one.
        switch (data.teamIndex)
        {
            case 1:
                if (data.quarter <= runningMatch.periodCount)
                {
                    runningMatch.teamTwoTimeouts += 1;
                }
                else
                {
                    runningMatch.teamTwoTimeouts += 1;
                }
                break;
            case 2:
                if (data.quarter <= runningMatch.periodCount)
                {
                    runningMatch.teamOneTimeouts += 1;
                }
                else
                {
                    runningMatch.teamOneTimeouts += 1;
                }
                break;
            default:
                break;
        }

        updateTimeouts();
    }

    /**
     * Reverses the statistics of one record by action type; teamIndex 2 changes the home (team
     * one) counters and any other index the away ones. Types 1 to 12 return early, while 13 to 15
     * fall through to the send-off check and the foul redraw.
     */
    private void undoRecord(RunningRecord data)
    {
        switch (data.actionType)
        {
            case 1:
                // Made shots, types 1 to 3, lower the player's attempts, makes and points and the
                // team's attempts, makes and score: undoing a three at 50 points leaves 47.
                data.scorer.onePoints -= 1;
                data.scorer.onePointsHit -= 1;
                data.scorer.point -= 1;

                if (data.teamIndex == 2)
                {
                    runningMatch.teamOneFreeThrowAttempts -= 1;
                    runningMatch.teamOneFreeThrowsMade -= 1;
                    runningMatch.homeScore -= 1;
                }
                else
                {
                    runningMatch.teamTwoFreeThrowAttempts -= 1;
                    runningMatch.teamTwoFreeThrowsMade -= 1;
                    runningMatch.awayScore -= 1;
                }

                updateScores();
                return;
            case 2:
                data.scorer.twoPoints -= 1;
                data.scorer.twoPointsHit -= 1;
                data.scorer.point -= 2;

                if (data.teamIndex == 2)
                {
                    runningMatch.teamOneTwoPointAttempts -= 1;
                    runningMatch.teamOneTwoPointsMade -= 1;
                    runningMatch.homeScore -= 2;
                }
                else
                {
                    runningMatch.teamTwoTwoPointAttempts -= 1;
                    runningMatch.teamTwoTwoPointsMade -= 1;
                    runningMatch.awayScore -= 2;
                }

                updateScores();
                return;
            case 3:
                data.scorer.threePoints -= 1;
                data.scorer.threePointsHit -= 1;
                data.scorer.point -= 3;

                if (data.teamIndex == 2)
                {
                    runningMatch.teamOneThreePointAttempts -= 1;
                    runningMatch.teamOneThreePointsMade -= 1;
                    runningMatch.homeScore -= 3;
                }
                else
                {
                    runningMatch.teamTwoThreePointAttempts -= 1;
                    runningMatch.teamTwoThreePointsMade -= 1;
                    runningMatch.awayScore -= 3;
                }

                updateScores();
                return;
            case 4:
                // Missed shots, types 4 to 6, lower attempts only; score and makes stay.
                data.scorer.onePoints -= 1;

                if (data.teamIndex == 2)
                {
                    runningMatch.teamOneFreeThrowAttempts -= 1;
                }
                else
                {
                    runningMatch.teamTwoFreeThrowAttempts -= 1;
                }

                return;
            case 5:
                data.scorer.twoPoints -= 1;

                if (data.teamIndex == 2)
                {
                    runningMatch.teamOneTwoPointAttempts -= 1;
                }
                else
                {
                    runningMatch.teamTwoTwoPointAttempts -= 1;
                }

                return;
            case 6:
                data.scorer.threePoints -= 1;

                if (data.teamIndex == 2)
                {
                    runningMatch.teamOneThreePointAttempts -= 1;
                }
                else
                {
                    runningMatch.teamTwoThreePointAttempts -= 1;
                }

                return;
            case 7:
                // For type 7 the scorer loses an assist and the assistant loses the made shot;
                // assistAction 2 means a two-pointer, any other value a three.
                data.scorer.assists -= 1;
                if (data.assistAction == 2)
                {
                    data.assistant.twoPoints -= 1;
                    data.assistant.twoPointsHit -= 1;
                    data.assistant.point -= 2;
                }
                else
                {
                    data.assistant.threePoints -= 1;
                    data.assistant.threePointsHit -= 1;
                    data.assistant.point -= 3;
                }

                if (data.teamIndex == 2)
                {
                    runningMatch.teamOneAssists -= 1;
                    if (data.assistAction == 2)
                    {
                        runningMatch.teamOneTwoPointAttempts -= 1;
                        runningMatch.teamOneTwoPointsMade -= 1;
                        runningMatch.homeScore -= 2;
                    }
                    else
                    {
                        runningMatch.teamOneThreePointAttempts -= 1;
                        runningMatch.teamOneThreePointsMade -= 1;
                        runningMatch.homeScore -= 3;
                    }
                }
                else
                {
                    runningMatch.teamTwoAssists -= 1;
                    if (data.assistAction == 2)
                    {
                        runningMatch.teamTwoTwoPointAttempts -= 1;
                        runningMatch.teamTwoTwoPointsMade -= 1;
                        runningMatch.awayScore -= 2;
                    }
                    else
                    {
                        runningMatch.teamTwoThreePointAttempts -= 1;
                        runningMatch.teamTwoThreePointsMade -= 1;
                        runningMatch.awayScore -= 3;
                    }
                }

                updateScores();
                return;
            case 8:
                // The steal counts for the recording team and the turnover for the other side, so
                // the team counters are crossed between teams.
                data.scorer.steals -= 1;
                data.assistant.turnovers -= 1;

                if (data.teamIndex == 2)
                {
                    runningMatch.teamOneSteals -= 1;
                    runningMatch.teamTwoTurnovers -= 1;
                }
                else
                {
                    runningMatch.teamTwoSteals -= 1;
                    runningMatch.teamOneTurnovers -= 1;
                }
                return;
            case 9:
                data.scorer.blockShots -= 1;

                // For a block, assistAction 5 lowers the assistant's two-point attempts and any
                // other value the three-point attempts; team attempt counts stay.
                if (data.assistAction == 5)
                {
                    data.assistant.twoPoints -= 1;
                }
                else
                {
                    data.assistant.threePoints -= 1;
                }

                if (data.teamIndex == 2)
                {
                    runningMatch.teamOneBlocks -= 1;
                }
                else
                {
                    runningMatch.teamTwoBlocks -= 1;
                }
                return;
            case 10:
                // Rebounds lower both the offensive or defensive count and the total, for the
                // player and the team.
                data.scorer.offensiveRebounds -= 1;
                data.scorer.rebounds -= 1;
                if (data.teamIndex == 2)
                {
                    runningMatch.teamOneOffensiveRebounds -= 1;
                    runningMatch.teamOneRebounds -= 1;
                }
                else
                {
                    runningMatch.teamTwoOffensiveRebounds -= 1;
                    runningMatch.teamTwoRebounds -= 1;
                }

                return;
            case 11:
                data.scorer.defensiveRebounds -= 1;
                data.scorer.rebounds -= 1;
                if (data.teamIndex == 2)
                {
                    runningMatch.teamOneDefensiveRebounds -= 1;
                    runningMatch.teamOneRebounds -= 1;
                }
                else
                {
                    runningMatch.teamTwoDefensiveRebounds -= 1;
                    runningMatch.teamTwoRebounds -= 1;
                }

                return;
            case 12:
                undoTurnover(data);
                return;
            // Stat 13 reverses a personal foul, not the stat-12 turnover saved with it. The send-off flag
            // is recomputed: a player stays sent off while fouls are still at or above the player
            // foul limit, or while technical fouls are 2 or more.
            case 13:
                data.scorer.fouls -= 1;
                if (data.scorer.fouls < runningMatch.maxFouls
                        && data.scorer.technicalFouls < 2)
                {
                    data.scorer.isSendOff = false;
                }
                else
                {
                    data.scorer.isSendOff = true;
                }

                break;
            case 14:
                undoFoul(data);
                break;
            // Technical fouls count toward team fouls only when match mode is not 1, which matches
            // how onRecordUpdated applied them.
            case 15:
                data.scorer.technicalFouls -= 1;
                if (data.scorer.fouls < runningMatch.maxFouls
                        && data.scorer.technicalFouls < 2)
                {
                    data.scorer.isSendOff = false;
                }
                else
                {
                    data.scorer.isSendOff = true;
                }
                if (PrefUtils.getInt(context, "match_mode", 1) != 1)
                {
                    undoFoul(data);
                }

                break;
            default:
                return;
        }

        // Undoing a foul can leave the player still sent off, which stops play again.
        checkSentOff(data.scorer);

        updateFouls();
    }

    /**
     * Reverses one foul for the player and the team, recomputes the player's send-off, and lowers
     * both the period and match team foul counts.
     */
    private void undoFoul(RunningRecord data)
    {
        data.scorer.fouls -= 1;

        // Example with maxFouls 5: fouls dropping from 5 to 4 with no technical fouls clear the
        // send-off; 2 technical fouls keep it.
        if (data.scorer.fouls < runningMatch.maxFouls
                && data.scorer.technicalFouls < 2)
        {
            data.scorer.isSendOff = false;
        }
        else
        {
            data.scorer.isSendOff = true;
        }

        if (data.teamIndex == 2)
        {
            runningMatch.teamOnePeriodFouls -= 1;
            runningMatch.teamOneFouls -= 1;
        }
        else
        {
            runningMatch.teamTwoPeriodFouls -= 1;
            runningMatch.teamTwoFouls -= 1;
        }
    }

    /**
     * Lowers one turnover for the player and the player's team; no send-off or foul state changes.
     */
    private void undoTurnover(RunningRecord data)
    {
        data.scorer.turnovers -= 1;

        if (data.teamIndex == 2)
        {
            runningMatch.teamOneTurnovers -= 1;
        }
        else
        {
            runningMatch.teamTwoTurnovers -= 1;
        }
    }

    /**
     * Draws the remaining timeouts for home in team one's view and away in team two's.
     */
    final void updateTimeouts()
    {
        teamOneTimeoutsView.setText(ResourceUtils.getString(context,
                R.string.format_timeouts, runningMatch.teamOneTimeouts
                        + ""));

        teamTwoTimeoutsView.setText(ResourceUtils.getString(context,
                R.string.format_timeouts, runningMatch.teamTwoTimeouts
                        + ""));
    }

    final void vibrateIfImportant()
    {
        // The preference defaults to true; when set the phone vibrates for 1000 milliseconds.
        if (PrefUtils.getBoolean(
                context, "improtant_event_vibrate", true))
        {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(1000);
        }
    }
}
