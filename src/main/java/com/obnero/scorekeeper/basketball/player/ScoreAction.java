package com.obnero.scorekeeper.basketball.player;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.util.PrefUtils;

import java.util.HashMap;

/**
 * This class is the action model that related to basketball score. 
 *
 */
public class ScoreAction {
	
	// The current match this scoring action is applying 
	public RunningMatch game;
	
	// The current team that players will attack, and defend for 
	public int team = 0;
	
	// The panel slot of the selected player
	public int playerSlot = 0;
	
	// The player that is selected for the scoring action 
	public int playerId = -1;
	
	// The main scoring type 
	public int actionType = -1;
	
	// The team of the secondary player (2 team one, 1 team two) 
	public int assistTeam = 0;
	
	public int assistSlot = 0;
	
	// The id of the secondary player 
	public int assistId = -1;
	
	// The subtype of the action, such as the points of an assisted shot 
	public int assistAction = -1;
	public int actionCategory = -1;
	public int pendingState = 0;
	public RunningPlayer scorer;
	public RunningPlayer assistant;
	private HashMap teamOnePlayers;
	private HashMap teamTwoPlayers;
	private static final int EVENT_ONE_POINTER = 1;
	private static final int EVENT_TWO_POINTER = 2;
	private static final int EVENT_THREE_POINTER = 3;
	private static final int EVENT_ONE_POINT_MISS = 4;
	private static final int EVENT_TWO_POINT_MISS = 5;
	private static final int EVENT_THREE_POINT_MISS = 6;
	private static final int EVENT_ASSIST = 7;
	private static final int EVENT_STEAL = 8;
	private static final int EVENT_BLOCK = 9;
	private static final int EVENT_OFFENSIVE_REBOUND = 10;
	private static final int EVENT_DEFENSIVE_REBOUND = 11;
	private static final int EVENT_TURNOVER = 12;
	private static final int EVENT_OFFENSIVE_FOUL = 13;
	private static final int EVENT_FOUL = 14;
	private static final int EVENT_TECHNICAL_FOUL = 15;
	private static final int PENDING_IDLE = 0;
	private static final int PENDING_COMPLETE = 2;
	private static final int CATEGORY_SINGLE = 0;
	private static final int CATEGORY_STEAL = 1;
	private static final int CATEGORY_ASSIST = 2;
	private static final int CATEGORY_BLOCK = 3;
	private static final int POINTS_UNSET = -1;
	private static final int POINTS_TWO = 2;
	private static final int POINTS_THREE = 3;
	private static final int MAX_POINT_THREE_ONLY = 8;
	private static final int POINTS_TURNOVER = 12;

	/**
	 * Persists the action as history. A single-player action writes one record. Steal, assist and
	 * block actions write two: the primary record, then a secondary record for the other player.
	 * Categories outside 0..3 write nothing. game must be attached first.
	 */
	public static void saveAction(Context context, SQLiteDatabase db, ScoreAction action) {
		RunningRecord record, secondRecord;
		Resources res = context.getResources();
		switch (action.actionCategory) {
		case CATEGORY_SINGLE:
			record = createRecord(context, action);
			record.id = RunningRecord.insertRecord(db,record);
			RunningRecord.updateRecord(db, record);	
			break;
		// There is no break here on purpose. A steal forces assistAction to 12 and then follows
		// the same two-record path as assist and block.
		case CATEGORY_STEAL:
			action.assistAction = POINTS_TURNOVER;
		case CATEGORY_ASSIST:
		case CATEGORY_BLOCK:
			record = createRecord(context, action);
			record.id = RunningRecord.insertRecord(db,record);	
			RunningRecord.updateRecord(db, record);

			// The action itself is reused as the second history record
			secondRecord = (RunningRecord) action;
			secondRecord.matchId = action.game.id;
			secondRecord.teamIndex = action.assistTeam;
			secondRecord.quarter = action.game.currentPeriod;
			secondRecord.quarterTime = action.game.remainingTime;
			String desc = "";
			
 			// All four conditions must hold.
 			boolean isValid = action.actionType != -1
 				&& action.assistAction != POINTS_UNSET
 				&& action.scorer != null
 				&& action.assistant != null;
			// When the check fails, msgText stays empty rather than being formatted with a missing
			// assistant.
			if (isValid)
				desc = String.format(getSecondaryLabel(res, action.actionType, action.assistAction),
							action.assistant.name, action.assistant.number);
			secondRecord.msgText = desc;
			secondRecord.isValid = 1;
			secondRecord.isRecordType = 2;
			
			// Only block and steal actions move the secondary record to the other player's team. An
			// assist record keeps the team already set on the object.
			if (action.actionCategory == CATEGORY_BLOCK || action.actionCategory == CATEGORY_STEAL) {
				secondRecord.team = action.assistTeam; 
			}
			// In the secondary record, assistAction is stored in the actionType column and
			// the assistant's id in the playerId column.
			secondRecord.actionType = action.assistAction;
			secondRecord.playerId = action.assistId;
			secondRecord.id = RunningRecord.insertRecord(db,secondRecord);
			RunningRecord.updateRecord(db, secondRecord);
			break;
		}
	}
	
