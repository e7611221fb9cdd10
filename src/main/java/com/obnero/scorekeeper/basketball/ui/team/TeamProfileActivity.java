/*
 * Shows, creates and edits one team and its players, driven by the state field. onCreate picks
 * AddNewTeamState for the ADD_TEAM action and otherwise ViewTeamState with the team from the
 * intent. The enter…State methods then switch which widgets are visible and what the confirm and
 * qr buttons say; fields and methods left package-visible are reached by the same-package
 * listeners built in onCreate. onActivityResult handles a picked picture, a "needRefresh" result
 * from child screens, and result code 201 carrying a scanned team, which is saved with its players
 * and then shown. finishWithResult hands needRefresh back to the calling screen.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnero.util.AppUtils;
import com.obnero.util.ResourceUtils;
import com.obnero.util.ResultDecoder;
import com.obnero.util.ToastUtils;
import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.Constants;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.widget.picgetter.BitmapUtils;
import com.obnero.widget.picgetter.PicGetterListener;
import com.obnero.widget.picgetter.PicGetterView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamProfileActivity extends BasketballBaseActivity implements
PicGetterListener {

private Button backButton;
TextView teamNameView;
EditText nameEditText;
private TextView titleView;
private TextView countView;
PicGetterView picGetter;
Button confirmButton;
Button qrButton; /*删除/扫一扫*/
private RelativeLayout infoLayout;
private RelativeLayout footerView;
ListView listView = null;
/**
 * Set to this in onCreate; used for toasts, dialogs and resources.
 */
Context activityContext;
private ArrayList matches = null;
ArrayList playerList = null;
int selectedPosition = -1;
public Team team = null;
private PlayerListAdapter adapter;
/**
 * Path of the team picture chosen on this screen, empty when none; insertNewTeam and
 * updateTeamInfo store it as team.teamLogo.
 */
String photoPath = "";
/**
 * Set once team data has been written; finishWithResult reports it to the calling screen.
 */
boolean needRefresh = false;

/**
 * NoneState until onCreate chooses add or view mode.
 */
TeamProfileState state = TeamProfileState.NoneState;

/**
 * True for any non-null string other than "", blanks included, which is why callers trim first.
 */
private static boolean isNotEmpty(String str) {
	return (!(str == null) && !(str.equals("")));
}

/**
 * Clears the screen for a new team: a fresh Team, an empty player list, an editable picture and
 * the name field; qrButton becomes the scan button.
 */
final void enterAddState() {
	this.state = TeamProfileState.AddNewTeamState;
	this.confirmButton.setText(R.string.save);
	this.picGetter.setEditable(true);
	this.picGetter.setActivity(this);
	this.picGetter.setAction("com.obnero.scorekeeper.basketball.action.CHOOSE_TEAM_PIC");
	this.picGetter.setPicGetterListener(this);
	this.picGetter.setSaveDir(AppUtils.getSdCardPath()+Constants.teamDir);
	this.picGetter.enableCrop();
	this.picGetter.setPicture(null, 1);
	
	this.nameEditText.setVisibility(View.VISIBLE);
	this.nameEditText.setText("");
	this.nameEditText.setHint(R.string.team_name_enter);
	
	this.teamNameView.setVisibility(View.GONE);
	this.teamNameView.setText("");
	
    this.infoLayout.setVisibility(View.GONE);
   
    this.listView.setVisibility(View.GONE);

    // Replaces the player list and the team with fresh objects, so nothing from a team shown
    // earlier carries over into the new one.
    this.playerList = null;
    this.playerList =new ArrayList();
	photoPath = "";
	team = null;
	team = new Team();
	
	//显示扫一扫图标
	this.qrButton.setText(R.string.radar);
	this.qrButton.setVisibility(View.VISIBLE);

}

/**
 * Used once a new team is saved: the name becomes read-only text, the info row and player list
 * appear and confirm reads finish; team must be non-null because team.teamName is read.
 */
