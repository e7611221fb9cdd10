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
	
	// The game quarter of this action applying
	public int period = 0;
	
	// The player that is selected for the scoring action 
	public int playerIndex = -1;
	
	// The main scoring type 
	public int actionType = -1;
	
	// The team of the secondary player (1 home, 2 away) 
	public int subjectId = 0;
	
	public int subjectTeam = 0;
	
	// The index of the secondary player 
	public int assistId = -1;
	
	// The subtype of the action, such as the points of an assisted shot 
	public int points = -1;
	public int actionCategory = -1;
	public int pendingState = 0;
	public RunningPlayer scorer;
	public RunningPlayer assistant;
	private HashMap awayPlayers;
	private HashMap homePlayers;
	private static final int ACTION_LAYUP = 1;
	private static final int ACTION_TWO_POINTER = 2;
	private static final int ACTION_THREE_POINTER = 3;
	private static final int ACTION_STEAL = 4;
	private static final int ACTION_BLOCK = 5;
	private static final int ACTION_TURNOVER = 6;
	private static final int ACTION_ASSISTED_SHOT = 7;
	private static final int ACTION_BLOCKED_SHOT = 8;
	private static final int ACTION_FOUL_SHOT = 9;
	private static final int ACTION_DEFFENSIVE_REBOUND = 10;
	private static final int ACTION_OFFENSIVE_REBOUND = 11;
	private static final int ACTION_MISS_SHOT = 12;
	private static final int ACTION_FREE_THROW = 13;
	private static final int ACTION_FOUL = 14;
	private static final int ACTION_MATCH_MODE = 15;
	private static final int PENDING_IDLE = 0;
	private static final int PENDING_SUBJECT = 2;
	private static final int ACTION_TYPE_SCORE = 0;
	private static final int ACTION_TYPE_MULTI = 1;
	private static final int ACTION_TYPE_ASSIST = 2;
	private static final int ACTION_TYPE_SUBJECT = 3;
	private static final int MAX_POINT_UNDEFINE = -1;
	private static final int MAX_POINT_TWO_POINTS = 2;
	private static final int MAX_POINT_THREE_POINTS = 3;
	private static final int MAX_POINT_THREE_ONLY = 8;
	private static final int MAX_POINT_MULTIPLE = 12;

	/**
	 * Persists the action as history. A score-category action writes one record. Multi, assist and
	 * subject actions write two: the primary record, then a secondary record for the other player.
	 * Categories outside 0..3 write nothing. game must be attached first.
	 */
	public static void saveAction(Context context, SQLiteDatabase db, ScoreAction action) {
		HistoryRecordData recordData, recordMsgData;
		Resources res = context.getResources();
		switch (action.actionCategory) {
		case ACTION_TYPE_SCORE:
			recordData = createRecord(context, action);
			recordData.id = HistoryRecordData.insertRecord(db,recordData);
			HistoryRecordData.updateRecord(db, recordData);	
			break;
		// There is no break here on purpose. A multi action forces points to 12 and then follows
		// the same two-record path as assist and subject.
		case ACTION_TYPE_MULTI:
			action.points = MAX_POINT_MULTIPLE;
		case ACTION_TYPE_ASSIST:
		case ACTION_TYPE_SUBJECT:
			recordData = createRecord(context, action);
			recordData.id = HistoryRecordData.insertRecord(db,recordData);	
			HistoryRecordData.updateRecord(db, recordData);

			// The action itself is reused as the second history record
			recordMsgData = (HistoryRecordData) action;
			recordMsgData.matchId = action.game.id;
			recordMsgData.teamIndex = action.subjectId;
			recordMsgData.quarter = action.game.currentPeriod;
			recordMsgData.quarterTime = action.game.remainingTime;
			String desc = "";
			
 			// All four conditions must hold. The first pair is joined with a non-short-circuit &,
 			// which gives the same result as && here because neither side has side effects.
 			boolean isValid = (((action.actionType != -1) ? true : false)
 				& ((action.points != MAX_POINT_UNDEFINE) ? true : false)
 				&& ((action.scorer != null) ? true : false)
 				&& ((action.assistant != null) ? true : false));
			// When the check fails, msgText stays empty rather than being formatted with a missing
			// assistant.
			if (isValid)
				desc = String.format(getSecondaryLabel(res, action.actionType, action.points),
							action.assistant.name, action.assistant.number);
			recordMsgData.msgText = desc;
			recordMsgData.isValid = 1;
			recordMsgData.isRecordType = 2;
			
			// Only subject and multi actions move the secondary record to the subject's team. An
			// assist record keeps the team already set on the object.
			if (action.actionCategory == ACTION_TYPE_SUBJECT || action.actionCategory == ACTION_TYPE_MULTI) {
				recordMsgData.team = action.subjectId; 
			}
			// In the secondary record, the subtype points are stored in the actionType column and
			// the assistant's index in the playerIndex column.
			recordMsgData.actionType = action.points;
			recordMsgData.playerIndex = action.assistId;
			recordMsgData.id = HistoryRecordData.insertRecord(db,recordMsgData);
			HistoryRecordData.updateRecord(db, recordMsgData);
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
 			case ACTION_ASSISTED_SHOT:
 				if(points ==MAX_POINT_TWO_POINTS){
 					subtype += res.getString(R.string.gesture_label_assisted_2Shot);
 				}else if(points ==MAX_POINT_THREE_POINTS){
 					subtype += res.getString(R.string.gesture_label_assisted_3Shot);
 				}
 				break;
	 		case ACTION_BLOCKED_SHOT:
				subtype += res.getString(R.string.gesture_label_feed_to);
				break;
 			case ACTION_FOUL_SHOT:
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
 			case ACTION_ASSISTED_SHOT:
 				if(points ==MAX_POINT_TWO_POINTS){
 					subtype += res.getString(2131230975);
 				}else if(points ==MAX_POINT_THREE_POINTS){
 					subtype += res.getString(2131230976);
 				}
 				break;
	 		case ACTION_BLOCKED_SHOT:
				subtype += res.getString(2131230979);
				break;
 			case ACTION_FOUL_SHOT:
 				if(points == 5){
 	 				subtype += res.getString(2131230977);
 	 			}else if (points == 6){
 					subtype += res.getString(2131230978);
 				}
 				break;
		}
		return subtype;
	}
	
	/**
	 * Fills the primary record from the attached match. The record goes to the acting team, and
	 * isRecordType 1 marks it as primary, while 2 marks a secondary record.
	 */
	private static HistoryRecordData createRecord(Context context, ScoreAction action) {
		// The action itself is stored as the history record
		HistoryRecordData recordData = (HistoryRecordData) action;
		recordData.matchId = action.game.id;
		recordData.teamIndex = action.team;
		recordData.quarter = action.game.currentPeriod;
		recordData.quarterTime = action.game.remainingTime;
		recordData.msgText = action.getDescription(context);
		recordData.isValid = 1;
		recordData.isRecordType = 1;
		return recordData;
	}
	
	/**
	 * Saves, through the provider, only the players that are set. A null scorer or assistant is
	 * skipped.
	 */
	public static void deletePlayers(ContentResolver cr, ScoreAction action) {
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
	 * The checks run in order. A multi action needs both players but no points. Any other
	 * two-player text also needs points set. If only the scorer is known, the single-player label
	 * is used. With no scorer, the result is empty.
	 */
	public final String getDescription(Context context){
		String desc = "";
		Resources res = context.getResources();
		boolean isValid = (((actionType != -1) ? true : false)
				& ((points != MAX_POINT_UNDEFINE) ? true : false)
				&& ((scorer != null) ? true : false)
				&& ((assistant != null) ? true : false));

		if (actionCategory == ACTION_TYPE_MULTI && actionType != -1 && scorer !=null && assistant != null) {
			desc = String.format(getSubtypeLabel(res, actionType, points),
					scorer.name, scorer.number, assistant.name, assistant.number);
		}else if (isValid) {
			desc = String.format(getSubtypeLabel(res, actionType, points),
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
			action = res.getString(2131230952);
			break;
		case ACTION_LAYUP:
			action = res.getString(R.string.gesture_label_layup);
			break;
		case ACTION_TWO_POINTER:
			action = res.getString(R.string.gesture_label_2ptr);
			break;
		case ACTION_THREE_POINTER:
			action = res.getString(R.string.gesture_label_3ptr);
			break;
		case ACTION_STEAL:
			action = res.getString(R.string.gesture_label_steal);
			break;
		case ACTION_BLOCK:
			action = res.getString(R.string.gesture_label_block);
			break;
		case ACTION_TURNOVER:
			action = res.getString(R.string.gesture_label_turnover);
			break;
		case ACTION_OFFENSIVE_REBOUND:
			action = (game.gameType == 1) ? res.getString(R.string.gesture_label_off_rebound) : 
					res.getString(R.string.gesture_label_off_rebound_v2);
			break;
		case ACTION_DEFFENSIVE_REBOUND:
			action = res.getString(R.string.gesture_label_def_rebound);
			break;
		case ACTION_MISS_SHOT:
			action = res.getString(R.string.gesture_label_miss_shot);
			break;
		case ACTION_FREE_THROW:
			action = res.getString(R.string.gesture_label_freethrow);
			break;
		case ACTION_FOUL:
			action = (game.gameType == 1) ? res.getString(R.string.gesture_label_foul) : 
					res.getString(R.string.gesture_label_foul_v2);
			break;
		case ACTION_ASSISTED_SHOT:
			action = res.getString(R.string.gesture_label_assist); 
			break;
		case ACTION_BLOCKED_SHOT:
			action = res.getString(R.string.gesture_label_blocked);
			break;
		case ACTION_FOUL_SHOT:
			action = res.getString(R.string.gesture_label_blocked_freethrow);
			break;
		case ACTION_MATCH_MODE:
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
		period = 0;
		playerIndex = -1;
		actionType = -1;
		subjectId = 0;
		subjectTeam = 0;
		assistId = -1;
		points = -1;
		actionCategory = -1;
		pendingState = PENDING_IDLE;
		scorer = null;
		assistant = null;
	}
	
	/**
	 * Maps the type to a category: 0 score, 1 multi, 2 assist, 3 subject, and -1 for an unknown
	 * type. The second switch sets pendingState from that category.
	 */
	public void setActionType(int actionType) {
		this.actionType = actionType;
		switch (actionType) {
			case ACTION_LAYUP:
			case ACTION_TWO_POINTER:
			case ACTION_THREE_POINTER:
			case ACTION_STEAL:
			case ACTION_BLOCK:
			case ACTION_TURNOVER:
			case ACTION_OFFENSIVE_REBOUND:
			case ACTION_DEFFENSIVE_REBOUND:
			case ACTION_MISS_SHOT:
			case ACTION_FREE_THROW:
			case ACTION_FOUL:
			case ACTION_MATCH_MODE:
				actionCategory = 0;
				break;
			case ACTION_ASSISTED_SHOT:
				actionCategory = 2;
				break;
			case ACTION_BLOCKED_SHOT:
				actionCategory = 1;
				break;
			case ACTION_FOUL_SHOT:
				actionCategory = 3;
				break;
			default:
				actionCategory = -1;
		}
		switch (actionCategory) {
		case ACTION_TYPE_SCORE:
			this.actionCategory = 0;
			// A score action only waits for the next step when a team has already been chosen.
			// With team 0, pendingState is left unchanged.
			if(this.team != 0){
				this.pendingState = 2;
			}
			break;
		case ACTION_TYPE_ASSIST:
			this.actionCategory = 2;
			this.pendingState = 1;
			break;
		case ACTION_TYPE_SUBJECT:
			this.actionCategory = 3;
			this.pendingState = 1;
			break;
		case ACTION_TYPE_MULTI:
			this.actionCategory = 1;
			this.pendingState = 1;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Team 1 looks up the home map and team 2 the away map. Any other team leaves scorer
	 * unchanged. The maps come from attach, so this must not run before it.
	 */
	public void selectScorer(int team, int playerIndex) {
		if (team == 2 || team == 1) {
			if (team == 2)
				scorer = (RunningPlayer) (awayPlayers.get(playerIndex));
			else if (team == 1)
				scorer = (RunningPlayer)(homePlayers.get(playerIndex));
		} 
	}
	
	/**
	 * Stores the state and then resolves the scorer. This needs the player maps from attach.
	 */
	public void setGameState(int hold_team, int period, int playerIndex){
		this.team = hold_team;
		this.period = period;
		this.playerIndex = playerIndex;
		selectScorer(hold_team, playerIndex);
	}
	
	/**
	 * After the maps are set, scorer and assistant are re-resolved from the indices stored
	 * earlier. This lets state set before attach be restored.
	 */
	public void attach(RunningMatch match, HashMap homePlayers, HashMap awayPlayers) {
		game = match;
		this.homePlayers = homePlayers;
		this.awayPlayers = awayPlayers;
		selectScorer(this.team, this.playerIndex);
		selectAssistant(this.subjectId, this.assistId);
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
		points = subtype;
		pendingState = PENDING_SUBJECT;
	}
	
	public void selectAssistant(int subjectIndex, int playerIndex) {
		if (subjectIndex == 2 || subjectIndex == 1) {
			if (subjectIndex == 2)
				assistant = (RunningPlayer) (awayPlayers.get(playerIndex));
			else if (subjectIndex == 1) {
				assistant = (RunningPlayer) (homePlayers.get(playerIndex));
				
			}
		} 
	}
	
	/**
	 * The second argument is stored in subjectTeam as given, and the assistant is looked up from
	 * teamOrSubject and assistIndex.
	 */
	public void setSecondary(int teamOrSubject, int playerIndex, int assistIndex) {
		subjectId = teamOrSubject;
		subjectTeam = playerIndex;
		assistId = assistIndex;
		selectAssistant(teamOrSubject, assistIndex);
		// Only a steal (type 8), which needs no subtype, is complete at this step.
		if(actionType == ACTION_BLOCKED_SHOT) {
			pendingState = PENDING_SUBJECT;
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
		case ACTION_LAYUP:
			addOnePoint();
			break;
		case ACTION_TWO_POINTER:
			addTwoPoints();
			break;
		case ACTION_THREE_POINTER:
			addThreePoints();
			break;
		case ACTION_STEAL:
			addSteal();
			break;
		case ACTION_BLOCK:
			addBlock();
			break;
		case ACTION_TURNOVER:
			addTurnover();
			break;
		case ACTION_OFFENSIVE_REBOUND:
			addOffensiveRebound();
			break;
		case ACTION_DEFFENSIVE_REBOUND:
			addDefensiveRebound();
			break;
		case ACTION_MISS_SHOT:
			addMissedShot();
			break;
		case ACTION_FREE_THROW:
			addFreeThrowMade();
			break;
		case ACTION_FOUL:
			addFoul();
			break;
		case ACTION_ASSISTED_SHOT:
			addAssistedShot();
			break;
		case ACTION_BLOCKED_SHOT:
			addBlockedShot();
			break;
		case ACTION_FOUL_SHOT:
			addFoulShot();
			break;
		case ACTION_MATCH_MODE:
			handleMatchMode(context);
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
	
	public void addSteal() {
		scorer.onePoints++;
		if (team == 2)
			game.teamOneFreeThrowAttempts++;
		else
			game.teamTwoFreeThrowAttempts++;
	}
	public void addBlock() {
		scorer.twoPoints++;
		if(team == 2)
			game.teamOneTwoPointAttempts++;
		else
			game.teamTwoTwoPointAttempts++;
	}
	public void addTurnover() {
		scorer.threePoints++;
		if(team == 2)
			game.teamOneThreePointAttempts++;
		else
			game.teamTwoThreePointAttempts++;
	}
	/**
	 * A points value of 2 is counted as a two-pointer, and any other value is counted as a
	 * three-pointer.
	 */
	public void addAssistedShot() {
		scorer.assists++;
		if (points == 2) {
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
			if(points == 2) {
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
			if(points == 2) {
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
	 * A points value of 5 takes the first branch, and any other value takes the second.
	 */
	public void addFoulShot() {
		scorer.blockShots++;
		if (points == 5) {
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
	public void addBlockedShot() {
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
	public void addMissedShot() {
		scorer.turnovers++;
		if (team == 2)
			game.teamOneTurnovers++;
		else
			game.teamTwoTurnovers++;
	}
	public void addOffensiveRebound() {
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
	public void addDefensiveRebound() {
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
	public void addFreeThrowMade() {
		scorer.fouls++;
		// The player is sent off once fouls reach game.maxFouls or technical fouls reach 2. The
		// flag is recomputed each time, so it can also clear.
		if(scorer.fouls < game.maxFouls && scorer.technicalFouls < 2)
			scorer.isSendOff = false;
		else
			scorer.isSendOff = true;
		addMissedShot();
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
	
	public void handleMatchMode(Context context) {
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
