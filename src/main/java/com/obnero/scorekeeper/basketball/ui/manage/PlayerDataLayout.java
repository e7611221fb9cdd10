/*
 * Wraps an inflated match summary view and fills its header and team statistics from either a live
 * RunningMatch or a stored HistoryMatch. Each constructor stores its source, sets isRunningMatch
 * and derives useCompactStats from gameType, then calls initViews and bindDetails in that order.
 * initViews shows one of the two statistics groups and looks up only that group's TextViews, and
 * bindDetails writes only to the group chosen, so the other group's fields stay null. initViews
 * also adds rootView as a child of this layout. Missed-shot totals for both sources come from
 * homeMisses and awayMisses.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;

/**
 * 球员统计数据界面样式
 */
public final class PlayerDataLayout extends LinearLayout {

    /**
     * Header views, looked up by id in rootView; both match sources fill them in bindDetails,
     * except that the history path hides summaryText.
     */
    private ImageView homeLogo;
    private TextView homeName;
    private ImageView awayLogo;
    private TextView awayName;
    private TextView homeScoreText;
    private TextView awayScoreText;
    private TextView matchDateText;
    private TextView matchTimeText;
    private TextView summaryText;

    /**
     * Containers for the two statistics groups; initViews makes exactly one visible according to
     * useCompactStats.
     */
    private LinearLayout compactStatsLayout;
    private LinearLayout fullStatsLayout;

    /**
     * Compact-mode fields for fouls and missed shots per side, looked up only when useCompactStats
     * is true and null otherwise.
     */
    private TextView compactHomeFoulsText;
    private TextView compactAwayFoulsText;
    private TextView compactHomeMissesText;
    private TextView compactAwayMissesText;

    /**
     * Full-mode rows, each set to formatRatio of a home and an away total; null in compact mode.
     */
    private TextView fieldGoalsRow;
    private TextView threePointRow;
    private TextView freeThrowRow;
    private TextView reboundRow;
    private TextView assistRow;
    private TextView stealRow;
    private TextView blockRow;
    private TextView turnoverRow;

    /**
     * Full-mode single counts, one view per side, home before away; null in compact mode.
     */
    private TextView homeFoulsText;
    private TextView awayFoulsText;
    private TextView homeFieldGoalsText;
    private TextView awayFieldGoalsText;
    private TextView homeTimeoutsText;
    private TextView awayTimeoutsText;
    private TextView homeOffensiveReboundsText;
    private TextView awayOffensiveReboundsText;
    private TextView homeTechnicalFoulsText;
    private TextView awayTechnicalFoulsText;
    private TextView homeMissesText;
    private TextView awayMissesText;
    private TextView homeDefensiveReboundsText;
    private TextView awayDefensiveReboundsText;

    /**
     * Optional advertising view; when the layout has no such id it stays null and the visibility
     * step is skipped.
     */
    private View adView;

    /**
     * true 显示简要统计 false 显示完整统计
     */
    private boolean useCompactStats = false;

    /**
     * Selects which of runningMatch or historyMatch is used; only the matching one is non-null.
     */
    private boolean isRunningMatch = false;

    /**
     * Supplies resources for the running-match score summary.
     */
    private Context context;

    private RunningMatch runningMatch;

    private HistoryMatch historyMatch;

    /**
     * Inflated content passed in by the caller; every view above is found inside it, and it is
     * added as a child of this layout.
     */
    private View rootView;

    /**
     * Builds the view from a RunningMatch; gameType 1 selects the compact four-item layout, any
     * other value the full layout.
     */
    public PlayerDataLayout(Context context,
                            RunningMatch runningMatch, View rootView) {
        super(context);
        this.context = context;
        this.runningMatch = runningMatch;
        this.rootView = rootView;
        isRunningMatch = true;
        if (runningMatch.gameType == 1) {
            useCompactStats = true;
        } else {
            useCompactStats = false;
        }

        // initViews must run first, since bindDetails writes to the views it looks up.
        initViews();
        bindDetails();
    }

