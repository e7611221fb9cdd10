package com.obnero.scorekeeper.basketball.ui.manage;

import android.os.AsyncTask;

import com.obnero.scorekeeper.basketball.player.HistoryRecord;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.util.ToastUtils;

import java.util.ArrayList;

final class LoadEventsTask extends AsyncTask {
    LoadEventsTask(MatchHistoryEventLayout layout) {
         super();
         this.layout = layout;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // The page counter is advanced before the query, so page 1 is the first one loaded and a
        // failed query still consumes a page number.
        ArrayList arraylist = (ArrayList) HistoryRecord.queryPage(layout.database, layout.historyMatch.id, ++layout.page);
        for(int i = 0; i < arraylist.size(); i++)
            ((HistoryRecord)arraylist.get(i)).attach(RunningMatch.fromHistory(layout.historyMatch), layout.playerNames, layout.playerIcons);

        return arraylist;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ArrayList arraylist = (ArrayList)obj;
        // New rows are appended so earlier pages stay in place; a page shorter than ten hides the
        // footer and ends further loading.
        layout.events.addAll(arraylist);
        // 少于一页（10 条）说明已没有更多记录
        if(arraylist.size() < 10)
        {
            layout.footerView.setVisibility(8);
            ToastUtils.show(layout.context, 0x7f0800b2);
        }
        layout.refresh();
        // Re-enabled only after the list is updated, so a second tap cannot start an overlapping
        // load.
        layout.loadMoreButton.setEnabled(true);
    }

    final MatchHistoryEventLayout layout;
}
