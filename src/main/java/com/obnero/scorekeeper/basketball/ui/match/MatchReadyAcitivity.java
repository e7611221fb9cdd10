/*
 * Sets up a match before play. A RunningMatch made in onCreate is bound to the summary page's team
 * layout, and a three-page ViewPager shows team A's players, that summary and team B's players,
 * opening on the middle page. setTeamA and setTeamB load a team's players from the database into
 * its page and move there, and saveLineups later writes both lists under the match id. The tab
 * buttons and Back return to the summary, while Exit, or Back on the summary, asks before closing.
 * Start runs a StartMatchTask, and a result for request 110 can reload the players of the team
 * page in view.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchReadyAcitivity extends BasketballBaseActivity implements View.OnClickListener{
	
	/**
	 * Made new in each onCreate and shared with teamLayout through bindMatch; setMatchId writes
	 * its id and saveLineups reads its ids.
	 */
	RunningMatch match ;
	
	private Team teamA, teamB;
	
	/**
	 * Filled from Player.queryByTeam on each team pick or refresh. The cast makes a non-ArrayList
	 * result throw ClassCastException.
	 */
	private ArrayList teamAPlayers;
	private ArrayList teamBPlayers;
	
	Context context;
	
	Button exitButton, startButton;
	Button summaryTabButton;
	Button teamTabButton;
	View indicatorPage0, indicatorPage1, indicatorPage2;
	
	ViewPager pager;
	private PageAdapter pagerAdapter;
	/**
	 * Page views in pager order: 0 team A, 1 summary, 2 team B. Every setCurrentItem call in this
	 * class relies on these indexes.
	 */
	List pages ;
	ArrayList pageTitles ;
	
	MatchChooseTeamLayout teamLayout;
	MatchChoosePlayerLayout playerLayoutA;
	MatchChoosePlayerLayout playerLayoutB;
	
	/**
	 * Only ever set to true, by markCanStart.
	 */
	boolean canStart = false;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.match_ready);
		
		context = this;
		// bindMatch below hands this object to the team layout, so it must exist before that call.
		match = new RunningMatch();
		
		exitButton = (Button) findViewById(R.id.match_ready_exit);
		teamTabButton = (Button) findViewById(R.id.match_ready_tab_team);
		summaryTabButton = (Button) findViewById(R.id.match_ready_tab_total);
		startButton = (Button) findViewById(R.id.match_ready_start);
		indicatorPage0 = findViewById(R.id.indicatorPage0);
		indicatorPage1 = findViewById(R.id.indicatorPage1);
		indicatorPage2 = findViewById(R.id.indicatorPage2);
		
		
		
		pager = (ViewPager) findViewById(R.id.match_ready_pager);
		
		// build the page views
		LayoutInflater inflater = getLayoutInflater();
		
		// team A view
		View teamAView = inflater.inflate(R.layout.match_ready_page_player, null);
		
		// team choose view
		View teamSummaryView = inflater.inflate(R.layout.match_ready_page_summary, null);
		
		// team B view
		View teamBView = inflater.inflate(R.layout.match_ready_page_player, null);		
				
		// Both team pages inflate the same layout, so the list is looked up in each view
		// separately. Edit mode is off here, while the in-match chooser turns it on.
		playerLayoutA = (MatchChoosePlayerLayout) teamAView.findViewById(R.id.choose_player_list);
		playerLayoutA.setEditMode(false);
		
		teamLayout = (MatchChooseTeamLayout) teamSummaryView.findViewById(R.id.match_ready_team_layout);
		teamLayout.bindMatch(match);
		
		playerLayoutB = (MatchChoosePlayerLayout) teamBView.findViewById(R.id.choose_player_list);
		playerLayoutB.setEditMode(false);
		
		pages = new ArrayList();
		pages.add(teamAView);
		pages.add(teamSummaryView);
		pages.add(teamBView);
		
		pageTitles = new ArrayList();
		pageTitles.add(ResourceUtils.getString(context,R.string.match_ready_team_a_title));
		pageTitles.add(ResourceUtils.getString(context,R.string.match_ready_summary_title));
		pageTitles.add(ResourceUtils.getString(context,R.string.match_ready_team_b_title));
		
		// The pages list is complete at this point, before the adapter is set on the pager.
		pagerAdapter = new PageAdapter(this);
		pager.setAdapter(pagerAdapter);
		// display the middle page as the default view
		pager.setCurrentItem(1);
		
		
		// add click listener
		exitButton.setOnClickListener(this);
		// The team tab and the summary tab both lead to page 1 in onClick.
		teamTabButton.setOnClickListener(this);
		summaryTabButton.setOnClickListener(this);
		startButton.setOnClickListener(this);
		pager.setOnPageChangeListener(new PageChangeListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, so the team layout rereads its settings after each return from
		// another screen.
		teamLayout.loadSettings();
	}
	
	@Override
	protected void onDestroy() {		
		// Each layout is cleared before its reference is dropped.
		if(teamLayout!=null){
			teamLayout.clear();
			teamLayout = null;
		}
		if(playerLayoutA!=null){
			playerLayoutA.clear();
			playerLayoutA = null;
		}
		if(playerLayoutB!=null){
			playerLayoutB.clear();
			playerLayoutB = null;
		}
		
		pagerAdapter = null;
		pager.setAdapter(null);
		pager = null;
		
		teamAPlayers = null;
		teamBPlayers = null;
		
		pages = null;
				
		super.onDestroy();
	}

	/**
	 * OK finishes through FinishClickListener and Cancel goes to DismissClickListener. Because the
	 * dialog is cancelable, Back also closes it without leaving.
	 */
	private void showExitDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle(R.string.exit_dialog_title);
		builder.setMessage(R.string.exit_dialog_message);
		builder.setCancelable(true);
		
		builder.setPositiveButton(R.string.exit_dialog_ok, new FinishClickListener(this));
		builder.setNegativeButton(R.string.exit_dialog_cancel, new DismissClickListener(this));
		
		builder.show();
	}
	
	/**
	 * saveLineups keys the saved lineups by this id, so this must run before it.
	 */
	public final void setMatchId(int matchId){
		match.id = matchId;
	}
	
	/**
	 * Uses the base activity's database. It needs onCreate to have run, because playerLayoutA and
	 * pager are read here. It then shows page 0 so the loaded players are in view.
	 */
	public final void setTeamA(Team team){
		this.teamA = team;
		// query players in team A
		teamAPlayers = (ArrayList) Player.queryByTeam(database, team.id);
		  
		playerLayoutA.setPlayers(team.id,teamAPlayers);
		
		pager.setCurrentItem(0);		
	}
	
	/**
	 * Same as setTeamA for team B, ending on page 2.
	 */
	public final void setTeamB(Team team){
		this.teamB = team;
		// query players in team B
		teamBPlayers = (ArrayList) Player.queryByTeam(database, team.id);
		
		playerLayoutB.setPlayers(team.id, teamBPlayers);
		
		pager.setCurrentItem(2);
	}
	
	public final void markCanStart(){
		canStart = true;
	}
	
	/**
	 * Greys the text and blocks clicks; nothing in this class turns the button back on.
	 */
	public final void disableStartButton(){
        startButton.setTextColor(Color.GRAY);
        startButton.setClickable(false);
	}
	
	/**
	 * Writes both teams' chosen players under match.id, so the match and team ids must be set
	 * before this runs.
	 */
	public final void saveLineups(){
		// Team A's list is saved under the home team id and team B's under the away team id.
		playerLayoutA.savePlayers(database, match.id, match.homeTeamId);
		playerLayoutB.savePlayers(database, match.id, match.awayTeamId);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {		
		int action = event.getAction();
		int keyCode = event.getKeyCode();
		// Only the down event acts, so one press moves one step: on page 0 Back goes to page 1,
		// and a second press opens the exit dialog.
		if(action==KeyEvent.ACTION_DOWN && keyCode==KeyEvent.KEYCODE_BACK){
			if(pager.getCurrentItem()==1){
				showExitDialog();
			} else{
				pager.setCurrentItem(1);
			}
		}
		// Back is consumed; every other key goes on to the views and the system.
		return keyCode==KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 110 with RESULT_OK is handled. Only the page in view reloads: page 0 the
		// home team, page 2 the away team, and the summary page nothing.
		if(requestCode==110 && resultCode==Activity.RESULT_OK){
			boolean needRefresh = data.getBooleanExtra("needRefresh", false);
			
			if(needRefresh){
				// get the current pager item position
				int index = pager.getCurrentItem();
				
				// reload the players & refresh view
				if(index==0){
					teamAPlayers = null;
					teamAPlayers = (ArrayList) Player.queryByTeam(database, match.homeTeamId);
					playerLayoutA.setPlayers(teamA.id, teamAPlayers);
				}
				if(index==2){
					teamBPlayers = null;
					teamBPlayers = (ArrayList) Player.queryByTeam(database, match.awayTeamId);
					playerLayoutB.setPlayers(teamB.id, teamBPlayers);
				}
			}
		} 
		// Every result, handled or not, is also passed to the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		case R.id.match_ready_exit:
			showExitDialog();
			break;
		
		case R.id.match_ready_tab_total:
			pager.setCurrentItem(1);
			break;
			
		case R.id.match_ready_tab_team:
			pager.setCurrentItem(1);
			break;
			
		case R.id.match_ready_start:
            
			// A new task starts on each click. Nothing in onClick stops a second one;
			// disableStartButton is what makes the button unclickable.
			new StartMatchTask(this,context).execute();
            
            break;
		}
	}

	
}
