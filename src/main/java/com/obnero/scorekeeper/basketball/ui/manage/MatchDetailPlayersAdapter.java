/*
 * Supplies the rows of a player table built from a list of RunningPlayer objects. getView inflates
 * one of two row layouts depending on the owning layout's isBasicMode and keeps a PlayerRowHolder
 * in each row's tag. It looks up each TextView once and caches it in that holder. Points, rebounds
 * and fouls are always written; the other counts and the shooting ratios are written only in full
 * mode. Each row's background is picked from its position so the rows draw as one card.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;

/**
 * 球员表格的行数据适配器
 */
final class MatchDetailPlayersAdapter extends BaseAdapter {

    /**
     * Owner of the table; supplies the context for the inflater and the isBasicMode flag read in
     * getView.
     */
    final MatchDetailPlayersDataLayout layout;

    /**
     * Raw list; getView casts each entry to RunningPlayer, so any other element type fails at that
     * cast.
     */
    private ArrayList players;

    private LayoutInflater inflater;

    MatchDetailPlayersAdapter(final MatchDetailPlayersDataLayout layout,
                              ArrayList players) {
        super();
        this.layout = layout;
        this.players = players;
        inflater = LayoutInflater.from(layout.context);
    }

    @Override
    public final int getCount() {
        return players.size();
    }

    @Override
    public final Object getItem(int position) {
        return players.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the row id, so ids do not follow a player if the list order
        // changes.
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        RunningPlayer player = (RunningPlayer) getItem(position);
        View rootView;
        PlayerRowHolder row = null;
        // A new row is built when there is nothing to recycle or the recycled view carries no
        // holder; otherwise the holder from the tag is reused.
        if (view == null || view.getTag() == null) {
            // The basic layout has no assist, steal, block, turnover or shooting columns; those
            // lookups below run only when isBasicMode is false.
            if (layout.isBasicMode) {
                rootView = inflater.inflate(R.layout.history_players_row_2, null);
            } else {
                rootView = inflater.inflate(R.layout.history_players_row, null);
            }
            // The holder keeps rootView so later lookups search only this row.
            row = new PlayerRowHolder(layout, rootView);
            rootView.setTag(row);
            view = rootView;
        } else {
            row = ((PlayerRowHolder) view.getTag());
        }

        // Each view is looked up once per row and cached in the holder, so recycled rows skip
        // findViewById.
        if (row.playerPhoto == null)
            row.playerPhoto = (ImageView) row.rootView.findViewById(R.id.history_player_photo);
        ImageView playerPhoto = row.playerPhoto;

        if (row.nameText == null)
            row.nameText = (TextView) row.rootView.findViewById(R.id.history_player_name);
        TextView nameText = row.nameText;

        if (row.pointsText == null)
            row.pointsText = (TextView) row.rootView.findViewById(R.id.text_player_one_points);
        TextView pointsText = row.pointsText;

        if (row.reboundsText == null)
            row.reboundsText = (TextView) row.rootView.findViewById(R.id.text_player_rebounds);
        TextView reboundsText = row.reboundsText;

        if (row.foulsText == null)
            row.foulsText = (TextView) row.rootView.findViewById(R.id.text_player_fouls);
        TextView foulsText = row.foulsText;


        DisplayHelper.setImage(playerPhoto, player.playerIcon);
        nameText.setText(player.name);
        // Appending an empty string turns the int into text, so setText does not treat the number
        // as a string resource id.
        pointsText.setText(player.point + "");
        reboundsText.setText(player.rebounds + "");
        foulsText.setText(player.fouls + "");

        if (!layout.isBasicMode) {

            if (row.assistsText == null)
                row.assistsText = (TextView) row.rootView.findViewById(R.id.text_player_assists);
            TextView assistsText = row.assistsText;

            if (row.stealsText == null)
                row.stealsText = (TextView) row.rootView.findViewById(R.id.text_player_steals);
            TextView stealsText = row.stealsText;

            if (row.blocksText == null)
                row.blocksText = (TextView) row.rootView.findViewById(R.id.text_player_blocks);
            TextView blocksText = row.blocksText;

            if (row.turnoversText == null)
                row.turnoversText = (TextView) row.rootView.findViewById(R.id.text_player_turnovers);
            TextView turnoversText = row.turnoversText;

            if (row.threePointsText == null)
                row.threePointsText = (TextView) row.rootView.findViewById(R.id.text_player_three_points);
            TextView threePointsText = row.threePointsText;

            if (row.freeThrowsText == null)
                row.freeThrowsText = (TextView) row.rootView.findViewById(R.id.text_player_free_throws);
            TextView freeThrowsText = row.freeThrowsText;

            if (row.fieldGoalsText == null)
                row.fieldGoalsText = (TextView) row.rootView.findViewById(R.id.text_player_field_goals);
            TextView fieldGoalsText = row.fieldGoalsText;


            assistsText.setText(player.assists + "");
            stealsText.setText(player.steals + "");
            blocksText.setText(player.blockShots + "");
            turnoversText.setText(player.turnovers + "");
            threePointsText.setText(player.threePointsHit
                    + "/" + player.threePoints);
            freeThrowsText.setText(player.onePointsHit + "/"
                    + player.onePoints);
            // Field goals combine twos and threes: 4 of 9 twos and 2 of 5 threes show as 6/14.
            int fieldGoalsMade = player.twoPointsHit
                    + player.threePointsHit;
            int fieldGoalsAttempted = player.twoPoints + player.threePoints;
            fieldGoalsText.setText(fieldGoalsMade + "/" + fieldGoalsAttempted);
        }

        // Rows get top, middle and bottom card backgrounds: with three rows, positions 0, 1 and 2
        // get top, middle and bottom.
        int max = getCount();
        if (position == 0) {
            view.setBackgroundResource(R.drawable.bg_card_content_top_dark);
        } else if (position == max - 1) {
            view.setBackgroundResource(R.drawable.bg_card_content_bottom_dark);
        } else {
            view.setBackgroundResource(R.drawable.bg_card_content_middle_dark);
        }
        // A single row first gets the top background at position 0, and this then replaces it with
        // the standalone card.
        if (max == 1)
            view.setBackgroundResource(R.drawable.bg_card_content_dark);
        return view;
    }

}
