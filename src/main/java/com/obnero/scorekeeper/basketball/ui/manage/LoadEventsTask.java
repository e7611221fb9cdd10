/*
 * Loads the next page of event records for a match history screen off the UI thread and links each
 * record to the match and both rosters. It then appends the page to the layout's event list and
 * refreshes the view.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.os.AsyncTask;
import android.view.View;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.HistoryRecord;
import com.obnero.util.ToastUtils;

import java.util.ArrayList;

final class LoadEventsTask extends AsyncTask {
    LoadEventsTask(MatchHistoryEventLayout layout) {
         super();
         this.layout = layout;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        // The pre-increment bumps the layout's shared page counter before the query, so each run
        // requests the page after the last one.
        ArrayList records = (ArrayList) HistoryRecord.queryPage(layout.database, layout.historyMatch.id, ++layout.page);
        for(int i = 0; i < records.size(); i++)
            ((HistoryRecord)records.get(i)).attach(layout.historyMatch, layout.awayPlayers, layout.homePlayers);

        return records;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ArrayList records = (ArrayList)obj;
        layout.events.addAll(records);
        // 少于一页（10 条）说明已没有更多记录
        if(records.size() < 10)
        {
            layout.footerView.setVisibility(View.GONE);
            ToastUtils.show(layout.context, R.string.end);
        }
        layout.refresh();
        layout.loadMoreButton.setEnabled(true);
    }

    final MatchHistoryEventLayout layout;
}
