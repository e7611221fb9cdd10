/*
 * Lists all teams and lets the user open, add or delete one. onCreate attaches a footer row for
 * adding a team, wires the same-package listeners and starts an asynchronous query for every team
 * through TeamQueryHandler. The adapter, listView, teamList and selectedPosition fields are
 * package-visible so those helpers can reach them. onContextItemSelected treats selectedPosition
 * as the chosen row, either opening the team through TeamItemClickListener or asking for
 * confirmation before deleting. A child screen that returns RESULT_OK with "needRefresh" set makes
 * the list be queried again.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Team;

import java.util.ArrayList;

/*
 * 
 * 注意：当teamList为null的时候，或者为empty的时候，listView永远添加一条记录，用来提示用户如果没有球队时候点击来创建一支球队
 * 
 */
public class TeamManagerActivity extends BasketballBaseActivity {
    private TeamQueryHandler queryHandler;
	TeamListAdapter adapter;
	
	/**
	 * Only redraws rows from the adapter's current data without querying again, and does nothing
	 * while no adapter is set.
	 */
	public final void refreshTeamList() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		//这里我们只处理需要刷新的情况，处理方式不复杂，直接再次查询数据库，然后通知adapter更新界面就好
		if (resultCode == Activity.RESULT_OK) {
			boolean needRefresh = intent.getBooleanExtra("needRefresh", false);
			if(needRefresh) {
				 // Repeats the query from onCreate, token 1 and cookie "GET_ALL_TEAM", selecting
				 // all columns of every team.
				 queryHandler.startQuery(1, "GET_ALL_TEAM", Team.CONTENT_URI,new String[]{"*"}, null, null, null);

			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	RelativeLayout footerView;
	private Button backButton;
	ListView listView = null;
	ArrayList teamList = new ArrayList();

	/**
	 * -1 until a row is chosen; onContextItemSelected passes it on as the list position.
	 */
	int selectedPosition = -1;

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Item id 0 opens the team to edit and 1 asks to delete it, matching the context menu items.
		case 0:
			// Reuses the normal tap handling with a null view and id 0 to open the team at
			// selectedPosition.
			new TeamItemClickListener(this).onItemClick(listView, null, selectedPosition, 0);
			break;
		case 1:
			deleteTeam();
			break;
		default:
			return false;
		}
		return true;
	}
    /**
     * Set to this in onCreate; deleteTeam builds its dialog with it, so deleteTeam must not run
     * before onCreate.
     */
    Context context ;
	private void deleteTeam() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.team_manager_setting);
		builder.setMessage(R.string.question_delete_team);
		builder.setCancelable(true);
		// Nothing is deleted here; deletion is left to DeleteTeamConfirmListener after the user
		// presses ok.
		builder.setPositiveButton(R.string.ok, new DeleteTeamConfirmListener(this));
		builder.setNegativeButton(R.string.cancel, new TeamManagerDismissListener(this));
		builder.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.team_manager_main);
        // Created before the first startQuery below, which goes through it.
        queryHandler = new TeamQueryHandler(this, this.getContentResolver());
		this.context = this;
		
		backButton = (Button) this.findViewById(R.id.team_manager_add_btn);
		
        footerView = (RelativeLayout)getLayoutInflater().inflate(R.layout.list_add_item, null);
    	
        TextView footerTextView = (TextView)footerView.findViewById(R.id.list_add_player_title);
        footerTextView.setText(R.string.label_add_team);
        
        
		//加载球队的列表
		listView = (ListView) this.findViewById(R.id.team_manager_list_view);
		// The footer is added before any adapter is set on the list, the order that older ListView
		// versions require for footers.
		listView.addFooterView(footerView);
        queryHandler.startQuery(1, "GET_ALL_TEAM", Team.CONTENT_URI,new String[]{"*"}, null, null, null);

		this.backButton.setOnClickListener(new FinishClickListener(this));
		footerView.setOnClickListener(new AddTeamClickListener(this));
		listView.setOnItemClickListener(new TeamItemClickListener(this));
	    listView.setOnItemLongClickListener(new TeamItemLongClickListener(this));
	    
        listView.setOnCreateContextMenuListener(new TeamListContextMenuListener( this));
	}

	@Override
	protected void onDestroy() {
		// Detaches the footer and sets a null adapter before clearing the fields, so the ListView
		// no longer refers to them.
		listView.removeFooterView(footerView);
        footerView = null;
        adapter = null;
        listView.setAdapter(adapter);
		listView = null;
		teamList = null;
		super.onDestroy();
	}
}