final void enterContinueState() {
	
	((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.teamNameView.getWindowToken(),0);

	this.state = TeamProfileState.ContinueAddTeamState;
	this.confirmButton.setText(R.string.finish);
	this.picGetter.setEditable(false);
	
	this.teamNameView.setVisibility(View.VISIBLE);
	this.teamNameView.setText(team.teamName);
	
	this.nameEditText.setVisibility(View.GONE);
	
	this.infoLayout.setVisibility(View.VISIBLE);
	
	this.listView.setVisibility(View.VISIBLE);
	
	this.qrButton.setText(R.string.radar);
	this.qrButton.setVisibility(View.GONE);
	refreshPlayerList();
}

/**
 * Read-only view of an existing team; team must be non-null because teamLogo and teamName are
 * read.
 */
final void enterViewState() {
	((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.teamNameView.getWindowToken(),0);

	this.state = TeamProfileState.ViewTeamState;
	this.confirmButton.setText(R.string.start);
	this.picGetter.setEditable(false);
	
	this.picGetter.setActivity(this);
	this.picGetter.setAction("com.obnero.scorekeeper.basketball.action.CHOOSE_TEAM_PIC");
	this.picGetter.setPicGetterListener(this);
	this.picGetter.setSaveDir(AppUtils.getSdCardPath()+Constants.teamDir);
	this.picGetter.enableCrop();
	this.picGetter.setPicture(team.teamLogo, 1);
	
	this.teamNameView.setVisibility(View.VISIBLE);
	this.teamNameView.setText(team.teamName);
	
	this.nameEditText.setVisibility(View.GONE);
	
	this.infoLayout.setVisibility(View.VISIBLE);
	
	this.listView.setVisibility(View.VISIBLE);
	
	this.qrButton.setText(R.string.delete);
	this.qrButton.setVisibility(View.VISIBLE);
	refreshPlayerList();
}

/**
 * Chooses the footer background by whether there are players, then rebuilds the footer and
 * adapter; removing the footer first keeps repeated calls from adding it twice.
 */
final void refreshPlayerList() {
	 if(playerList != null && playerList.size()!=0) {
			this.footerView.setBackgroundResource(R.drawable.teamplayerlistfooter);
		} else {
			this.footerView.setBackgroundResource(R.drawable.teamplayerlistfoter3);
		}
	 	this.listView.removeFooterView(footerView);
	 	this.listView.addFooterView(footerView);
	 	
		adapter = new PlayerListAdapter(this,
				this, this.playerList);
		listView.setAdapter(adapter);
}

/**
 * Copies the untrimmed text of the name field into team.teamName whenever focus is gained or lost,
 * so team must be non-null by then.
 */
class NameFocusChangeListener implements View.OnFocusChangeListener {
	TeamProfileActivity activity;

	NameFocusChangeListener(TeamProfileActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		String s = nameEditText.getText().toString();
		team.teamName = s;
	}

}

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	this.setContentView(R.layout.team_profile_main);
	activityContext = this;
	
	backButton = (Button)findViewById(R.id.team_profile_action_btn);
	confirmButton =  (Button)findViewById(R.id.team_profile_action_confirm_btn);
	titleView =  (TextView)findViewById(R.id.team_profile_action_title_view);
	teamNameView = (TextView)findViewById(R.id.team_name);
	nameEditText = (EditText)findViewById(R.id.team_name_edit_text);
	infoLayout = (RelativeLayout)findViewById(R.id.team_club_info);
    countView = (TextView)findViewById(R.id.team_club_count);
	picGetter = (PicGetterView)findViewById(R.id.team_profile_logo);
	listView = (ListView)findViewById(R.id.team_profile_player_list_view);

	
    footerView = (RelativeLayout)getLayoutInflater().inflate(R.layout.list_add_item, null);
	
    TextView footerTextView = (TextView)footerView.findViewById(R.id.list_add_player_title);
    footerTextView.setText(R.string.add_player);
    qrButton = (Button)findViewById(R.id.qr_scan);


	backButton.setOnClickListener(new TeamProfileActionListener(this));
	nameEditText.setOnFocusChangeListener(new NameFocusChangeListener(this));
	nameEditText.addTextChangedListener(new NameLengthWatcher(this));
	footerView.setOnClickListener(new AddPlayerClickListener(this));
	listView.setOnItemClickListener(new PlayerItemClickListener(this));
    listView.setOnItemLongClickListener(new PlayerItemLongClickListener(this));
    listView.setOnCreateContextMenuListener(new PlayerContextMenuListener( this));
	infoLayout.setOnClickListener(new MatchManagerClickListener(this));
	confirmButton.setOnClickListener(new TeamProfileSaveListener(this));
	qrButton.setOnClickListener(new ScanOrShareClickListener(this));
	
	
	Intent intent = this.getIntent();
	String action = intent.getAction();
	// On a fresh instance state is always NoneState, so any action other than ADD_TEAM leads to
	// view mode; the intent must carry an action, since equals is called on it.
	if (state == TeamProfileState.NoneState
			&& action.equals("com.obnero.scorekeeper.basketball.action.ADD_TEAM")) {
		state = TeamProfileState.AddNewTeamState;
	} else if (state == TeamProfileState.NoneState) {
		state = TeamProfileState.ViewTeamState;

		// View mode requires a Bundle extra named "team" holding the Team under the key "team".
		team = (Team) intent.getBundleExtra("team").getSerializable("team");
		if (team != null) {
			this.listView.setVisibility(View.VISIBLE);
			playerList = (ArrayList)Player.queryByTeam(database, team.id);
		} 
	}
	if (state == TeamProfileState.AddNewTeamState) {
		enterAddState();
	} else if (state == TeamProfileState.ViewTeamState) {
		enterViewState();
		// enterViewState already reads team.teamLogo and team.teamName, so both calls need a
		// non-null team.
		showTeamInfo();
	}
}


/**
 * Counts a match as a win only when this team scored more on whichever side it played: homeTeamId
 * = team.id with 80 to 75 is a win, while 75 to 75 counts as a loss.
 */
private void showTeamInfo() {
	this.titleView.setText(R.string.team_profile);
	this.nameEditText.setText(team.teamName);
	photoPath = team.teamLogo;
	picGetter.setPicture(photoPath, 1);
	
	matches = (ArrayList)HistoryMatch.queryByTeam(database, team.id);
	
	Resources rs = activityContext.getResources();
	String countText = "0";
	if(matches == null || matches.size()==0) {
		countText = rs.getString(R.string.team_winp_count, "0", "0");
	} else {
		int matchNum = 0;
		int winCount = 0;
		int lossCount = 0;
		matchNum = matches.size();
		 HistoryMatch match = null;
		for(int i=0;i<matchNum;i++) {
			match = (HistoryMatch)matches.get(i);
			boolean win = false;
			if(match.homeTeamId == team.id && match.homeScore > match.awayScore) {
				win = true;
			} else if(match.awayTeamId == team.id && match.awayScore > match.homeScore) {
				win = true;
			}
			
			if(win) {
				winCount++;
			} else {
				lossCount++;
			}
		}
		countText = rs.getString(R.string.team_winp_count, winCount+"", lossCount+"");
	}
	this.countView.setText(countText);
}

/**
 * Inserts the team and then every player in team.plays under the new id; team.plays must be
 * non-null.
 */
private boolean saveNewTeam() {
	if(team != null) {
		// Team.insertTeam returns the new row id, and each player is given it as teamId before
		// being inserted.
		int teamId = Team.insertTeam(contentResolver, team);
		team.id = teamId;
		for(int i=0;i< team.plays.size();i++) {
			Player p = (Player)team.plays.get(i);
			p.teamId = teamId;
			Player.insert(contentResolver, p);
		}
		ToastUtils.show(activityContext, R.string.processing_success);
		needRefresh = true;
	} else {
		return false;
	}
	return true;
}

/**
 * Saves a team typed in by hand: a blank trimmed name puts an error on the field and returns false
 * without writing; unlike saveNewTeam it inserts no players.
 */
final boolean insertNewTeam() {
	boolean success = true;
	String name = this.nameEditText.getText().toString();
	name = name.trim();
	if (isNotEmpty(name)) {
		team.teamName = name;
		team.teamLogo = photoPath;
		int teamId = Team.insertTeam(contentResolver, team);
		team.id = teamId;
		needRefresh = true;
		ToastUtils.show(activityContext, R.string.processing_success);
	} else {
		nameEditText.setError(ResourceUtils.getString(activityContext, R.string.team_name_empty));
		success = false;
	}
	return success;
}

/**
 * Always sets RESULT_OK, with needRefresh telling the caller whether to query again, as
 * TeamManagerActivity.onActivityResult does.
 */
final void finishWithResult() {
	Intent intent = new Intent();
	intent.putExtra("needRefresh", needRefresh);
	setResult(Activity.RESULT_OK, intent);

	finish();
}

/**
 * Makes the name and picture editable for an existing team and hides the qr button; the info row
 * and player list keep their visibility.
 */
final void enterEditState() {
	this.state = TeamProfileState.EditTeamState;
	this.confirmButton.setText(R.string.save);
	this.picGetter.setEditable(true);
	this.nameEditText.setVisibility(View.VISIBLE);
	this.nameEditText.setText(team.teamName);
	this.teamNameView.setVisibility(View.GONE);
	this.qrButton.setVisibility(View.GONE);
}

/**
 * Same name check as insertNewTeam, but the existing team row is updated instead of a new one
 * being inserted.
 */
final boolean updateTeamInfo() {
	boolean success = true;
	String name = this.nameEditText.getText().toString();
	name = name.trim();
	if (isNotEmpty(name)) {
		team.teamName = name;
		team.teamLogo = photoPath;
		Team.updateTeam(contentResolver, team);
		needRefresh = true;
		ToastUtils.show(activityContext, R.string.modify_success);
	} else {
		nameEditText.setError(ResourceUtils.getString(activityContext, R.string.team_name_empty));
		success = false;
	}
	return success;
}

@Override
public final void onPicSet(Bitmap bmp) {
	// Appends the current milliseconds and ".jpg" to the picker's path, so each saved picture gets
	// a new file name.
	photoPath = this.picGetter.getPicPath()+ System.currentTimeMillis() + ".jpg";
	
	File imageFile = new File(photoPath);
	// Missing parent folders are created first so that saveBitmap has a directory to write into.
	if(!imageFile.getParentFile().exists()) {
		imageFile.getParentFile().mkdirs();
	}
	
	BitmapUtils.saveBitmap(photoPath,bmp);
}

/**
 * On a Back press-down, finishWithResult sets the result before the screen closes; the case falls
 * through to the break of default, and the event still goes to super afterwards.
 */
public boolean dispatchKeyEvent(KeyEvent event) {
	int keyCode = event.getKeyCode();

	if (event.getAction() == KeyEvent.ACTION_DOWN) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
            finishWithResult();
		default:
			break;
		}
	}
	return super.dispatchKeyEvent(event);
}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Every result reaches picGetter first; for request code 4 with RESULT_OK the picker's
		// path becomes photoPath.
		if (picGetter != null) {
			picGetter.handleActivityResult(requestCode, resultCode, intent);
			if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
				photoPath = picGetter.getPicPath();
			}
			
			// Only a path that differs in text from the stored one triggers an update; a team being
			// added has no row yet, and its picture is saved with it.
			if(!TextUtils.isEmpty(photoPath) && !photoPath.equals(team.teamLogo)) {
					team.teamLogo = photoPath;
					if (state != TeamProfileState.AddNewTeamState) {
						Team.updateTeam(contentResolver, team);
						ToastUtils.show(activityContext, R.string.update_success);
					}
			}
		}
		//这里我们只处理需要刷新的情况，处理方式不复杂，直接再次查询数据库，然后通知adapter更新界面就好
		if (resultCode == Activity.RESULT_OK && intent != null) {
			// This local shadows the field, so reloading players here leaves the needRefresh that
			// finishWithResult reports unchanged.
			boolean needRefresh = intent.getBooleanExtra("needRefresh", false);
			if(needRefresh) {
				playerList = null;
				// Needs team.id to be set, which holds in view mode and after a team has been
				// saved.
				playerList = (ArrayList)Player.queryByTeam(database, team.id);
				refreshPlayerList();
			}
		}
	
		// Code 201 carries a scanned "result": it is decoded with ResultDecoder and then Base64; a
		// failed decode leaves decodedResult empty or not JSON, and JSONObject then throws.
		if (resultCode == 201) {
			String result = intent.getExtras().getString("result");
			String decodedResult = "";
			try {
				decodedResult = ResultDecoder.decode(result);
				decodedResult = new String(android.util.Base64.decode(decodedResult,android.util.Base64.DEFAULT));
			} catch (IOException | IllegalArgumentException e) {
				e.printStackTrace();
			}

			try {
				// A scanned team is only taken in add mode; in other states the decoded text is
				// ignored.
				if (state == TeamProfileState.AddNewTeamState) {
					Team scanned = Team.fromJson(new JSONObject(decodedResult));
					// Team.fromJson may return null for JSON it cannot turn into a team, which is
					// reported as an invalid code.
					if(scanned == null) {
                        ToastUtils.show(activityContext, R.string.invalid_qr_text);
                        return;
					}
					this.team = scanned;
					// saveNewTeam inserts the team and its scanned players; the list is then
					// reloaded from the database so it shows the saved rows.
					if (saveNewTeam()) {
						showTeamInfo();
						this.playerList = null;
						playerList =(ArrayList) Player.queryByTeam(database, team.id);
					     
					    refreshPlayerList();
						// Runs after refreshPlayerList, and enterContinueState refreshes the list
						// once more itself.
						enterContinueState();
						MobclickAgent.onEvent(activityContext,"save_team");
					} else {
						ToastUtils.show(activityContext, R.string.invalid_qr_text);
					}
				}

			} catch (JSONException ex1) {
				ex1.printStackTrace();
				ToastUtils.show(activityContext, R.string.invalid_qr_text);
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

@Override
public boolean onContextItemSelected(MenuItem item) {
	switch (item.getItemId()) {
	 // Item id 0 deletes a player, matching PlayerContextMenuListener.
	 case 0: /* 删除球员 */
		deletePlayer();
		break;
	// Cancel: the item is consumed with no action.
	case 1: /* 返回 */
		break;
	default:
		return false;
	}
	return true;
}
/**
 * Only asks for confirmation; the player is deleted by DeletePlayerConfirmListener if the user
 * presses ok.
 */
private void deletePlayer() {
	AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
	builder.setTitle(R.string.delete_player);
	builder.setMessage(R.string.question_delete_team_profile);
	builder.setCancelable(true);
	builder.setPositiveButton(R.string.ok, new DeletePlayerConfirmListener(this));
	builder.setNegativeButton(R.string.cancel, new TeamProfileDismissListener(this));
	builder.show();
}

}
