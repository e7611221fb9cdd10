/*
 * Lists the recorded events of one finished match, a page at a time, with a load-more footer.
 * setup has to run first: it stores the match and the two player maps, opens the database, creates
 * the shared events list and wires the list, footer and adapter. loadEvents then fills events with
 * page 1 from HistoryRecord.queryPage, and refresh tells the adapter to redraw.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.HistoryRecord;
import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchHistoryEventLayout extends LinearLayout {

	private LayoutInflater inflater;

	Context context;
	HistoryMatch historyMatch;
	HashMap awayPlayers;
	HashMap homePlayers;

	private ListView eventList = null;

	private int lastPosition = -1;

	public ArrayList events;

	View footerView;
	Button loadMoreButton;

	private EventAdapter adapter;

	/**
	 * Page number passed to queryPage; loadEvents always resets it to 1.
	 */
	int page = 1;

	SQLiteDatabase database;

	public MatchHistoryEventLayout(Context context) {
		super(context);
		this.inflater = LayoutInflater.from(context);
	}

	public MatchHistoryEventLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Requires setup first, because database, historyMatch, events and footerView are all set
	 * there.
	 */
	public final void loadEvents() {

		this.page = 1;
		
		
		ArrayList<HistoryRecord> list = (ArrayList<HistoryRecord>) HistoryRecord.queryPage(database,
				historyMatch.id, page);

		// A null or empty result returns early and leaves whatever events and footer state were
		// already shown.
		if (null == list || 0 == list.size()) {
			return;
		}

		for (int i = 0; i < list.size(); i++) {
			// Each record is attached to a the history match, plus the away
			// and home player maps.
			list.get(i).attach(historyMatch,
					awayPlayers, homePlayers);
		}

		// The list is updated in place because the adapter holds this same ArrayList.
		events.clear();
		events.addAll(list);

		// The footer is shown only when a full 10 rows came back; fewer means no more pages.
		if (list.size() < 10)
			this.footerView.setVisibility(View.GONE);
		else
			this.footerView.setVisibility(View.VISIBLE);

		refresh();
	}

	/**
	 * Creates a new events list and adds a footer on each call, so it is meant to run once per
	 * layout.
	 */
	public final void setup(Context newContext, HistoryMatch newHistoryMatch,
			HashMap newAwayPlayers, HashMap newHomePlayers) {
		this.awayPlayers = newAwayPlayers;
		this.homePlayers = newHomePlayers;
		this.context = newContext;
		this.historyMatch = newHistoryMatch;

		DatabaseHelper databaseHelper = new DatabaseHelper(this.context);
		this.database = databaseHelper.getReadableDatabase();

		this.events = new ArrayList();

		this.eventList = (ListView) findViewById(R.id.eventList);

		this.footerView = this.inflater.inflate(
				R.layout.activity_page_match_history_footer_refresh, null);
		this.loadMoreButton = (Button) this.footerView
				.findViewById(R.id.refresh_button);

		this.loadMoreButton.setOnClickListener(new ReloadClickListener(this));

		// The footer is added before setAdapter, as older ListView versions require.
		eventList.addFooterView(this.footerView);

		this.adapter = new EventAdapter(this, this.historyMatch, this.events);
		eventList.setAdapter(this.adapter);

	}

	/**
	 * Does nothing before setup, when no adapter exists yet.
	 */
	public final void refresh() {
		if (null != adapter) {
			adapter.notifyDataSetChanged();
		}
	}

}
