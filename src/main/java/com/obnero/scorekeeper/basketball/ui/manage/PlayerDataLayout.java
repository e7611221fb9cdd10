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
     * Holds views from a supplied root view, fills them from one match record and adds the root
     * view to itself.
     */
    private ImageView playerPhoto;
    private TextView playerName;
    private ImageView teamLogo;
    private TextView teamName;
    private TextView scoreText;
    private TextView assistText;
    private TextView timeText;
    private TextView subtitleText;
    private TextView venueText;

    private LinearLayout pairStatsLayout;
    private LinearLayout singleStatsLayout;

    private TextView pairStat1Text;
    private TextView pairStat2Text;
    private TextView pairStat3Text;
    private TextView pairStat4Text;

    private TextView fieldGoalsRow;
    private TextView threePointRow;
    private TextView freeThrowRow;
    private TextView reboundRow;
    private TextView assistRow;
    private TextView stealRow;
    private TextView blockRow;
    private TextView turnoverRow;

    private TextView pairStat5Text;
    private TextView pairStat6Text;
    private TextView pairStat7Text;
    private TextView pairStat8Text;
    private TextView pairStat9Text;
    private TextView pairStat10Text;
    private TextView pairStat11Text;
    private TextView pairStat12Text;
    private TextView pairStat13Text;
    private TextView pairStat14Text;
    private TextView pairStat15Text;
    private TextView pairStat16Text;
    private TextView pairStat17Text;
    private TextView pairStat18Text;

    private View adView;

    /**
     * true 显示简要统计 false 显示完整统计
     */
    private boolean useCompactStats = false;

    /**
     * Selects which of historyEntry or playerEntry is used; only the matching one is non-null.
     */
    private boolean isHistoryRecord = false;

    private Context context;

    private RunningMatch historyEntry;

    private HistoryMatch playerEntry;

    private View rootView;

    /**
     * Builds the view from a RunningMatch; gameType 1 selects the compact four-item layout, any
     * other value the full layout.
     */
    public PlayerDataLayout(Context context,
                            RunningMatch historyEntry, View rootView) {
        super(context);
        this.context = context;
        this.historyEntry = historyEntry;
        this.rootView = rootView;
        isHistoryRecord = true;
        if (historyEntry.gameType == 1) {
            useCompactStats = true;
        } else {
            useCompactStats = false;
        }

        initViews();
        bindDetails();
    }

    /**
     * Builds the view from a HistoryMatch; this path hides the venue line.
     */
    public PlayerDataLayout(Context context,
                            HistoryMatch playerEntry, View rootView) {
        super(context);
        this.context = context;
        this.playerEntry = playerEntry;
        this.rootView = rootView;
        isHistoryRecord = false;
        if (playerEntry.gameType == 1) {
            useCompactStats = true;
        } else {
            useCompactStats = false;
        }

        initViews();
        bindDetails();
    }

    /**
     * Must run before bindDetails: only the views for the chosen layout are looked up, so the
     * others stay null and must not be touched.
     */
    private void initViews() {
        playerPhoto = (ImageView) rootView.findViewById(R.id.player_photo);
        playerName = (TextView) rootView.findViewById(R.id.player_name);

        teamLogo = (ImageView) rootView.findViewById(R.id.team_logo);
        teamName = (TextView) rootView.findViewById(R.id.team_name);

        scoreText = (TextView) rootView.findViewById(R.id.txt_score);
        assistText = (TextView) rootView.findViewById(R.id.txt_assists);

        timeText = (TextView) rootView.findViewById(R.id.txt_time);
        subtitleText = (TextView) rootView.findViewById(R.id.txt_subtitle);
        venueText = (TextView) rootView.findViewById(R.id.txt_venue);

        pairStatsLayout = (LinearLayout) rootView.findViewById(R.id.pair_stats_description);
        singleStatsLayout = (LinearLayout) rootView.findViewById(R.id.non_pair_stats_description);

        // The compact and full blocks are mutually exclusive; one is shown and the other set to
        // GONE.
        if (useCompactStats) {
            pairStatsLayout.setVisibility(View.VISIBLE);
            singleStatsLayout.setVisibility(View.GONE);

            pairStat1Text = (TextView) rootView.findViewById(R.id.compact_item_1);
            pairStat2Text = (TextView) rootView.findViewById(R.id.compact_item_2);
            pairStat3Text = (TextView) rootView.findViewById(R.id.compact_item_3);
            pairStat4Text = (TextView) rootView.findViewById(R.id.compact_item_4);
        } else {
            pairStatsLayout.setVisibility(View.GONE);
            singleStatsLayout.setVisibility(View.VISIBLE);

            fieldGoalsRow = (TextView) rootView.findViewById(R.id.total_row_1);
            threePointRow = (TextView) rootView.findViewById(R.id.total_row_2);
            freeThrowRow = (TextView) rootView.findViewById(R.id.total_row_3);
            reboundRow = (TextView) rootView.findViewById(R.id.total_row_4);
            assistRow = (TextView) rootView.findViewById(R.id.total_row_5);
            stealRow = (TextView) rootView.findViewById(R.id.total_row_6);
            blockRow = (TextView) rootView.findViewById(R.id.total_row_7);
            turnoverRow = (TextView) rootView.findViewById(R.id.total_row_8);

            pairStat5Text = (TextView) rootView.findViewById(R.id.pair_item_5);
            pairStat6Text = (TextView) rootView.findViewById(R.id.pair_item_6);
            pairStat7Text = (TextView) rootView.findViewById(R.id.pair_item_7);
            pairStat8Text = (TextView) rootView.findViewById(R.id.pair_item_8);
            pairStat9Text = (TextView) rootView.findViewById(R.id.pair_item_9);
            pairStat10Text = (TextView) rootView.findViewById(R.id.pair_item_10);
            pairStat11Text = (TextView) rootView.findViewById(R.id.pair_item_11);
            pairStat12Text = (TextView) rootView.findViewById(R.id.pair_item_12);
            pairStat13Text = (TextView) rootView.findViewById(R.id.pair_item_13);
            pairStat14Text = (TextView) rootView.findViewById(R.id.pair_item_14);
            pairStat15Text = (TextView) rootView.findViewById(R.id.pair_item_15);
            pairStat16Text = (TextView) rootView.findViewById(R.id.pair_item_16);
            pairStat17Text = (TextView) rootView.findViewById(R.id.pair_item_17);
            pairStat18Text = (TextView) rootView.findViewById(R.id.pair_item_18);
        }
        // 广告内容视图
        adView = rootView.findViewById(R.id.ad_content_code);
        // The ad view may be missing from the layout, so it is checked for null before its
        // visibility is set.
        if (null != adView) {
            // 是否显示广告内容
            if (!AdConfig.showAdView) {
                adView.setVisibility(View.GONE);
            } else {
                adView.setVisibility(View.VISIBLE);
            }
        }

        // The root view is attached as this layout's only child; it must not already have a
        // parent.
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Missed shots of team one (home): free throws, twos and threes attempted but not made.
     */
    private static int homeMisses(RunningMatch match) {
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
     * Fills the views from whichever record the constructor stored, choosing the compact or full
     * rows to match initViews.
     */
    private void bindDetails() {
        if (isHistoryRecord) {
            DisplayHelper.setEmblemImage(playerPhoto, historyEntry.homeLogo);
            playerName.setText(historyEntry.homeName);
            DisplayHelper.setEmblemImage(teamLogo, historyEntry.awayLogo);
            teamName.setText(historyEntry.awayName);

            venueText.setText(DisplayHelper.formatScoreSummary(context.getResources(),
                    historyEntry));
            timeText.setText(DisplayHelper.formatDate(historyEntry.matchDate));
            // Falls back to the match date for the subtitle when matchTime is null or empty.
            if (!"".equals(historyEntry.matchTime) && historyEntry.matchTime != null) {
                subtitleText.setText(""
                        + DisplayHelper.formatTime(historyEntry.matchTime));
            } else {
                subtitleText.setText(""
                        + DisplayHelper.formatTime(historyEntry.matchDate));
            }

            scoreText.setText("" + historyEntry.homeScore);
            assistText.setText("" + historyEntry.awayScore);

            if (useCompactStats) {
                pairStat1Text.setText(historyEntry.teamOneFouls + "");
                pairStat2Text.setText(historyEntry.teamTwoFouls + "");
                pairStat3Text.setText(homeMisses(historyEntry) + "");
                pairStat4Text.setText(awayMisses(historyEntry) + "");
            } else {
                // This row shows the sums twos + threes made per side. Example: home 3 and 5 and
                // away 2 and 4 give formatRatio(8, 6).
                int item1Home = historyEntry.teamOneTwoPointsMade
                        + historyEntry.teamOneThreePointsMade;
                int item1Away = historyEntry.teamTwoTwoPointsMade
                        + historyEntry.teamTwoThreePointsMade;
                fieldGoalsRow.setText(DisplayHelper.formatRatio(item1Home,
                        item1Away));
                // Threes made per side, shown in the three-point row.
                int item2Home = historyEntry.teamOneThreePointsMade;
                int item2Away = historyEntry.teamTwoThreePointsMade;
                threePointRow.setText(DisplayHelper.formatRatio(item2Home,
                        item2Away));
                int item3Home = historyEntry.teamOneFreeThrowsMade;
                int item3Away = historyEntry.teamTwoFreeThrowsMade;
                freeThrowRow.setText(DisplayHelper.formatRatio(item3Home,
                        item3Away));
                int item4Home = historyEntry.teamOneRebounds;
                int item4Away = historyEntry.teamTwoRebounds;
                reboundRow.setText(DisplayHelper.formatRatio(item4Home, item4Away));
                int item5Home = historyEntry.teamOneAssists;
                int item5Away = historyEntry.teamTwoAssists;
                assistRow.setText(DisplayHelper.formatRatio(item5Home, item5Away));
                int item6Home = historyEntry.teamOneSteals;
                int item6Away = historyEntry.teamTwoSteals;
                stealRow.setText(DisplayHelper.formatRatio(item6Home, item6Away));
                int item7Home = historyEntry.teamOneBlocks;
                int item7Away = historyEntry.teamTwoBlocks;
                blockRow.setText(DisplayHelper.formatRatio(item7Home, item7Away));
                int item8Home = historyEntry.teamOneTurnovers;
                int item8Away = historyEntry.teamTwoTurnovers;
                turnoverRow.setText(DisplayHelper.formatRatio(item8Home, item8Away));

                pairStat5Text.setText(historyEntry.teamOneFouls + "");
                pairStat6Text.setText(historyEntry.teamTwoFouls + "");
                pairStat7Text.setText((historyEntry.teamOneTwoPointsMade + historyEntry.teamOneThreePointsMade) + "");
                pairStat8Text.setText((historyEntry.teamTwoTwoPointsMade + historyEntry.teamTwoThreePointsMade) + "");
                pairStat9Text.setText(historyEntry.teamOneTimeouts + "");
                pairStat10Text.setText(historyEntry.teamTwoTimeouts + "");
                pairStat11Text.setText(historyEntry.teamOneOffensiveRebounds + "");
                pairStat12Text.setText(historyEntry.teamTwoOffensiveRebounds + "");
                pairStat13Text.setText(historyEntry.teamOneTechnicalFouls + "");
                pairStat14Text.setText(historyEntry.teamTwoTechnicalFouls + "");
                pairStat15Text.setText(homeMisses(historyEntry) + "");
                pairStat16Text.setText(awayMisses(historyEntry) + "");
                pairStat17Text.setText(historyEntry.teamOneDefensiveRebounds + "");
                pairStat18Text.setText(historyEntry.teamTwoDefensiveRebounds + "");
            }
        } else {

            DisplayHelper.setEmblemImage(playerPhoto, playerEntry.homeLogo);
            playerName.setText(playerEntry.homeName);
            DisplayHelper.setEmblemImage(teamLogo, playerEntry.awayLogo);
            teamName.setText(playerEntry.awayName);

            venueText.setVisibility(View.GONE);

            timeText.setText(DisplayHelper.formatDate(playerEntry.matchDate));
            subtitleText.setText(""
                    + DisplayHelper.formatTime(playerEntry.matchTime));

            scoreText.setText("" + playerEntry.homeScore);

            assistText.setText("" + playerEntry.awayScore);

            if (useCompactStats) {
                pairStat1Text.setText(playerEntry.teamOneFouls + "");
                pairStat2Text.setText(playerEntry.teamTwoFouls + "");
                pairStat3Text.setText(homeMisses(playerEntry) + "");
                pairStat4Text.setText(awayMisses(playerEntry) + "");
            } else {
                int item1Home = playerEntry.teamOneTwoPointsMade
                        + playerEntry.teamOneThreePointsMade;
                int item1Away = playerEntry.teamTwoTwoPointsMade
                        + playerEntry.teamTwoThreePointsMade;
                fieldGoalsRow.setText(DisplayHelper.formatRatio(item1Home,
                        item1Away));
                int item2Home = playerEntry.teamOneThreePointsMade;
                int item2Away = playerEntry.teamTwoThreePointsMade;
                threePointRow.setText(DisplayHelper.formatRatio(item2Home,
                        item2Away));
                int item3Home = playerEntry.teamOneFreeThrowsMade;
                int item3Away = playerEntry.teamTwoFreeThrowsMade;
                freeThrowRow.setText(DisplayHelper.formatRatio(item3Home,
                        item3Away));
                int item4Home = playerEntry.teamOneRebounds;
                int item4Away = playerEntry.teamTwoRebounds;
                reboundRow.setText(DisplayHelper.formatRatio(item4Home, item4Away));
                int item5Home = playerEntry.teamOneAssists;
                int item5Away = playerEntry.teamTwoAssists;
                assistRow.setText(DisplayHelper.formatRatio(item5Home, item5Away));
                int item6Home = playerEntry.teamOneSteals;
                int item6Away = playerEntry.teamTwoSteals;
                stealRow.setText(DisplayHelper.formatRatio(item6Home, item6Away));
                int item7Home = playerEntry.teamOneBlocks;
                int item7Away = playerEntry.teamTwoBlocks;
                blockRow.setText(DisplayHelper.formatRatio(item7Home, item7Away));
                int item8Home = playerEntry.teamOneTurnovers;
                int item8Away = playerEntry.teamTwoTurnovers;
                turnoverRow.setText(DisplayHelper.formatRatio(item8Home, item8Away));

                pairStat5Text.setText(playerEntry.teamOneFouls + "");
                pairStat6Text.setText(playerEntry.teamTwoFouls + "");
                pairStat7Text.setText(item1Home + "");
                pairStat8Text.setText(item1Away + "");
                pairStat9Text.setText(playerEntry.teamOneTimeouts + "");
                pairStat10Text.setText(playerEntry.teamTwoTimeouts + "");
                pairStat11Text.setText(playerEntry.teamOneOffensiveRebounds + "");
                pairStat12Text.setText(playerEntry.teamTwoOffensiveRebounds + "");
                pairStat13Text.setText(playerEntry.teamOneTechnicalFouls + "");
                pairStat14Text.setText(playerEntry.teamTwoTechnicalFouls + "");
                pairStat15Text.setText(homeMisses(playerEntry) + "");
                pairStat16Text.setText(awayMisses(playerEntry) + "");
                pairStat17Text.setText(playerEntry.teamOneDefensiveRebounds + "");
                pairStat18Text.setText(playerEntry.teamTwoDefensiveRebounds + "");
            }
        }
    }

}
