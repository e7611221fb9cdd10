/*
 * Lets the user re-pick a team's on-court players during a running match. onCreate reads a team
 * index and a serialized RunningMatch from the intent, loads that team's running players ordered
 * by position into an editable list, and copies the current on-court ids into previousPlayerIds.
 * Back closes the screen and Done goes to ConfirmClickListener. buildSubstitutionMessage compares
 * the old and new id lists, five slots each with 0 as an empty slot, fills the out, in and staying
 * vectors, and builds the text naming who goes off and who comes on.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;
import com.obnero.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Lets the user change the on-court players of a team during a running match.
 */
public class MatchRunningChoosePlayerActivity extends BasketballBaseActivity {
	
	private TextView titleText;
	private Button backButton, doneButton;
	
	MatchChoosePlayerLayout playerLayout;
	
	// dynamic data
	RunningMatch runningMatch;
	/**
	 * 2 picks the home team and 1 the away team. Any other value, including the default 0, loads
	 * no players and sets no title.
	 */
	private int teamIndex;
	// selected players
	Vector previousPlayerIds, selectedPlayerIds, outPlayerIds, inPlayerIds, stayingPlayerIds;
	private ArrayList players;
	
	/**
	 * Splits the old and the new selection into players going out, coming in and staying on court,
	 * and builds the message describing the change.
	 */
	static String buildSubstitutionMessage(MatchRunningChoosePlayerActivity activity){
		String message = "";
		// Fresh vectors on every call replace any earlier split.
		activity.outPlayerIds = new Vector();
		activity.inPlayerIds = new Vector();
		activity.stayingPlayerIds = new Vector();
		
		// players found in both selections stay on court
		for(int i=0;i<5;i++){
			// Both vectors need at least five entries, because Vector.get past the end throws
			// ArrayIndexOutOfBoundsException. The break adds each old slot at most once. Example:
			// old [3,5,7,0,0] and new [3,8,7,9,0] give staying [3,7,0,0].
			for(int j=0;j<5;j++){
				if(activity.selectedPlayerIds.get(j).equals(activity.previousPlayerIds.get(i))){
					activity.stayingPlayerIds.add((Integer) activity.previousPlayerIds.get(i));
					break;
				}
			}
		}
		
		int stayCount = activity.stayingPlayerIds.size();
		// If nobody stays, the old and new vectors themselves become the out and in lists, empty 0
		// slots included, and the counts below count those slots.
		if(stayCount!=0){
			// players leaving the court
			for(int i=0;i<5;i++){
				boolean staying = false;
				for(int j=0;j<stayCount;j++){
					if(activity.previousPlayerIds.get(i).equals(activity.stayingPlayerIds.get(j))){
						staying = true;
						break;
					}
				}
				// A 0 id is an empty slot and is never listed. In the example above, out is [5]
				// and in is [8,9].
				if(!staying && ((Integer) activity.previousPlayerIds.get(i)).intValue()!=0){
					activity.outPlayerIds.add((Integer) activity.previousPlayerIds.get(i));
				}
			}
			// players coming on court
			for(int i=0;i<5;i++){
				boolean staying = false;
				for(int j=0;j<stayCount;j++){
					if(activity.selectedPlayerIds.get(i).equals(activity.stayingPlayerIds.get(j))){
						staying = true;
						break;
					}
				}
				if(!staying && ((Integer) activity.selectedPlayerIds.get(i)).intValue()!=0){
					activity.inPlayerIds.add((Integer) activity.selectedPlayerIds.get(i));
				}
			}
		} else{
			activity.outPlayerIds = activity.previousPlayerIds;
			activity.inPlayerIds = activity.selectedPlayerIds;
		}
		
		int outCount = activity.outPlayerIds.size();
		int inCount = activity.inPlayerIds.size();
		String result;
		// Names come from RunningPlayer.queryById, one lookup per id. In the example this gives
		// the name of 5 followed by the down_player text.
		if(outCount!=0){
			for(int i=0;i<outCount;i++){
				int playerId = (Integer) activity.outPlayerIds.get(i);
				if(playerId!=0){
					RunningPlayer player = RunningPlayer.queryById(activity.resolver, playerId);
					message += player.name;
					if(i!=outCount-1){
						message += ", ";
					}
				}
			}
			// The line break comes only when an incoming line follows, so one-sided changes
			// produce a single line.
			result = message + activity.context.getString(R.string.down_player);
			if(inCount!=0){
				result += "\n";
			}
		} else{
			result = "";
		}
		
		if(inCount!=0){
			for(int i=0;i<activity.inPlayerIds.size();i++){
				int playerId = (Integer) activity.inPlayerIds.get(i);
				if(playerId!=0){
					RunningPlayer player = RunningPlayer.queryById(activity.resolver, playerId);
					result += player.name;
					if(i!=activity.inPlayerIds.size()-1){
						result += ", ";
					}
				}
			}
			// Example result: the name of 5 plus down_player, a line break, then the names of 8
			// and 9 joined by a comma plus up_player.
			return result + activity.context.getString(R.string.up_player);
		}
		return result;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.information_choose_player);
		
		titleText = (TextView) findViewById(R.id.choose_player_title);
		backButton = (Button) findViewById(R.id.choose_player_back);
		doneButton = (Button) findViewById(R.id.choose_player_done);	
		
		playerLayout = (MatchChoosePlayerLayout) findViewById(R.id.choose_player_list);
		// Edit mode lets the user change the on-court choice here, unlike the pre-match pages.
		playerLayout.setEditMode(true);
		
		// selectedPlayerIds starts empty; it must hold five ids before buildSubstitutionMessage
		// runs.
		previousPlayerIds = new Vector();
		selectedPlayerIds = new Vector();
		
		
		Intent intent = getIntent();
		teamIndex = intent.getIntExtra("teamIndex", 0);
		runningMatch = (RunningMatch) intent.getSerializableExtra("runningMatch");
		
		if(teamIndex==2){
			players = (ArrayList) RunningPlayer.queryOrderedByPosition(database,runningMatch.id, runningMatch.homeTeamId);
			playerLayout.setRunningPlayers(runningMatch.homeTeamId, players);
			titleText.setText(ResourceUtils.getString(context,R.string.player_choose_title, runningMatch.homeName));
		} else if(teamIndex==1){		
			players = (ArrayList) RunningPlayer.queryOrderedByPosition(database,runningMatch.id, runningMatch.awayTeamId);
			playerLayout.setRunningPlayers(runningMatch.awayTeamId, players);
			titleText.setText(ResourceUtils.getString(context,R.string.player_choose_title, runningMatch.awayName));
		}
		
		// Runs after the players are set on the layout. previousPlayerIds is the baseline that
		// buildSubstitutionMessage compares against.
		playerLayout.copyOnCourtIds(previousPlayerIds);
		
		
		// button click listener

		backButton.setOnClickListener(new ChoosePlayerBackListener(this));
		
		doneButton.setOnClickListener(new ConfirmClickListener(this));

	}
	

}
