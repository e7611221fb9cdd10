/*
 * Shows two player lists as pages of a ViewPager. The first page is filled from Player.queryAll
 * and the second from players whose team id is -1. refreshLists rebuilds both adapters from the
 * database. It runs on create, when a child screen returns needRefresh and after a delete. Context
 * menu choices act on the row at selectedIndex. Team changes go through a TeamPickerDialog whose
 * callback writes the team onto selectedPlayer.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.team.TeamListRefreshCallback;
import com.obnero.scorekeeper.basketball.ui.team.TeamPickerDialog;
import com.obnero.scorekeeper.basketball.ui.team.TeamSelectCallback;
import com.obnero.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerManagerActivity extends BasketballBaseActivity {

	private ViewPager viewPager;
	private PlayerPagerAdapter pagerAdapter;
	List pageViews;
	ArrayList pageTitles;
	private Button backButton;

	private RelativeLayout activeFooter;
	private RelativeLayout inactiveFooter;

	ListView activeListView = null;
	ListView inactiveListView = null;
	private PlayerListAdapter activeAdapter = null;
	private PlayerListAdapter inactiveAdapter = null;
	/**
	 * Replaced on every refreshLists call; listeners index into this list and inactivePlayers with
	 * selectedIndex.
	 */
	ArrayList activePlayers = null;
	ArrayList inactivePlayers = null;

	/**
	 * Loaded once in onCreate and passed to both adapters; refreshLists does not reload it.
	 */
	private HashMap teamMap;

	/**
	 * Starts at -1; it must hold a valid row of the list the menu came from before a menu item or
	 * delete confirmation uses it as a list index.
	 */
	int selectedIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_manager);

		teamMap = Team.queryAllAsMap(database);

		backButton = (Button) findViewById(R.id.add_player_button);

		// Two separate footers are inflated because one view can be added to only one parent, and
		// each list needs its own.
		activeFooter = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.player_add_item, null);
		inactiveFooter = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.player_add_item, null);

		((TextView) activeFooter.findViewById(R.id.title))
				.setText(R.string.add_new_player);
		((TextView) inactiveFooter.findViewById(R.id.title))
				.setText(R.string.add_new_player);

		viewPager = (ViewPager) findViewById(R.id.player_list_view_pager);

		LayoutInflater inflater = getLayoutInflater();
		View activePage = inflater.inflate(R.layout.list_page_layout,
				null);
		View inactivePage = inflater.inflate(R.layout.list_page_layout,
				null);

		activeListView = (ListView) activePage.findViewById(R.id.player_list);
		// Footers are added before refreshLists sets the adapters, which older Android versions
		// require for addFooterView.
		activeListView.addFooterView(activeFooter);
		inactiveListView = (ListView) inactivePage.findViewById(R.id.player_list);
		inactiveListView.addFooterView(inactiveFooter);

		// Must run after both list views and footers are assigned, since refreshLists styles the
		// footers and sets the adapters.
		refreshLists();

		// 将两个球员列表分别加入到ViewPager中
		pageViews = new ArrayList();
		// The order of pages matters: the first page holds activePage, the second inactivePage,
		// matching the titles below.
		pageViews.add(activePage);
		pageViews.add(inactivePage);

		pageTitles = new ArrayList();
		pageTitles.add(ResourceUtils.getString(activity, R.string.active_players));
		pageTitles.add(ResourceUtils.getString(activity, R.string.inactive_players));

		pagerAdapter = new PlayerPagerAdapter(this);

		viewPager.setAdapter(pagerAdapter);

		backButton.setOnClickListener(new FinishClickListener(this));

		// Both footers share one AddPlayerClickListener; field initializers run at construction,
		// so it already exists when onCreate runs.
		activeFooter.setOnClickListener(footerClickListener);
		inactiveFooter.setOnClickListener(footerClickListener);

		activeListView.setOnItemClickListener(new ActivePlayerItemClickListener(this));

		inactiveListView.setOnItemClickListener(new InactivePlayerItemClickListener(this));

		activeListView.setOnItemLongClickListener(new ActivePlayerItemLongClickListener(this));

		inactiveListView.setOnItemLongClickListener(new InactivePlayerItemLongClickListener(this));

		activeListView.setOnCreateContextMenuListener(new ActivePlayerContextMenuListener(this));

		inactiveListView.setOnCreateContextMenuListener(new InactivePlayerContextMenuListener(this));
	}

	/**
	 * For each list, the footer gets the rounded add_round_corner_bg when the list is null or
	 * empty and add_bg otherwise. A new PlayerListAdapter is then built over the fresh data.
	 */
	final void refreshLists() {
		// 然后读db
		activePlayers = (ArrayList) Player.queryAll(database);

		if (activePlayers == null || activePlayers.size() == 0) {
			// 没有球员
			activeFooter.setBackgroundResource(R.drawable.add_round_corner_bg);
		} else {
			activeFooter.setBackgroundResource(R.drawable.add_bg);
		}
		activeAdapter = null;
		activeAdapter = new PlayerListAdapter(this, this, teamMap, activePlayers);
		activeListView.setAdapter(activeAdapter);

		// Team id -1 is the value this code stores for a player with no team, as
		// PlayerTeamSelectListener does on removal.
		inactivePlayers = (ArrayList) Player.queryByTeam(database, -1);
		if (inactivePlayers == null || inactivePlayers.size() == 0) {
			// 没有球员
			inactiveFooter.setBackgroundResource(R.drawable.add_round_corner_bg);
		} else {
			inactiveFooter.setBackgroundResource(R.drawable.add_bg);
		}

		inactiveAdapter = null;

		inactiveAdapter = new PlayerListAdapter(this, this, teamMap, inactivePlayers);
		inactiveListView.setAdapter(inactiveAdapter);

	}

	/**
	 * Set by menu items 1 and 3 just before the team picker opens; PlayerTeamSelectListener later
	 * writes the chosen team onto it and saves it.
	 */
	Player selectedPlayer;

	private final int firstTab = 1;
	private final int secondTab = 2;

	/**
	 * Attaches the team-select and refresh callbacks when they are present. It then passes the
	 * select_team string to createDialog and shows the dialog.
	 */
	private void showTeamPicker() {
		TeamPickerDialog teamPicker = new TeamPickerDialog(activity);
		if (teamSelectListener != null) {
			teamPicker.setTeamSelectListener(teamSelectListener);
		}
		if (refreshCallback != null) {
			teamPicker.setRefreshCallback(refreshCallback);
		}

		String noTeamItem = ResourceUtils.getString(activity, R.string.select_team);
		teamPicker.createDialog(noTeamItem).show();
	}

	/**
	 * The callbacks are created as field initializers holding this activity, so they exist before
	 * any menu action.
	 */
	private TeamSelectCallback teamSelectListener = new PlayerTeamSelectListener(
			this);
	private TeamListRefreshCallback refreshCallback = new RefreshListener(this);
	private View.OnClickListener footerClickListener = new AddPlayerClickListener(this);

	/**
	 * Only RESULT_OK with a true needRefresh extra reloads. PlayerProfileActivity.finishWithResult
	 * sends exactly that pair after a save.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			boolean needRefresh = data.getBooleanExtra("needRefresh", false);

			if (needRefresh) {
				refreshLists();
			}
			break;
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 选中了列表项的DialogMenu后的处理
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// Ids 0 and 1 are for the first list and ids 2 to 4 for the second; ids 2, 3 and 4 come
		// from InactivePlayerContextMenuListener, and 4 is Cancel, which only consumes the event.
		switch (item.getItemId()) {
		// Asks for confirmation first; OK runs DeleteActivePlayerListener and Cancel only
		// dismisses.
		case 0: {
			// context menu for player list 1 delete
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			// 设置Title的内容
			builder.setTitle(R.string.delete_player);
			// 设置Content来显示一个信息
			builder.setMessage(R.string.delete_message);
			builder.setCancelable(true);

			builder.setPositiveButton(R.string.ok, new DeleteActivePlayerListener(this));

			builder.setNegativeButton(R.string.cancel, new DismissDialogListener(this));

			// 显示Dialog
			builder.show();

			return true;
		}

		// The player is captured here because the picker callback runs later and reads
		// selectedPlayer, not selectedIndex.
		case 1:
			// context menu for player list 1 edit team
			selectedPlayer = (Player) activePlayers.get(selectedIndex);
			showTeamPicker();
			return true;

		// Same confirmation flow for the second list, with its own delete and cancel handlers.
		case 2: {
			// context menu for player list 2 delete
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			// 设置Title的内容
			builder.setTitle(R.string.delete_player);
			// 设置Content来显示一个信息
			builder.setMessage(R.string.delete_message);
			builder.setCancelable(true);

			builder.setPositiveButton(R.string.ok, new DeleteInactivePlayerListener(this));

			builder.setNegativeButton(R.string.cancel, new CancelDialogListener(this));

			// 显示Dialog
			builder.show();
			return true;
		}

		// Takes the player from the second list, so selectedIndex must refer to that list.
		case 3:
			// context menu for player list 2 edit team
			selectedPlayer = (Player) inactivePlayers.get(selectedIndex);
			showTeamPicker();
			return true;
		case 4:
			return true;
		// Returning false leaves unknown ids to normal menu processing.
		default:
			return false;
		}

	}

}
