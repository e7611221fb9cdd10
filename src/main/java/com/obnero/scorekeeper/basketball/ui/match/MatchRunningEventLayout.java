/*
 * Lists the event records of a running match. init must be called first: it keeps the match and
 * both teams' player maps, opens a readable database, and sets up the ListView with a load-more
 * footer, an adapter over records, a context menu and long-click handling, and shows or hides the
 * banner from AdConfig. startRefresh runs an EventLoadTask unless one is still held, cancelTasks
 * cancels the refresh and load-more tasks, and notifyChanged redraws the list.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchRunningEventLayout extends RelativeLayout {
	
	/**
	 * The adapter gets this same list, so changes to it appear after notifyChanged.
	 */
	public ArrayList records;
	
	// controls
	ListView eventList = null;
	private EventRecordAdapter adapter;
	View footerView;
	Button loadMoreButton;
	
	// data
	SQLiteDatabase database;
	Context context;
	RunningMatch match;
	HashMap awayPlayers ;
	HashMap homePlayers ;
	
	/**
	 * -1 means no row is selected.
	 */
	int selectedPosition = -1;
	private boolean initialized = false;
	
	// event task refresher
	EventLoadTask refreshTask = null;
	LoadMoreTask loadMoreTask = null;
	
	int page = 1;
	
	private LayoutInflater inflater;
	private View exchangeBanner;
	
	public MatchRunningEventLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
	}

	public MatchRunningEventLayout(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);	
	}

	/**
	 * Once the reference is dropped, the next startRefresh creates a new task. A task that
	 * finished without being cancelled blocks new refreshes until this is called.
	 */
	static void clearRefreshTask(MatchRunningEventLayout layout){
		layout.refreshTask = null;
	}

	public final int getSelectedPosition(){
		return selectedPosition;
	}
	
	/**
	 * initialize the data members and set up the event list with its footer view
	 * @param context the context
	 * @param match the match bean
	 * @param awayPlayers the away team's running players
	 * @param homePlayers the home team's running players
	 */
	public final void init(Context context, RunningMatch match, HashMap awayPlayers, HashMap homePlayers){
		this.context = context;		
		this.match = match;
		this.awayPlayers = awayPlayers;
		this.homePlayers = homePlayers; 
		
		// A new helper and database are opened on every init call.
		database = new DatabaseHelper(context).getReadableDatabase();
		
		records = new ArrayList();
		
		eventList = (ListView) findViewById(R.id.background_fore_list);
		footerView = (View) inflater.inflate(R.layout.match_footer, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.add_event_button);
		loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
		
		// The footer is added before setAdapter, which older Android versions require.
		eventList.addFooterView(footerView);
		adapter = new EventRecordAdapter(this, match, this.records);

		eventList.setAdapter(adapter);

		eventList.setOnCreateContextMenuListener(new EventContextMenuListener(this));
		eventList.setOnItemLongClickListener(new EventItemLongClickListener(this));
		
		exchangeBanner = (View) findViewById(R.id.ad_banner_layout);
		// The banner is optional in the layout, so a missing view is skipped.
		if(exchangeBanner!=null){
			if(!AdConfig.showAdView){
				exchangeBanner.setVisibility(View.GONE);
			} else{
				exchangeBanner.setVisibility(View.VISIBLE);
			}
		}
		
		initialized = true;
	}
	
	public final void startRefresh(){
		
		// Runs a new task only when none is held or the held one was cancelled.
		if(refreshTask==null || refreshTask.isCancelled() ){
			refreshTask = new EventLoadTask(this,context);
			refreshTask.execute();
		} 

	}
	
	public final void cancelTasks(){
		// cancel(true) may interrupt running work; the cancelled task stays referenced until
		// startRefresh replaces it.
		if(refreshTask!=null && ! refreshTask.isCancelled() ){
			refreshTask.cancel(true);
		}
		if(loadMoreTask!=null && ! loadMoreTask.isCancelled() ){
			loadMoreTask.cancel(true);
		}
	}
	
	public final void notifyChanged(){
		// Before init there is no adapter, so the call is a no-op.
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}
	
	public final boolean isInitialized(){
		return this.initialized;
	}
	
}