	/**
	 * Builds the format pattern for a two-player description. An assisted shot uses points 2 or 3,
	 * and a foul shot uses 5 or 6. Any other type or points value returns an empty pattern.
	 */
	private static String getSubtypeLabel(Resources res, int actionType, int points) {
		String subtype = "";
		switch (actionType) {
 			case EVENT_ASSIST:
 				if(points ==POINTS_TWO){
 					subtype += res.getString(R.string.gesture_label_assisted_2Shot);
 				}else if(points ==POINTS_THREE){
 					subtype += res.getString(R.string.gesture_label_assisted_3Shot);
 				}
 				break;
	 		case EVENT_STEAL:
				subtype += res.getString(R.string.gesture_label_feed_to);
				break;
 			case EVENT_BLOCK:
 				if(points == 5){
 	 				subtype +=res.getString(R.string.gesture_label_freethrow_1_2);
 	 			}else if (points == 6){
 					subtype += res.getString(R.string.gesture_label_freethrow_all);
 				}
 				break;
		}
		return subtype;
	}
	
	/**
	 * This uses the same branches as getSubtypeLabel, but the pattern is formatted with the
	 * assistant's name and number only.
	 */
	private static String getSecondaryLabel(Resources res, int actionType, int points) {
		String subtype = "";
		switch (actionType) {
 			case EVENT_ASSIST:
 				if(points ==POINTS_TWO){
 					subtype += res.getString(R.string.event_info_template24);
 				}else if(points ==POINTS_THREE){
 					subtype += res.getString(R.string.event_info_template25);
 				}
 				break;
	 		case EVENT_STEAL:
				subtype += res.getString(R.string.event_info_template28);
				break;
 			case EVENT_BLOCK:
 				if(points == 5){
 	 				subtype += res.getString(R.string.event_info_template26);
 	 			}else if (points == 6){
 					subtype += res.getString(R.string.event_info_template27);
 				}
 				break;
		}
		return subtype;
	}
	
	/**
	 * Fills the primary record from the attached match. The record goes to the acting team, and
	 * isRecordType 1 marks it as primary, while 2 marks a secondary record.
	 */
	private static RunningRecord createRecord(Context context, ScoreAction action) {
		// The action itself is stored as the history record
		RunningRecord record = (RunningRecord) action;
		record.matchId = action.game.id;
		record.teamIndex = action.team;
		record.quarter = action.game.currentPeriod;
		record.quarterTime = action.game.remainingTime;
		record.msgText = action.getDescription(context);
		record.isValid = 1;
		record.isRecordType = 1;
		return record;
	}
	
	/**
	 * Saves, through the provider, only the players that are set. A null scorer or assistant is
	 * skipped.
	 */
	public static void savePlayers(ContentResolver cr, ScoreAction action) {
		if (action.scorer != null) {
			RunningPlayer.update(cr, action.scorer);
		}
		if (action.assistant != null) {
			RunningPlayer.update(cr, action.assistant);
		}
	}
	
