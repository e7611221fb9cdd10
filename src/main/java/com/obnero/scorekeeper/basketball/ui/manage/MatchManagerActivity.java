/*
 * Lists a team's matches, or all matches, on two swipeable pages, with matches in progress first
 * and finished matches second. Row clicks and context-menu picks are routed to the detail,
 * continue, result and delete screens. onCreate builds the pages, lists and listeners. onResume
 * reloads both match lists from the database and installs fresh adapters, which read
 * runningMatches and historyMatches through this activity. The context-menu actions work on
 * selectedPosition, so it has to hold the pressed row's index before a menu item is chosen.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.ui.match.MatchRunningActivity;
import com.obnero.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchManagerActivity extends BasketballBaseActivity {

	private Button backButton;
	private MatchManagerPagerAdapter pagerAdapter;
	List pageViews; // 装ViewPager中各个page的
	ArrayList pageTitles; // 装ViewPager中各个page的title的
	private ViewPager viewPager;

	/*
	 * 当前正在比赛的列表显示
	 */
	ListView runningListView = null;
	private RunningMatchAdapter runningAdapter = null;
	/*
	 * 已经完场的列表显示
	 */
	ListView historyListView = null;
	private HistoryMatchAdapter historyAdapter = null;

	// for context menu
	/*
	 * 进行中的比赛
	 */
	ArrayList runningMatches = null;
	// 已经完场的比赛
	ArrayList historyMatches = null;

	Context context;

	/**
	 * True when the intent carried a teamId other than -1. In that case both lists hold only that
	 * team's matches and the finished page opens first.
	 */
	private boolean hasTeamFilter = false;

	/**
	 * A value of -1 means no team filter was passed.
	 */
	private int teamId = -1;

	/**
	 * Index into runningMatches or historyMatches, depending on which menu is open. It starts at
	 * -1, which is not a valid index.
	 */
	int selectedPosition = -1;

	/**
	 * Maps a record mode (gameType) to its label: 1 amateur, 2 specialty; any other mode gives an
	 * empty string.
	 */
	public static String getRecordModeLabel(Context context, int gameType) {
		String label = "";
		switch (gameType) {
		case 1: {
			label = context.getResources().getString(R.string.amateur_mode);
			break;
		}
		case 2: {
			label = context.getResources().getString(R.string.specialty_mode);
			break;
		}

		}

		return label;
	}

	/**
	 * Opens the running match at pos in MatchRunningActivity, passing the whole serialized
	 * RunningMatch under "runningMatch". The fade animations replace the default transition.
	 */
	final void openRunningMatch(int pos) {
		Intent intent = new Intent();
		Bundle data = new Bundle();

		RunningMatch match = (RunningMatch) runningMatches.get(pos);

		data.putSerializable("runningMatch", match);

		intent.setClass(context, MatchRunningActivity.class);
		intent.putExtras(data);
		context.startActivity(intent);

		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * Opens MatchDetailActivity for the finished match at pos, sent as a serialized HistoryMatch
	 * under "historyMatch".
	 */
	final void openHistoryMatch(int pos) {

		// 跳转到整场的详细数据页面
		HistoryMatch match = (HistoryMatch) historyMatches.get(pos);
		Intent intent = new Intent(context, MatchDetailActivity.class);

		Bundle data = new Bundle();
		data.putSerializable("historyMatch", match);
		intent.putExtras(data);
		context.startActivity(intent);

		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * Redraws the running list after runningMatches changes in place, as it does after the delete
	 * listener removes a match. It does nothing before onResume has created the adapter.
	 */
	public final void refreshRunningList() {
		if (runningAdapter != null) {
			runningAdapter.notifyDataSetChanged();
		}
	}

	public final void refreshHistoryList() {
		if (historyAdapter != null)
			historyAdapter.notifyDataSetChanged();
	}

	/**
	 * Item ids come from the two menu creators: 0 to 2 are running-match actions, 3 to 5 are
	 * finished-match actions, and 6 is cancel, which only closes the menu. Any other id returns
	 * false so normal menu handling continues.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		// Deletion asks for confirmation first; the positive button removes the running match's
		// players, its match row and its records.
		case 0: {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.contextmenu_delete_this_match);
			builder.setMessage(R.string.message_delete_match);
			builder.setCancelable(true);
			builder.setPositiveButton(R.string.clear_all_ok,
					new DeleteRunningMatchListener(this));
			builder.setNegativeButton(R.string.clear_all_cancel,
					new CancelDialogListener(this));
			builder.show();

			break;
		}
		// Shows the running match's statistics in the same detail screen used for finished
		// matches, keyed "runningMatch" instead of "historyMatch".
		case 1: {
			// 跳转到整场的详细数据页面
			RunningMatch match = (RunningMatch) runningMatches.get(selectedPosition);

			Intent intent = new Intent(context, MatchDetailActivity.class);

			Bundle data = new Bundle();
			data.putSerializable("runningMatch", match);

			intent.putExtras(data);

			context.startActivity(intent);
			this.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);

			break;
		}
		case 2: {
			openRunningMatch(selectedPosition);
			break;
		}
		case 3: {

			AlertDialog.Builder builder = new AlertDialog.Builder(context);

			builder.setTitle(R.string.contextmenu_delete_this_match);
			builder.setMessage(R.string.message_delete_match);
			builder.setCancelable(true);
			builder.setPositiveButton(R.string.clear_all_ok,
					new DeleteConfirmListener(this));
			builder.setNegativeButton(R.string.clear_all_cancel,
					new DismissDialogListener(this));
			builder.show();

			break;
		}
		case 4: {
			openHistoryMatch(selectedPosition);
			break;
		}
		// Opens the finished match's result screen rather than its detail screen.
		case 5: {
			Intent intent = new Intent();
			Bundle data = new Bundle();

			HistoryMatch match = (HistoryMatch) historyMatches.get(selectedPosition);

			data.putSerializable("historyMatch", match);

			intent.setClass(context, MatchHistoryActivity.class);
			intent.putExtras(data);
			context.startActivity(intent);

			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		}
		case 6: {
			break;
		}
		default:
			handled = false;

		}
		return handled;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.match_manager_pager);

		teamId = getIntent().getIntExtra("teamId", -1);
		if (teamId != -1)
			hasTeamFilter = true;

		// Stored so the adapters and dialogs can read activity.context.
		context = this;

		backButton = (Button) this.findViewById(R.id.match_manager_ok);

		this.viewPager = (ViewPager) findViewById(R.id.pager);
		LayoutInflater inflater = getLayoutInflater();

		// Both pages inflate the same panel layout, so each ListView is looked up inside its own
		// page rather than through the activity.
		View runningPage = inflater.inflate(R.layout.match_manager_panel, null);
		View historyPage = inflater.inflate(R.layout.match_manager_panel, null);

		runningListView = (ListView) runningPage
				.findViewById(R.id.match_manager_match_list);

		historyListView = (ListView) historyPage
				.findViewById(R.id.match_manager_match_list);

		// 装需要显示的各个子页面对应View对象的数组
		this.pageViews = new ArrayList();
		this.pageViews.add(runningPage);
		this.pageViews.add(historyPage);

		// 每个页面的Title数据
		this.pageTitles = new ArrayList();
		this.pageTitles.add(ResourceUtils.getString(context,
				R.string.tab_text_on_match));
		this.pageTitles.add(ResourceUtils.getString(context,
				R.string.tab_text_completed_match));

		// The pager adapter reads pageViews and pageTitles from this activity, so both lists must
		// be filled before setAdapter.
		this.pagerAdapter = new MatchManagerPagerAdapter(this);

		this.viewPager.setAdapter(this.pagerAdapter);

		if (this.hasTeamFilter) { // 决策显示哪个tab，默认显示正在进行
			// Index 1 is the finished-match page, the second view added above.
			this.viewPager.setCurrentItem(1);
		}

		backButton.setOnClickListener(new BackClickListener(this));
		runningListView.setOnItemClickListener(new ContinueMatchClickListener(this));
		historyListView.setOnItemClickListener(new CompletedMatchClickListener(this));

		runningListView.setOnItemLongClickListener(new PendingMatchLongClickListener(this));
		historyListView
				.setOnItemLongClickListener(new CompletedMatchLongClickListener(this));
		this.runningListView.setOnCreateContextMenuListener(new RunningContextMenuCreator(this));
		this.historyListView.setOnCreateContextMenuListener(new HistoryContextMenuCreator(this));

	}

	@Override
	protected void onDestroy() {

		// Each adapter is detached from its list view before the references are cleared, and the
		// match lists are dropped last.
		this.runningAdapter = null;
		this.runningListView.setAdapter(null);
		this.runningListView = null;

		this.historyAdapter = null;
		this.historyListView.setAdapter(null);
		this.historyListView = null;

		this.pageViews = null;

		this.pagerAdapter = null;

		this.viewPager.setAdapter(null);
		this.viewPager = null;

		this.runningMatches = null;
		this.historyMatches = null;

		super.onDestroy();

	}

	@Override
	protected void onResume() {
		// The lists reload on every resume, so matches added or finished on other screens appear
		// when the user returns here.
		if (this.hasTeamFilter) {
			this.runningMatches = (ArrayList) RunningMatch.queryByTeam(
					database, teamId);
			this.historyMatches = (ArrayList) HistoryMatch.queryByTeam(
					database, teamId);
		} else {
			this.runningMatches = (ArrayList) RunningMatch.queryAll(database);
			this.historyMatches = (ArrayList) HistoryMatch.queryAll(database);
		}

		// New adapters are made each time because they read the freshly assigned lists through the
		// activity. Setting them on the list views redraws both pages.
		this.runningAdapter = null;
		this.runningAdapter = new RunningMatchAdapter(this, this);

		this.historyAdapter = null;
		this.historyAdapter = new HistoryMatchAdapter(this, this);

		this.runningListView.setAdapter(this.runningAdapter);
		this.historyListView.setAdapter(this.historyAdapter);

		super.onResume();
	}

}
