/*
 * Starts a match from the ready screen. The background step counts on-court players for both sides
 * and, when the counts allow, saves the match and lineups. It then either opens the running screen
 * or turns the pager to the side that needs fixing. The start button is disabled and relabelled
 * before the work and re-enabled only on failure, since the activity finishes on success. Every
 * run logs a start_match event with the chosen modes.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obnero.betteros.task.BaseTask;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.util.PrefUtils;
import com.obnero.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

final class StartMatchTask extends BaseTask {
    
    final MatchReadyAcitivity activity;

    /**
     * Set in the background step and read in onPostExecute to choose the message and the page.
     */
    int homeCount = 0;
    int awayCount = 0;

    public StartMatchTask(MatchReadyAcitivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        boolean canStart = true;
        homeCount = activity.playerLayoutA.countOnCourt();
        awayCount = activity.playerLayoutB.countOnCourt();

        // Both sides need at least one player and equal counts: 5 against 4 fails, while 3 against
        // 3 passes.
        if (homeCount == 0 || awayCount == 0 || homeCount != awayCount) {
            canStart = false;
        }

        if (canStart) {
            activity.teamLayout.saveMatch();
            activity.saveLineups();
        }

        return canStart;
    }

    @Override
    protected final void onPostExecute(Object result) {
        boolean canStart = (Boolean) result;

        if (canStart) {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            intent.setClass(activity.context, MatchRunningActivity.class);
            b.putSerializable("runningMatch", activity.match);
            intent.putExtras(b);
            activity.context.startActivity(intent);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            activity.finish();
        } else {
            // Home problems open page 0 and away problems page 2. With unequal counts the smaller
            // side's page opens, so home 4 against away 5 shows page 0.
            if (homeCount == 0 && awayCount == 0) {
                ToastUtils.show(activity.context, R.string.match_court_three_on_court);
                activity.pager.setCurrentItem(0);
            } else if (homeCount == 0) {
                ToastUtils.show(activity.context, R.string.match_court_home_on_court);
                activity.pager.setCurrentItem(0);
            } else if (awayCount == 0) {
                ToastUtils.show(activity.context, R.string.match_court_away_on_court);
                activity.pager.setCurrentItem(2);
            } else if (homeCount != awayCount) {
                ToastUtils.show(activity.context, R.string.match_court_three_on_court);
                if (homeCount < awayCount) {
                    activity.pager.setCurrentItem(0);
                } else {
                    activity.pager.setCurrentItem(2);
                }
            }
            activity.startButton.setEnabled(true);
            activity.startButton.setText(R.string.match_go);
        }

        Map<String, String> map = new HashMap<String, String>();
        // A missing mode is logged as -1, and the custom quarter values are logged only when the
        // match mode is 3.
        int matchMode = PrefUtils.getInt(activity.context, "match_mode", -1);
        map.put("match_mode", "" + matchMode);
        int recordMode = PrefUtils.getInt(activity.context, "record_mode", -1);
        map.put("record_mode", "" + recordMode);

        if (matchMode == 3) {
            map.put("custom_quarter", "" + PrefUtils.getInt(activity.context, "custom_quarter", -1));
            map.put("custom_quarter_time", "" + PrefUtils.getInt(activity.context, "custom_quarter_time", -1));
        }

        MobclickAgent.onEvent(activity.context, "start_match", map);
    }

    @Override
    protected final void onPreExecute() {
        activity.startButton.setEnabled(false);
        activity.startButton.setText(R.string.match_preparing);
    }

}