	/**
	 * Saves only the players that are set. A null scorer or assistant is skipped.
	 */
	public static void savePlayers(SQLiteDatabase db, ScoreAction action) {
		if (action.scorer != null) {
			RunningPlayer.updateRecord(db, action.scorer);
		}
		if (action.assistant != null) {
			RunningPlayer.updateRecord(db, action.assistant);
		}
	}
	
	public ScoreAction() {
	}
	
	/**
	 * The checks run in order. A steal needs both players but no assistAction. Any other
	 * two-player text also needs assistAction set. If only the scorer is known, the single-player label
	 * is used. With no scorer, the result is empty.
	 */
	public final String getDescription(Context context){
		String desc = "";
		Resources res = context.getResources();
		boolean isValid = actionType != -1
				&& assistAction != POINTS_UNSET
				&& scorer != null
				&& assistant != null;

		if (actionCategory == CATEGORY_STEAL && actionType != -1 && scorer !=null && assistant != null) {
			desc = String.format(getSubtypeLabel(res, actionType, assistAction),
					scorer.name, scorer.number, assistant.name, assistant.number);
		}else if (isValid) {
			desc = String.format(getSubtypeLabel(res, actionType, assistAction),
							scorer.name, scorer.number, assistant.name, assistant.number);
		}else if (scorer != null) {
			desc = String.format(getActionLabel(res, actionType), scorer.name, scorer.number);
		}
		
		return desc;
	}
	
	/**
	 * An unset type (-1) has its own label. An unknown type gives an empty string. The rebound and
	 * foul labels read game.gameType, so game must be attached.
	 */
	public String getActionLabel(Resources res, int actionType){
		String action = "";
		switch (actionType) {
		case -1:
			action = res.getString(R.string.event_info_template1);
			break;
		case EVENT_ONE_POINTER:
			action = res.getString(R.string.gesture_label_layup);
			break;
		case EVENT_TWO_POINTER:
			action = res.getString(R.string.gesture_label_2ptr);
			break;
		case EVENT_THREE_POINTER:
			action = res.getString(R.string.gesture_label_3ptr);
			break;
		case EVENT_ONE_POINT_MISS:
			action = res.getString(R.string.gesture_label_steal);
			break;
		case EVENT_TWO_POINT_MISS:
			action = res.getString(R.string.gesture_label_block);
			break;
		case EVENT_THREE_POINT_MISS:
			action = res.getString(R.string.gesture_label_turnover);
			break;
		case EVENT_DEFENSIVE_REBOUND:
			action = (game.gameType == 1) ? res.getString(R.string.gesture_label_off_rebound) : 
					res.getString(R.string.gesture_label_off_rebound_v2);
			break;
		case EVENT_OFFENSIVE_REBOUND:
			action = res.getString(R.string.gesture_label_def_rebound);
			break;
		case EVENT_TURNOVER:
			action = res.getString(R.string.gesture_label_miss_shot);
			break;
		case EVENT_OFFENSIVE_FOUL:
			action = res.getString(R.string.gesture_label_freethrow);
			break;
		case EVENT_FOUL:
			action = (game.gameType == 1) ? res.getString(R.string.gesture_label_foul) : 
					res.getString(R.string.gesture_label_foul_v2);
			break;
		case EVENT_ASSIST:
			action = res.getString(R.string.gesture_label_assist); 
			break;
		case EVENT_STEAL:
			action = res.getString(R.string.gesture_label_blocked);
			break;
		case EVENT_BLOCK:
			action = res.getString(R.string.gesture_label_blocked_freethrow);
			break;
		case EVENT_TECHNICAL_FOUL:
			action = res.getString(R.string.gesture_label_matchmode);
			break;
		default:
			break;
		}
		return action;
	}
	
