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
     * Builds the view from a RunningMatch; layoutType 1 selects the compact four-item layout, any
     * other value the full layout.
     */
    public PlayerDataLayout(Context context,
                            RunningMatch historyEntry, View rootView) {
        super(context);
        this.context = context;
        this.historyEntry = historyEntry;
        this.rootView = rootView;
        isHistoryRecord = true;
        if (historyEntry.layoutType == 1) {
            useCompactStats = true;
        } else {
            useCompactStats = false;
        }

        initViews();
        bindDetails();
    }

    /**
     * Builds the view from a HistoryMatch; this path hides the venue line and has no
     * field-goals-made pair.
     */
    public PlayerDataLayout(Context context,
                            HistoryMatch playerEntry, View rootView) {
        super(context);
        this.context = context;
        this.playerEntry = playerEntry;
        this.rootView = rootView;
        isHistoryRecord = false;
        if (playerEntry.layoutType == 1) {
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
        addView(rootView);
    }

    /**
     * Fills the views from whichever record the constructor stored, choosing the compact or full
     * rows to match initViews.
     */
    private void bindDetails() {
        if (isHistoryRecord) {
            DisplayHelper.setEmblemImage(playerPhoto, historyEntry.playerIcon);
            playerName.setText(historyEntry.playerName);
            DisplayHelper.setEmblemImage(teamLogo, historyEntry.teamIcon);
            teamName.setText(historyEntry.teamName);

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

            scoreText.setText("" + historyEntry.score);
            assistText.setText("" + historyEntry.assistCount);

            if (useCompactStats) {
                pairStat1Text.setText(historyEntry.points + "");
                pairStat2Text.setText(historyEntry.fouls + "");
                pairStat3Text.setText(historyEntry.homeMisses + "");
                pairStat4Text.setText(historyEntry.awayMisses + "");
            } else {
                // This row shows the sums freeThrows + assists per side. Example: home 3 and 5 and
                // away 2 and 4 give formatRatio(8, 6).
                int item1Home = historyEntry.homeFreeThrows
                        + historyEntry.homeAssists;
                int item1Away = historyEntry.awayFreeThrows
                        + historyEntry.awayAssists;
                fieldGoalsRow.setText(DisplayHelper.formatRatio(item1Home,
                        item1Away));
                // Rebounds plus steals per side, shown in the three-point row.
                int item2Home = historyEntry.homeRebounds
                        + historyEntry.homeSteals;
                int item2Away = historyEntry.awayRebounds
                        + historyEntry.awaySteals;
                threePointRow.setText(DisplayHelper.formatRatio(item2Home,
                        item2Away));
                int item3Home = historyEntry.homeFreeThrows;
                int item3Away = historyEntry.awayFreeThrows;
                freeThrowRow.setText(DisplayHelper.formatRatio(item3Home,
                        item3Away));
                int item4Home = historyEntry.homeRebounds;
                int item4Away = historyEntry.awayRebounds;
                reboundRow.setText(DisplayHelper.formatRatio(item4Home, item4Away));
                int item5Home = historyEntry.homeAssists;
                int item5Away = historyEntry.awayAssists;
                assistRow.setText(DisplayHelper.formatRatio(item5Home, item5Away));
                int item6Home = historyEntry.homeSteals;
                int item6Away = historyEntry.awaySteals;
                stealRow.setText(DisplayHelper.formatRatio(item6Home, item6Away));
                int item7Home = historyEntry.homeBlocks;
                int item7Away = historyEntry.awayBlocks;
                blockRow.setText(DisplayHelper.formatRatio(item7Home, item7Away));
                int item8Home = historyEntry.homeTurnovers;
                int item8Away = historyEntry.awayTurnovers;
                turnoverRow.setText(DisplayHelper.formatRatio(item8Home, item8Away));

                pairStat5Text.setText(historyEntry.points + "");
                pairStat6Text.setText(historyEntry.fouls + "");
                pairStat7Text.setText(historyEntry.homeFieldGoalsMade + "");
                pairStat8Text.setText(historyEntry.awayFieldGoalsMade + "");
                pairStat9Text.setText(historyEntry.homeTimeouts + "");
                pairStat10Text.setText(historyEntry.awayTimeouts + "");
                pairStat11Text.setText(historyEntry.homeDunks + "");
                pairStat12Text.setText(historyEntry.awayDunks + "");
                pairStat13Text.setText(historyEntry.homeFlagrantFouls + "");
                pairStat14Text.setText(historyEntry.awayFlagrantFouls + "");
                pairStat15Text.setText(historyEntry.homeMisses + "");
                pairStat16Text.setText(historyEntry.awayMisses + "");
                pairStat17Text.setText(historyEntry.homeEjections + "");
                pairStat18Text.setText(historyEntry.awayEjections + "");
            }
        } else {

            DisplayHelper.setEmblemImage(playerPhoto, playerEntry.playerIcon);
            playerName.setText(playerEntry.playerName);
            DisplayHelper.setEmblemImage(teamLogo, playerEntry.teamIcon);
            teamName.setText(playerEntry.teamName);

            venueText.setVisibility(View.GONE);

            timeText.setText(DisplayHelper.formatDate(playerEntry.matchDate));
            subtitleText.setText(""
                    + DisplayHelper.formatTime(playerEntry.matchTime));

            scoreText.setText("" + playerEntry.score);

            assistText.setText("" + playerEntry.assistCount);

            if (useCompactStats) {
                pairStat1Text.setText(playerEntry.points + "");
                pairStat2Text.setText(playerEntry.fouls + "");
                pairStat3Text.setText(playerEntry.homeMisses + "");
                pairStat4Text.setText(playerEntry.awayMisses + "");
            } else {
                int item1Home = playerEntry.homeFreeThrows
                        + playerEntry.homeAssists;
                int item1Away = playerEntry.awayFreeThrows
                        + playerEntry.awayAssists;
                fieldGoalsRow.setText(DisplayHelper.formatRatio(item1Home,
                        item1Away));
                int item2Home = playerEntry.homeRebounds
                        + playerEntry.homeSteals;
                int item2Away = playerEntry.awayRebounds
                        + playerEntry.awaySteals;
                threePointRow.setText(DisplayHelper.formatRatio(item2Home,
                        item2Away));
                int item3Home = playerEntry.homeFreeThrows;
                int item3Away = playerEntry.awayFreeThrows;
                freeThrowRow.setText(DisplayHelper.formatRatio(item3Home,
                        item3Away));
                int item4Home = playerEntry.homeRebounds;
                int item4Away = playerEntry.awayRebounds;
                reboundRow.setText(DisplayHelper.formatRatio(item4Home, item4Away));
                int item5Home = playerEntry.homeAssists;
                int item5Away = playerEntry.awayAssists;
                assistRow.setText(DisplayHelper.formatRatio(item5Home, item5Away));
                int item6Home = playerEntry.homeSteals;
                int item6Away = playerEntry.awaySteals;
                stealRow.setText(DisplayHelper.formatRatio(item6Home, item6Away));
                int item7Home = playerEntry.homeBlocks;
                int item7Away = playerEntry.awayBlocks;
                blockRow.setText(DisplayHelper.formatRatio(item7Home, item7Away));
                int item8Home = playerEntry.homeTurnovers;
                int item8Away = playerEntry.awayTurnovers;
                turnoverRow.setText(DisplayHelper.formatRatio(item8Home, item8Away));

                // Unlike the RunningMatch path, pairStat7Text and pairStat8Text are left unset
                // here.
                pairStat5Text.setText(playerEntry.points + "");
                pairStat6Text.setText(playerEntry.fouls + "");
                pairStat9Text.setText(playerEntry.homeTimeouts + "");
                pairStat10Text.setText(playerEntry.awayTimeouts + "");
                pairStat11Text.setText(playerEntry.homeDunks + "");
                pairStat12Text.setText(playerEntry.awayDunks + "");
                pairStat13Text.setText(playerEntry.homeFlagrantFouls + "");
                pairStat14Text.setText(playerEntry.awayFlagrantFouls + "");
                pairStat15Text.setText(playerEntry.homeMisses + "");
                pairStat16Text.setText(playerEntry.awayMisses + "");
                pairStat17Text.setText(playerEntry.homeEjections + "");
                pairStat18Text.setText(playerEntry.awayEjections + "");
            }
        }
    }

}