    /**
     * Builds the view from a HistoryMatch; this path hides the venue line.
     */
    public PlayerDataLayout(Context context,
                            HistoryMatch historyMatch, View rootView) {
        super(context);
        this.context = context;
        this.historyMatch = historyMatch;
        this.rootView = rootView;
        isRunningMatch = false;
        if (historyMatch.gameType == 1) {
            useCompactStats = true;
        } else {
            useCompactStats = false;
        }

        initViews();
        bindDetails();
    }

    private void initViews() {
        homeLogo = (ImageView) rootView.findViewById(R.id.player_photo);
        homeName = (TextView) rootView.findViewById(R.id.player_name);

        awayLogo = (ImageView) rootView.findViewById(R.id.team_logo);
        awayName = (TextView) rootView.findViewById(R.id.team_name);

        homeScoreText = (TextView) rootView.findViewById(R.id.txt_score);
        awayScoreText = (TextView) rootView.findViewById(R.id.txt_assists);

        matchDateText = (TextView) rootView.findViewById(R.id.txt_time);
        matchTimeText = (TextView) rootView.findViewById(R.id.txt_subtitle);
        summaryText = (TextView) rootView.findViewById(R.id.txt_venue);

        compactStatsLayout = (LinearLayout) rootView.findViewById(R.id.pair_stats_description);
        fullStatsLayout = (LinearLayout) rootView.findViewById(R.id.non_pair_stats_description);

        if (useCompactStats) {
            compactStatsLayout.setVisibility(View.VISIBLE);
            fullStatsLayout.setVisibility(View.GONE);

            // The four compact ids carry home fouls, away fouls, home misses and away misses, in
            // that order.
            compactHomeFoulsText = (TextView) rootView.findViewById(R.id.compact_item_1);
            compactAwayFoulsText = (TextView) rootView.findViewById(R.id.compact_item_2);
            compactHomeMissesText = (TextView) rootView.findViewById(R.id.compact_item_3);
            compactAwayMissesText = (TextView) rootView.findViewById(R.id.compact_item_4);
        } else {
            compactStatsLayout.setVisibility(View.GONE);
            fullStatsLayout.setVisibility(View.VISIBLE);

            // total_row ids 1 to 8 hold field goals, threes, free throws, rebounds, assists,
            // steals, blocks and turnovers, in that order.
            fieldGoalsRow = (TextView) rootView.findViewById(R.id.total_row_1);
            threePointRow = (TextView) rootView.findViewById(R.id.total_row_2);
            freeThrowRow = (TextView) rootView.findViewById(R.id.total_row_3);
            reboundRow = (TextView) rootView.findViewById(R.id.total_row_4);
            assistRow = (TextView) rootView.findViewById(R.id.total_row_5);
            stealRow = (TextView) rootView.findViewById(R.id.total_row_6);
            blockRow = (TextView) rootView.findViewById(R.id.total_row_7);
            turnoverRow = (TextView) rootView.findViewById(R.id.total_row_8);

            // pair_item ids 5 to 18 alternate home then away for fouls, field goals, timeouts,
            // offensive rebounds, technical fouls, misses and defensive rebounds.
            homeFoulsText = (TextView) rootView.findViewById(R.id.pair_item_5);
            awayFoulsText = (TextView) rootView.findViewById(R.id.pair_item_6);
            homeFieldGoalsText = (TextView) rootView.findViewById(R.id.pair_item_7);
            awayFieldGoalsText = (TextView) rootView.findViewById(R.id.pair_item_8);
            homeTimeoutsText = (TextView) rootView.findViewById(R.id.pair_item_9);
            awayTimeoutsText = (TextView) rootView.findViewById(R.id.pair_item_10);
            homeOffensiveReboundsText = (TextView) rootView.findViewById(R.id.pair_item_11);
            awayOffensiveReboundsText = (TextView) rootView.findViewById(R.id.pair_item_12);
            homeTechnicalFoulsText = (TextView) rootView.findViewById(R.id.pair_item_13);
            awayTechnicalFoulsText = (TextView) rootView.findViewById(R.id.pair_item_14);
            homeMissesText = (TextView) rootView.findViewById(R.id.pair_item_15);
            awayMissesText = (TextView) rootView.findViewById(R.id.pair_item_16);
            homeDefensiveReboundsText = (TextView) rootView.findViewById(R.id.pair_item_17);
            awayDefensiveReboundsText = (TextView) rootView.findViewById(R.id.pair_item_18);
        }
        // 广告内容视图
        adView = rootView.findViewById(R.id.ad_content_code);
        // Layouts without the ad view return null from the lookup, so visibility is set only when
        // the view exists.
        if (null != adView) {
            // 是否显示广告内容
            if (!AdConfig.showAdView) {
                adView.setVisibility(View.GONE);
            } else {
                adView.setVisibility(View.VISIBLE);
            }
        }

        // rootView must not already have a parent, or addView throws IllegalStateException; both
        // dimensions fill this layout.
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Missed shots of team one (home): free throws, twos and threes attempted but not made.
     */
    private static int homeMisses(RunningMatch match) {
        // No clamping is done: made counts above attempts give a negative total. Example: free
        // throws 7 of 10, twos 9 of 20 and threes 3 of 8 give 3 + 11 + 5 = 19.
        return match.teamOneFreeThrowAttempts - match.teamOneFreeThrowsMade
                + match.teamOneTwoPointAttempts - match.teamOneTwoPointsMade
                + match.teamOneThreePointAttempts - match.teamOneThreePointsMade;
    }

    /**
     * Missed shots of team two (away), counted as in homeMisses.
     */
    private static int awayMisses(RunningMatch match) {
        return match.teamTwoFreeThrowAttempts - match.teamTwoFreeThrowsMade
                + match.teamTwoTwoPointAttempts - match.teamTwoTwoPointsMade
                + match.teamTwoThreePointAttempts - match.teamTwoThreePointsMade;
    }

    /**
     * Fills the views from whichever source the constructor stored; the two branches mirror each
     * other apart from the summary line and the time fallback.
     */
    private void bindDetails() {
        if (isRunningMatch) {
            DisplayHelper.setEmblemImage(homeLogo, runningMatch.homeLogo);
            homeName.setText(runningMatch.homeName);
            DisplayHelper.setEmblemImage(awayLogo, runningMatch.awayLogo);
            awayName.setText(runningMatch.awayName);

            // The summary text is built from the whole match together with the app resources.
            summaryText.setText(DisplayHelper.formatScoreSummary(context.getResources(),
                    runningMatch));
            // The date text always comes from matchDate, whatever matchTime holds.
            matchDateText.setText(DisplayHelper.formatDate(runningMatch.matchDate));
            // Putting "" first keeps the equals call null-safe; an empty or null matchTime falls
            // back to formatTime(matchDate).
            if (!"".equals(runningMatch.matchTime) && runningMatch.matchTime != null) {
                matchTimeText.setText(""
                        + DisplayHelper.formatTime(runningMatch.matchTime));
            } else {
                matchTimeText.setText(""
                        + DisplayHelper.formatTime(runningMatch.matchDate));
            }

            // Prefixing "" makes a String, so setText does not read the int as a string resource
            // id; the same holds for the + "" suffixes below.
            homeScoreText.setText("" + runningMatch.homeScore);
            awayScoreText.setText("" + runningMatch.awayScore);

            // Compact mode shows only fouls and total missed shots for each side.
            if (useCompactStats) {
                compactHomeFoulsText.setText(runningMatch.teamOneFouls + "");
                compactAwayFoulsText.setText(runningMatch.teamTwoFouls + "");
                compactHomeMissesText.setText(homeMisses(runningMatch) + "");
                compactAwayMissesText.setText(awayMisses(runningMatch) + "");
            } else {
                // This row shows the sums twos + threes made per side. Example: home 3 and 5 and
                // away 2 and 4 give formatRatio(8, 6).
                int item1Home = runningMatch.teamOneTwoPointsMade
                        + runningMatch.teamOneThreePointsMade;
                int item1Away = runningMatch.teamTwoTwoPointsMade
                        + runningMatch.teamTwoThreePointsMade;
                fieldGoalsRow.setText(DisplayHelper.formatRatio(item1Home,
                        item1Away));
                // Threes made per side, shown in the three-point row.
                int item2Home = runningMatch.teamOneThreePointsMade;
                int item2Away = runningMatch.teamTwoThreePointsMade;
                threePointRow.setText(DisplayHelper.formatRatio(item2Home,
                        item2Away));
                // The free-throw, rebound, assist, steal, block and turnover rows each pair the
                // home and away totals of one statistic.
                int item3Home = runningMatch.teamOneFreeThrowsMade;
                int item3Away = runningMatch.teamTwoFreeThrowsMade;
                freeThrowRow.setText(DisplayHelper.formatRatio(item3Home,
                        item3Away));
                // Rebounds per side as stored, not offensive plus defensive; the separate
                // offensive and defensive counts appear lower down.
                int item4Home = runningMatch.teamOneRebounds;
                int item4Away = runningMatch.teamTwoRebounds;
                reboundRow.setText(DisplayHelper.formatRatio(item4Home, item4Away));
                int item5Home = runningMatch.teamOneAssists;
                int item5Away = runningMatch.teamTwoAssists;
                assistRow.setText(DisplayHelper.formatRatio(item5Home, item5Away));
                int item6Home = runningMatch.teamOneSteals;
                int item6Away = runningMatch.teamTwoSteals;
                stealRow.setText(DisplayHelper.formatRatio(item6Home, item6Away));
                int item7Home = runningMatch.teamOneBlocks;
                int item7Away = runningMatch.teamTwoBlocks;
                blockRow.setText(DisplayHelper.formatRatio(item7Home, item7Away));
                int item8Home = runningMatch.teamOneTurnovers;
                int item8Away = runningMatch.teamTwoTurnovers;
                turnoverRow.setText(DisplayHelper.formatRatio(item8Home, item8Away));

                // Single-side counts; the field goals here are the same twos-plus-threes sums as
                // the first row.
                homeFoulsText.setText(runningMatch.teamOneFouls + "");
                awayFoulsText.setText(runningMatch.teamTwoFouls + "");
                homeFieldGoalsText.setText((runningMatch.teamOneTwoPointsMade + runningMatch.teamOneThreePointsMade) + "");
                awayFieldGoalsText.setText((runningMatch.teamTwoTwoPointsMade + runningMatch.teamTwoThreePointsMade) + "");
                homeTimeoutsText.setText(runningMatch.teamOneTimeouts + "");
                awayTimeoutsText.setText(runningMatch.teamTwoTimeouts + "");
                homeOffensiveReboundsText.setText(runningMatch.teamOneOffensiveRebounds + "");
                awayOffensiveReboundsText.setText(runningMatch.teamTwoOffensiveRebounds + "");
                homeTechnicalFoulsText.setText(runningMatch.teamOneTechnicalFouls + "");
                awayTechnicalFoulsText.setText(runningMatch.teamTwoTechnicalFouls + "");
                // The miss counts equal the compact mode's values for the same match.
                homeMissesText.setText(homeMisses(runningMatch) + "");
                awayMissesText.setText(awayMisses(runningMatch) + "");
                homeDefensiveReboundsText.setText(runningMatch.teamOneDefensiveRebounds + "");
                awayDefensiveReboundsText.setText(runningMatch.teamTwoDefensiveRebounds + "");
            }
        } else {

            // History branch: the same views, but no summary line and no fallback for the time.
            DisplayHelper.setEmblemImage(homeLogo, historyMatch.homeLogo);
            homeName.setText(historyMatch.homeName);
            DisplayHelper.setEmblemImage(awayLogo, historyMatch.awayLogo);
            awayName.setText(historyMatch.awayName);

            summaryText.setVisibility(View.GONE);

            matchDateText.setText(DisplayHelper.formatDate(historyMatch.matchDate));
            // matchTime is formatted directly; unlike the running branch, there is no fallback to
            // matchDate when it is empty or null.
            matchTimeText.setText(""
                    + DisplayHelper.formatTime(historyMatch.matchTime));

            homeScoreText.setText("" + historyMatch.homeScore);

            awayScoreText.setText("" + historyMatch.awayScore);

            if (useCompactStats) {
                compactHomeFoulsText.setText(historyMatch.teamOneFouls + "");
                compactAwayFoulsText.setText(historyMatch.teamTwoFouls + "");
                // homeMisses and awayMisses also take the history match, so its miss count follows
                // the same formula.
                compactHomeMissesText.setText(homeMisses(historyMatch) + "");
                compactAwayMissesText.setText(awayMisses(historyMatch) + "");
            } else {
                // The same rows and sums as the running branch, read from the stored match.
                int item1Home = historyMatch.teamOneTwoPointsMade
                        + historyMatch.teamOneThreePointsMade;
                int item1Away = historyMatch.teamTwoTwoPointsMade
                        + historyMatch.teamTwoThreePointsMade;
                fieldGoalsRow.setText(DisplayHelper.formatRatio(item1Home,
                        item1Away));
                int item2Home = historyMatch.teamOneThreePointsMade;
                int item2Away = historyMatch.teamTwoThreePointsMade;
                threePointRow.setText(DisplayHelper.formatRatio(item2Home,
                        item2Away));
                int item3Home = historyMatch.teamOneFreeThrowsMade;
                int item3Away = historyMatch.teamTwoFreeThrowsMade;
                freeThrowRow.setText(DisplayHelper.formatRatio(item3Home,
                        item3Away));
                int item4Home = historyMatch.teamOneRebounds;
                int item4Away = historyMatch.teamTwoRebounds;
                reboundRow.setText(DisplayHelper.formatRatio(item4Home, item4Away));
                int item5Home = historyMatch.teamOneAssists;
                int item5Away = historyMatch.teamTwoAssists;
                assistRow.setText(DisplayHelper.formatRatio(item5Home, item5Away));
                int item6Home = historyMatch.teamOneSteals;
                int item6Away = historyMatch.teamTwoSteals;
                stealRow.setText(DisplayHelper.formatRatio(item6Home, item6Away));
                int item7Home = historyMatch.teamOneBlocks;
                int item7Away = historyMatch.teamTwoBlocks;
                blockRow.setText(DisplayHelper.formatRatio(item7Home, item7Away));
                int item8Home = historyMatch.teamOneTurnovers;
                int item8Away = historyMatch.teamTwoTurnovers;
                turnoverRow.setText(DisplayHelper.formatRatio(item8Home, item8Away));

                homeFoulsText.setText(historyMatch.teamOneFouls + "");
                awayFoulsText.setText(historyMatch.teamTwoFouls + "");
                // Reuses the field-goal sums computed for the first row rather than adding them
                // again.
                homeFieldGoalsText.setText(item1Home + "");
                awayFieldGoalsText.setText(item1Away + "");
                homeTimeoutsText.setText(historyMatch.teamOneTimeouts + "");
                awayTimeoutsText.setText(historyMatch.teamTwoTimeouts + "");
                homeOffensiveReboundsText.setText(historyMatch.teamOneOffensiveRebounds + "");
                awayOffensiveReboundsText.setText(historyMatch.teamTwoOffensiveRebounds + "");
                homeTechnicalFoulsText.setText(historyMatch.teamOneTechnicalFouls + "");
                awayTechnicalFoulsText.setText(historyMatch.teamTwoTechnicalFouls + "");
                homeMissesText.setText(homeMisses(historyMatch) + "");
                awayMissesText.setText(awayMisses(historyMatch) + "");
                homeDefensiveReboundsText.setText(historyMatch.teamOneDefensiveRebounds + "");
                awayDefensiveReboundsText.setText(historyMatch.teamTwoDefensiveRebounds + "");
            }
        }
    }

}