	/**
	 * Returns every field to the state of a fresh action, with no category and no players
	 * selected.
	 */
	public void reset(){
		team = 0;
		playerSlot = 0;
		playerId = -1;
		actionType = -1;
		assistTeam = 0;
		assistSlot = 0;
		assistId = -1;
		assistAction = -1;
		actionCategory = -1;
		pendingState = PENDING_IDLE;
		scorer = null;
		assistant = null;
	}
	
	/**
	 * Maps the type to a category: 0 single, 1 steal, 2 assist, 3 block, and -1 for an unknown
	 * type. The second switch sets pendingState from that category.
	 */
	public void setActionType(int actionType) {
		this.actionType = actionType;
		switch (actionType) {
			case EVENT_ONE_POINTER:
			case EVENT_TWO_POINTER:
			case EVENT_THREE_POINTER:
			case EVENT_ONE_POINT_MISS:
			case EVENT_TWO_POINT_MISS:
			case EVENT_THREE_POINT_MISS:
			case EVENT_DEFENSIVE_REBOUND:
			case EVENT_OFFENSIVE_REBOUND:
			case EVENT_TURNOVER:
			case EVENT_OFFENSIVE_FOUL:
			case EVENT_FOUL:
			case EVENT_TECHNICAL_FOUL:
				actionCategory = CATEGORY_SINGLE;
				break;
			case EVENT_ASSIST:
				actionCategory = CATEGORY_ASSIST;
				break;
			case EVENT_STEAL:
				actionCategory = CATEGORY_STEAL;
				break;
			case EVENT_BLOCK:
				actionCategory = CATEGORY_BLOCK;
				break;
			default:
				actionCategory = -1;
		}
		switch (actionCategory) {
		case CATEGORY_SINGLE:
			this.actionCategory = CATEGORY_SINGLE;
			// A single action only waits for the next step when a team has already been chosen.
			// With team 0, pendingState is left unchanged.
			if(this.team != 0){
				this.pendingState = PENDING_COMPLETE;
			}
			break;
		case CATEGORY_ASSIST:
			this.actionCategory = CATEGORY_ASSIST;
			this.pendingState = 1;
			break;
		case CATEGORY_BLOCK:
			this.actionCategory = CATEGORY_BLOCK;
			this.pendingState = 1;
			break;
		case CATEGORY_STEAL:
			this.actionCategory = CATEGORY_STEAL;
			this.pendingState = 1;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Team 1 looks up team two's map and team 2 team one's map. Any other team leaves scorer
	 * unchanged. The maps come from attach, so this must not run before it.
	 */
	public void selectScorer(int team, int playerId) {
		if (team == 2 || team == 1) {
			if (team == 2)
				scorer = (RunningPlayer) (teamOnePlayers.get(playerId));
			else if (team == 1)
				scorer = (RunningPlayer)(teamTwoPlayers.get(playerId));
		} 
	}
	
	/**
	 * Stores the state and then resolves the scorer. This needs the player maps from attach.
	 */
	public void setGameState(int side, int slot, int playerId){
		this.team = side;
		this.playerSlot = slot;
		this.playerId = playerId;
		selectScorer(side, playerId);
	}
	
	/**
	 * After the maps are set, scorer and assistant are re-resolved from the indices stored
	 * earlier. This lets state set before attach be restored.
	 */
	public void attach(RunningMatch match, HashMap teamTwoPlayers, HashMap teamOnePlayers) {
		game = match;
		this.teamTwoPlayers = teamTwoPlayers;
		this.teamOnePlayers = teamOnePlayers;
		selectScorer(this.team, this.playerId);
		selectAssistant(this.assistTeam, this.assistId);
	}
	
	public void addOnePoint(){
		scorer.onePoints++;
		scorer.onePointsHit++;
		scorer.point++;
		if(team == 2) {
			game.teamOneFreeThrowAttempts++;
			game.teamOneFreeThrowsMade++;
			game.homeScore++;
		}
		else {
			game.teamTwoFreeThrowAttempts++;
			game.teamTwoFreeThrowsMade++;
			game.awayScore++;
		}
	}
	
	/**
	 * Choosing a subtype moves the action to pendingState 2.
	 */
	public void setSubtype(int subtype) {
		assistAction = subtype;
		pendingState = PENDING_COMPLETE;
	}
	
	public void selectAssistant(int side, int playerId) {
		if (side == 2 || side == 1) {
			if (side == 2)
				assistant = (RunningPlayer) (teamOnePlayers.get(playerId));
			else if (side == 1) {
				assistant = (RunningPlayer) (teamTwoPlayers.get(playerId));
				
			}
		} 
	}
	
	/**
	 * The slot is stored in assistSlot as given, and the assistant is looked up from side and
	 * playerId.
	 */
	public void setSecondary(int side, int slot, int playerId) {
		assistTeam = side;
		assistSlot = slot;
		assistId = playerId;
		selectAssistant(side, playerId);
		// Only a steal (type 8), which needs no subtype, is complete at this step.
		if(actionType == EVENT_STEAL) {
			pendingState = PENDING_COMPLETE;
		}
	}
	
	public void addTwoPoints(){
		scorer.twoPoints++;
		scorer.twoPointsHit++;
		scorer.point +=2;
		if(team == 2) {
			game.teamOneTwoPointAttempts++;
			game.teamOneTwoPointsMade++;
			game.homeScore +=2;
		}
		else {
			game.teamTwoTwoPointAttempts++;
			game.teamTwoTwoPointsMade++;
			game.awayScore +=2;
		}
	}
	
	/**
	 * Every branch uses scorer and game. Types 7, 8 and 9 also use assistant, so those objects
	 * must be resolved first. Types outside 1..15 do nothing.
	 */
	public void applyAction(Context context) {
		switch (actionType) {
		case EVENT_ONE_POINTER:
			addOnePoint();
			break;
		case EVENT_TWO_POINTER:
			addTwoPoints();
			break;
		case EVENT_THREE_POINTER:
			addThreePoints();
			break;
		case EVENT_ONE_POINT_MISS:
			addMissedFreeThrow();
			break;
		case EVENT_TWO_POINT_MISS:
			addMissedTwoPointer();
			break;
		case EVENT_THREE_POINT_MISS:
			addMissedThreePointer();
			break;
		case EVENT_DEFENSIVE_REBOUND:
			addDefRebound();
			break;
		case EVENT_OFFENSIVE_REBOUND:
			addOffRebound();
			break;
		case EVENT_TURNOVER:
			addLostBall();
			break;
		case EVENT_OFFENSIVE_FOUL:
			addOffensiveFoul();
			break;
		case EVENT_FOUL:
			addFoul();
			break;
		case EVENT_ASSIST:
			addAssist();
			break;
		case EVENT_STEAL:
			addStolenBall();
			break;
		case EVENT_BLOCK:
			addBlockShot();
			break;
		case EVENT_TECHNICAL_FOUL:
			addTechnicalFoul(context);
			break;
		}
	}
	
	public void addThreePoints() {
		scorer.threePoints++;
		scorer.threePointsHit++;
		scorer.point += 3;
		if(team == 2) {
			game.teamOneThreePointAttempts++;
			game.teamOneThreePointsMade++;
			game.homeScore += 3;
		}
		else {
			game.teamTwoThreePointAttempts++;
			game.teamTwoThreePointsMade++;
			game.awayScore += 3;
		}
	}
	
	public void addMissedFreeThrow() {
		scorer.onePoints++;
		if (team == 2)
			game.teamOneFreeThrowAttempts++;
		else
			game.teamTwoFreeThrowAttempts++;
	}
	public void addMissedTwoPointer() {
		scorer.twoPoints++;
		if(team == 2)
			game.teamOneTwoPointAttempts++;
		else
			game.teamTwoTwoPointAttempts++;
	}
	public void addMissedThreePointer() {
		scorer.threePoints++;
		if(team == 2)
			game.teamOneThreePointAttempts++;
		else
			game.teamTwoThreePointAttempts++;
	}
	/**
	 * An assistAction of 2 is counted as a two-pointer, and any other value is counted as a
	 * three-pointer.
	 */
	public void addAssist() {
		scorer.assists++;
		if (assistAction == 2) {
			assistant.twoPoints++;
			assistant.twoPointsHit++;
			assistant.point +=2;
		} else {
			assistant.threePoints++;
			assistant.threePointsHit++;
			assistant.point +=3;
		}
		
		if (team == 2) {
			game.teamOneAssists++;
			if(assistAction == 2) {
				game.teamOneTwoPointAttempts++;
				game.teamOneTwoPointsMade++;
				game.homeScore +=2;
			}
			else {
				game.teamOneThreePointAttempts++;
				game.teamOneThreePointsMade++;
				game.homeScore +=3;
			}
		} else {
			game.teamTwoAssists++;
			if(assistAction == 2) {
				game.teamTwoTwoPointAttempts++;
				game.teamTwoTwoPointsMade++;
				game.awayScore +=2;
			}
			else {
				game.teamTwoThreePointAttempts++;
				game.teamTwoThreePointsMade++;
				game.awayScore +=3;
			}
		}
	}
	/**
	 * An assistAction of 5 takes the first branch, and any other value takes the second.
	 */
	public void addBlockShot() {
		scorer.blockShots++;
		if (assistAction == 5) {
			assistant.twoPoints ++;
		} else {
			assistant.threePoints++;
		}	
		if (team == 2)
			game.teamOneBlocks++;
		else
			game.teamTwoBlocks++;
	}
	/**
	 * The counter for team 2 rises, and the counter for the opposing team 1 rises too, or the
	 * other way round.
	 */
	public void addStolenBall() {
		scorer.steals++;
		assistant.turnovers ++;
		if (team == 2) {
			game.teamOneSteals++;
			game.teamTwoTurnovers++;
		} else {
			game.teamTwoSteals++;
			game.teamOneTurnovers++;
		}
	}
	public void addLostBall() {
		scorer.turnovers++;
		if (team == 2)
			game.teamOneTurnovers++;
		else
			game.teamTwoTurnovers++;
	}
	public void addDefRebound() {
		scorer.defensiveRebounds++;
		scorer.rebounds++;
		if (team == 2) {
			game.teamOneDefensiveRebounds++;
			game.teamOneRebounds++;
		}
		else {
			game.teamTwoDefensiveRebounds++;
			game.teamTwoRebounds++;
		}
	}
	public void addOffRebound() {
		scorer.offensiveRebounds++;
		scorer.rebounds++;
		if (team == 2) {
			game.teamOneOffensiveRebounds++;
			game.teamOneRebounds++;
		}else {
			game.teamTwoOffensiveRebounds++;
			game.teamTwoRebounds++;
		}
	}
	public void addOffensiveFoul() {
		scorer.fouls++;
		// The player is sent off once fouls reach game.maxFouls or technical fouls reach 2. The
		// flag is recomputed each time, so it can also clear.
		if(scorer.fouls < game.maxFouls && scorer.technicalFouls < 2)
			scorer.isSendOff = false;
		else
			scorer.isSendOff = true;
		addLostBall();
	}
	public void addFoul() {
		scorer.fouls++;
		if(scorer.fouls < game.maxFouls && scorer.technicalFouls < 2)
			scorer.isSendOff = false;
		else
			scorer.isSendOff = true;
		
		if (team == 2) {
			game.teamOneFouls++;
			game.teamOnePeriodFouls++;
		}
		else {
			game.teamTwoFouls++;
			game.teamTwoPeriodFouls++;
		}
		
	}
	
	public void addTechnicalFoul(Context context) {
		scorer.technicalFouls++;
		if(scorer.fouls < game.maxFouls && scorer.technicalFouls < 2)
			scorer.isSendOff = false;
		else
			scorer.isSendOff = true;
		
		// The preference defaults to 1. Any other value also counts this as a regular foul through
		// addFoul, which raises fouls again and updates the team totals.
		if(PrefUtils.getInt(context, "match_mode", 1) != 1)
		{
			addFoul();
		}
	}
}
