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

/**
 * Shows players on two pages of a ViewPager: page one lists every player from Player.queryAll,
 * page two the players whose team id is -1.
 */
public class PlayerManagerActivity extends BasketballBaseActivity {

	private ViewPager viewPager;
	private PlayerPagerAdapter pagerAdapter;
	List pageViews;
	ArrayList pageTitles;
	private Button addPlayerButton;

	private RelativeLayout footerView1;
	private RelativeLayout footerView2;

	ListView playerListView1 = null;
	ListView playerListView2 = null;
	private PlayerListAdapter listAdapter1 = null;
	private PlayerListAdapter listAdapter2 = null;
	ArrayList players1 = null;
	ArrayList players2 = null;

	private HashMap teamNameMap;

	/**
	 * Row index of the player a context menu acts on; -1 means none has been chosen yet.
	 */
	int selectedIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_manager);

		// Read once here, so a team added or renamed later is not seen by the list adapters until
		// the activity is created again.
		teamNameMap = Team.queryAllAsMap(database);

		addPlayerButton = (Button) findViewById(R.id.add_player_button);

		footerView1 = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.player_add_item, null);
		footerView2 = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.player_add_item, null);

		((TextView) footerView1.findViewById(R.id.title))
				.setText(R.string.add_new_player);
		((TextView) footerView2.findViewById(R.id.title))
				.setText(R.string.add_new_player);

		viewPager = (ViewPager) findViewById(R.id.player_list_view_pager);

		LayoutInflater inflater = getLayoutInflater();
		View listView1 = (View) inflater.inflate(R.layout.list_page_layout,
				null);
		View listView2 = (View) inflater.inflate(R.layout.list_page_layout,
				null);

		playerListView1 = (ListView) listView1.findViewById(R.id.player_list);
		// The footer must be added before refreshLists sets the adapter, because refreshLists only
		// restyles it and never adds it.
		playerListView1.addFooterView(footerView1);
		playerListView2 = (ListView) listView2.findViewById(R.id.player_list);
		playerListView2.addFooterView(footerView2);

		// Must run after the footers are attached, since it sets their backgrounds and the list
		// adapters.
		refreshLists();

		// 将两个球员列表分别加入到ViewPager中
		pageViews = new ArrayList();
		// The order of pages matters: the first page holds listView1, the second listView2,
		// matching the titles below.
		pageViews.add(listView1);
		pageViews.add(listView2);

		pageTitles = new ArrayList();
		pageTitles.add(ResourceUtils.getString(activity, R.string.active_players));
		pageTitles.add(ResourceUtils.getString(activity, R.string.inactive_players));

		pagerAdapter = new PlayerPagerAdapter(this);

		viewPager.setAdapter(pagerAdapter);

		addPlayerButton.setOnClickListener(new FinishClickListener(this));

		footerView1.setOnClickListener(footerClickListener);
		footerView2.setOnClickListener(footerClickListener);

		playerListView1.setOnItemClickListener(new ActivePlayerItemClickListener(this));

		playerListView2.setOnItemClickListener(new InactivePlayerItemClickListener(this));

		playerListView1.setOnItemLongClickListener(new ActivePlayerItemLongClickListener(this));

		playerListView2.setOnItemLongClickListener(new InactivePlayerItemLongClickListener(this));

		playerListView1.setOnCreateContextMenuListener(new ActivePlayerContextMenuListener(this));

		playerListView2.setOnCreateContextMenuListener(new InactivePlayerContextMenuListener(this));
	}

	/**
	 * Reloads both lists from the database and builds new adapters; each footer gets the rounded
	 * background when its list is null or empty and the plain one otherwise.
	 */
	final void refreshLists() {
		// 然后读db
		players1 = (ArrayList) Player.queryAll(database);

		if (players1 == null || players1.size() == 0) {
			// 没有球员
			footerView1.setBackgroundResource(R.drawable.add_round_corner_bg);
		} else {
			footerView1.setBackgroundResource(R.drawable.add_bg);
		}
		listAdapter1 = null;
		listAdapter1 = new PlayerListAdapter(this, this, teamNameMap, players1);
		playerListView1.setAdapter(listAdapter1);

		// Team id -1 is the value this code uses for a player with no team.
		players2 = (ArrayList) Player.queryByTeam(database, -1);
		players2 = (ArrayList) Player.queryByTeam(database, -1);
		if (players2 == null || players2.size() == 0) {
			// 没有球员
			footerView2.setBackgroundResource(R.drawable.add_round_corner_bg);
		} else {
			footerView2.setBackgroundResource(R.drawable.add_bg);
		}

		listAdapter2 = null;

		listAdapter2 = new PlayerListAdapter(this, this, teamNameMap, players2);
		playerListView2.setAdapter(listAdapter2);

	}

	Player selectedPlayer;

	private final int firstTab = 1;
	private final int secondTab = 2;

	private void showTeamPicker() {
		TeamPickerDialog addTeamDialog = new TeamPickerDialog(activity);
		if (teamSelectListener != null) {
			addTeamDialog.setTeamSelectListener(teamSelectListener);
		}
		if (teamPickCallback != null) {
			addTeamDialog.setDialogCallback(teamPickCallback);
		}

		String teamList = ResourceUtils.getString(activity, R.string.select_team);
		addTeamDialog.createDialog(teamList).show();
	}

	/**
	 * These are created when the instance is constructed, before onCreate runs, so showTeamPicker
	 * finds them non-null.
	 */
	private TeamSelectCallback teamSelectListener = new PlayerTeamSelectListener(
			this);
	private TeamListRefreshCallback teamPickCallback = new RefreshListener(this);
	private View.OnClickListener footerClickListener = new AddPlayerClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK carrying needRefresh=true reloads the lists; any other result leaves
		// them as they are.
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

		case 1:
			// context menu for player list 1 edit team
			selectedPlayer = (Player) players1.get(selectedIndex);
			showTeamPicker();
			return true;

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

		case 3:
			// context menu for player list 2 edit team
			selectedPlayer = (Player) players2.get(selectedIndex);
			showTeamPicker();
			return true;
		case 4:
			return true;
		default:
			return false;
		}

	}

}
