/*
 * Shows a player's honour badges on MatchDetailSinglePlayerActivity when the task finishes; the
 * background step only defers to BaseTask. onPostExecute reads the activity's isRunningMatchPage,
 * hasNoStats and honours. For each badge it takes the next ImageView from nextHonourIcon, sets a
 * drawable, makes the view visible and adds one to honourIndex, so honourIndex ends up counting
 * the icons placed.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obnero.betteros.task.BaseTask;
import com.obnero.scorekeeper.basketball.R;

final class HonourIconsTask extends BaseTask {

    final MatchDetailSinglePlayerActivity activity;

    protected final Object doInBackground(Object[] params) {
        return super.doInBackground(params);
    }


    protected final void onCancelled() {
        super.onCancelled();
    }

    protected final void onPostExecute(Object obj) {
        // On the running-match page nothing is drawn, and this return also skips
        // super.onPostExecute.
        if (activity.isRunningMatchPage)
            return;

        // A player with no stats gets the overtime badge alone, none of the others.
        if (MatchDetailSinglePlayerActivity.hasNoStats(activity)) {
            ImageView icon = MatchDetailSinglePlayerActivity.nextHonourIcon(activity);
            icon.setImageResource(R.drawable.overtime);
            icon.setVisibility(View.VISIBLE);
            activity.honourIndex += 1;
        } else {
            // With no honours array the method returns before super.onPostExecute; otherwise the
            // array must hold at least five entries, since indexes 0 to 4 are read.
            if (activity.honours == null)
                return;

            // Badges go in a fixed order: triple double, double double, record, condor, slam dunk.
            // If only flags 1 and 4 are true, two icons appear and honourIndex rises by 2.
            if (activity.honours[0]) {
                ImageView icon = MatchDetailSinglePlayerActivity.nextHonourIcon(activity);
                icon.setImageResource(R.drawable.triple_double);
                icon.setVisibility(View.VISIBLE);
                activity.honourIndex += 1;
            }
            if (activity.honours[1]) {
                ImageView icon = MatchDetailSinglePlayerActivity.nextHonourIcon(activity);
                icon.setImageResource(R.drawable.double_double);
                icon.setVisibility(View.VISIBLE);
                activity.honourIndex += 1;
            }
            if (activity.honours[2]) {
                ImageView icon = MatchDetailSinglePlayerActivity.nextHonourIcon(activity);
                icon.setImageResource(R.drawable.record_chest);
                icon.setVisibility(View.VISIBLE);
                activity.honourIndex += 1;
            }
            if (activity.honours[3]) {
                ImageView icon = MatchDetailSinglePlayerActivity.nextHonourIcon(activity);
                icon.setImageResource(R.drawable.condor);
                icon.setVisibility(View.VISIBLE);
                activity.honourIndex += 1;
            }
            if (activity.honours[4]) {
                ImageView icon = MatchDetailSinglePlayerActivity.nextHonourIcon(activity);
                icon.setImageResource(R.drawable.slam_dunk);
                icon.setVisibility(View.VISIBLE);
                activity.honourIndex += 1;
            }
        }

        // Reached only when neither early return fires.
        super.onPostExecute(obj);
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }

    protected final void onProgressUpdate(Object[] params) {
        super.onProgressUpdate(params);
    }

    HonourIconsTask(MatchDetailSinglePlayerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
