/*
 * Shows one player's profile and lets the user add, view or edit it, moving through
 * PlayerProfileState values. onCreate reads the intent. The ADD_PLAYER action starts a new Player
 * with a random number and position and the intent's teamId; any other action reads a serialized
 * Player from the "player" bundle. refreshFields copies the player into the views, and the
 * init*Mode methods switch buttons and editability. SaveButtonClickListener and
 * ScanOrShareClickListener drive the transitions through the package-private fields. Picture and
 * scan results come back through onActivityResult, and finishWithResult reports needRefresh to the
 * caller.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.Constants;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.team.TeamPickerDialog;
import com.obnero.scorekeeper.basketball.ui.team.TeamSelectCallback;
import com.obnero.util.AppUtils;
import com.obnero.util.ResourceUtils;
import com.obnero.util.ResultDecoder;
import com.obnero.util.ToastUtils;
import com.obnero.widget.numberwheel.NumericWheelAdapter;
import com.obnero.widget.numberwheel.WheelView;
import com.obnero.widget.picgetter.BitmapUtils;
import com.obnero.widget.picgetter.PicGetterListener;
import com.obnero.widget.picgetter.PicGetterView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看或者输入录入球员基本信息
 */
public class PlayerProfileActivity extends BasketballBaseActivity implements
        PicGetterListener {
	TextView nameView;
	EditText nameEdit;
	TextView teamView;
	PicGetterView picGetter;
	TextView numberView;
	TextView positionView;
	Context context;

	private RelativeLayout numberLayout;
	private RelativeLayout positionLayout;
	private RelativeLayout teamLayout;

	private ImageView numberArrow;
	private ImageView positionArrow;
	private ImageView teamArrow;

	/**
	 * The player being shown or built; add mode and a successful scan replace it with a new
	 * object.
	 */
	public Player player = null;
	/**
	 * Path saved into player.playerIcon on save; refreshFields, onPicSet and request 4 results set
	 * it.
	 */
	String photoPath = "";

	/**
	 * Loaded in onCreate; player.position holds an index into this array as a string.
	 */
	String[] positions;
	Button saveButton;
	PlayerProfileState state;
	Button actionButton;
	/**
	 * Set true after any insert or update and returned to the caller so it can reload its lists.
	 */
	boolean needRefresh = false;

	private Button backButton;
	private TextView titleView;

	TeamSelectCallback teamSelectCallback = new TeamPickerListener(this);

	// 十位和个位两个转轮组成球员号码
	static int computeNumber(WheelView tensWheel, WheelView onesWheel) {
		// Example: tens wheel at 2 and ones wheel at 7 give 2 * 10 + 7 = 27.
		return tensWheel.getCurrentItem() * 10 + onesWheel.getCurrentItem();
	}

	/**
	 * Gives the wheel a NumericWheelAdapter starting at item 0, refreshes it and sets its scroll
	 * interpolator.
	 */
	static void setupWheel(WheelView wheel) {
		wheel.setAdapter(new NumericWheelAdapter());
		wheel.setCurrentItem(0);

		wheel.refresh();
		AnticipateOvershootInterpolator interpolator = new AnticipateOvershootInterpolator();
		wheel.setInterpolator(interpolator);
	}

	private static boolean isNotEmpty(String text) {
		return ((text != null) && (!text.equals("")));
	}

	// 弹出选择球员号码的对话框
	static void showNumberDialog(PlayerProfileActivity activity) {
		View view = LayoutInflater.from(activity).inflate(
		        R.layout.player_number_dialog,
		        (ViewGroup) activity.findViewById(R.id.number_dialog_root));
		Button randomButton = (Button) view.findViewById(R.id.number_random_button);
		WheelView tensWheel = (WheelView) view.findViewById(R.id.number_tens_wheel);
		WheelView onesWheel = (WheelView) view.findViewById(R.id.number_ones_wheel);
		setupWheel(tensWheel);
		setupWheel(onesWheel);
		randomButton.setOnClickListener(new RandomizeWheelsClickListener(activity,
		        tensWheel, onesWheel));

		// numberView must hold digits or parseInt throws. Example: "27" sets the tens wheel to 2
		// and the ones wheel to 7.
		int number = Integer.parseInt(activity.numberView.getText().toString());
		tensWheel.setCurrentItem(number / 10);
		onesWheel.setCurrentItem(number % 10);

		// Only OK applies the wheels through NumberPickerDialogListener; Cancel has no listener
		// and just closes.
		new AlertDialog.Builder(activity).setTitle(R.string.player_number)
		        .setView(view)
		        .setPositiveButton(R.string.ok,
		                new NumberPickerDialogListener(activity, tensWheel, onesWheel))
		        .setNegativeButton(R.string.cancel, null).show();
	}

	// 弹出选择球员位置的对话框
	static void showPositionDialog(PlayerProfileActivity activity) {
		// The list items are the positions array, and PositionDialogListener receives the tapped
		// index.
		new AlertDialog.Builder(activity.context)
		        .setTitle(R.string.player_position)
		        .setItems(activity.positions, new PositionDialogListener(activity))
		        .setNegativeButton(R.string.cancel,
		                new NoOpDialogListener(activity)).create().show();
	}

	// 弹出选择所属球队的对话框
	static void showTeamDialog(PlayerProfileActivity activity) {
		// The chosen team is delivered to teamSelectCallback, a TeamPickerListener on this
		// activity.
		TeamPickerDialog teamDialog = new TeamPickerDialog(activity.activity);
		teamDialog.setTeamSelectListener(activity.teamSelectCallback);
		teamDialog.createDialog(
		        ResourceUtils.getString(activity.context, R.string.select_team))
		        .show();
	}

	/**
	 * Replaces the player without calling refreshFields; callers that need the views updated call
	 * it afterwards. Saving reads number and position back from the views, not from this object.
	 */
	final void initAddMode() {
		state = PlayerProfileState.AddNewPlayerState;
		saveButton.setText(R.string.save_action);
		picGetter.setEditable(true);
		picGetter.setActivity(this);

		picGetter.setAction("com.obnero.scorekeeper.basketball.action.CHOOSE_PLAYER_PIC");
		picGetter.setPicGetterListener(PlayerProfileActivity.this);
		picGetter.setSaveDir(AppUtils.getSdCardPath() + Constants.playerDir);
		picGetter.enableCrop();

		// A null path clears the picture for the new player.
		picGetter.setPicture(null, 2);

		nameEdit.setVisibility(View.VISIBLE);
		nameEdit.setText("");
		nameEdit.setHint(R.string.player_name_hint);
		nameView.setVisibility(View.GONE);
		nameView.setText("");

		player = null;
		player = new Player();
		player.teamId = teamId;
		// Math.random() * 100 cast to int gives 0 to 99; for example 0.273 gives "27".
		player.number = ((Integer) ((int) (Math.random() * 100))).toString();
		// Gives "0" to "4", so positions must hold at least five entries for refreshFields to
		// index it.
		player.position = ""
		        + (int) (Math.random() * 5);

		actionButton.setText(R.string.label_scan);
		actionButton.setVisibility(View.VISIBLE);

		enableEditing();
	}

	/**
	 * Shown after a save: the saved name is shown read-only and the button becomes
	 * save-and-continue. Pressing it again starts a fresh add.
	 */
	final void initContinueMode() {
		// 隐藏键盘
		InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		m.hideSoftInputFromWindow(nameView.getWindowToken(), 0);

		state = PlayerProfileState.ContinueAddPlayerState;
		saveButton.setText(R.string.save_and_continue_action);
		picGetter.setEditable(false);
		// 修改球员姓名的编辑栏，并不可编辑
		nameView.setVisibility(View.VISIBLE);
		nameView.setText(player.name);
		nameEdit.setVisibility(View.GONE);

		actionButton.setText(R.string.label_scan);
		actionButton.setVisibility(View.GONE);

		disableEditing();
	}

	/**
	 * Sets up the picture getter again because view mode can be the first mode, entered straight
	 * from onCreate.
	 */
	final void initViewMode() {
		// 隐藏键盘
		InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		m.hideSoftInputFromWindow(nameView.getWindowToken(), 0);

		state = PlayerProfileState.ViewPlayerState;
		saveButton.setText(R.string.edit_action);
		picGetter.setEditable(false);

		picGetter.setActivity(this);
		picGetter.setAction("com.obnero.scorekeeper.basketball.action.CHOOSE_PLAYER_PIC");
		picGetter.setPicGetterListener(this);
		picGetter.setSaveDir(AppUtils.getSdCardPath() + Constants.playerDir);
		picGetter.enableCrop();
		picGetter.setPicture(player.playerIcon, 2);
		nameView.setVisibility(View.VISIBLE);
		nameView.setText(player.name);
		nameEdit.setVisibility(View.GONE);

		actionButton.setText(R.string.label_share);
		actionButton.setVisibility(View.VISIBLE);

		disableEditing();
	}

	final void enableEditing() {
		numberLayout.setClickable(true);
		numberArrow.setVisibility(View.VISIBLE);
		positionLayout.setClickable(true);
		positionArrow.setVisibility(View.VISIBLE);
		teamLayout.setClickable(true);
		teamArrow.setVisibility(View.VISIBLE);
	}

	private void disableEditing() {
		numberLayout.setClickable(false);
		numberArrow.setVisibility(View.GONE);
		positionLayout.setClickable(false);
		positionArrow.setVisibility(View.GONE);
		teamLayout.setClickable(false);
		teamArrow.setVisibility(View.GONE);
	}

	/**
	 * Requires player.position to parse to a valid index into positions. A team id of -1 blanks
	 * the team view and leaves its tag unchanged. Any other id loads the Team and stores it as the
	 * tag.
	 */
	final void refreshFields() {
		titleView.setText(R.string.player);

		nameEdit.setText(player.name);
		numberView.setText(player.number);
		positionView.setText(positions[Integer.parseInt(player.position)]);

		// 设置所属球队名称
		if (player.teamId == -1) {
			teamView.setText("");
		} else {
			// 根据teamId查询到数据库中相应的球队名称
			Team team = Team.queryById(database, player.teamId);
			teamView.setText(team.teamName);
			teamView.setTag(team);
		}

		// Taken from the player so a later save keeps the current icon unless a new picture
		// replaces photoPath.
		photoPath = player.playerIcon;
		picGetter.setPicture(photoPath, 2);
	}

	/**
	 * Save copies this into player.teamId, so this field, not player.teamId, decides the saved
	 * team.
	 */
	int teamId = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_profile);

		// 要做下拉框的，所以我们读取数组
		Resources res = getResources();
		positions = res.getStringArray(R.array.player_position_array);

		context = this;

		backButton = (Button) findViewById(R.id.titlebar_back);
		titleView = (TextView) findViewById(R.id.titlebar_title);
		nameView = (TextView) findViewById(R.id.player_name);
		nameEdit = (EditText) findViewById(R.id.player_name_edit);
		nameEdit.setHint(R.string.player_name_hint);

		nameEdit.clearFocus();
		saveButton = (Button) findViewById(R.id.player_save);
		picGetter = (PicGetterView) findViewById(R.id.player_pic);
		numberLayout = (RelativeLayout) findViewById(R.id.player_number_layout);
		positionLayout = (RelativeLayout) findViewById(R.id.player_position_layout);
		teamLayout = (RelativeLayout) findViewById(R.id.player_team_layout);
		numberView = (TextView) findViewById(R.id.player_number);
		positionView = (TextView) findViewById(R.id.player_position);
		teamView = (TextView) findViewById(R.id.player_team);
		numberArrow = (ImageView) findViewById(R.id.number_arrow);
		positionArrow = (ImageView) findViewById(R.id.position_arrow);
		teamArrow = (ImageView) findViewById(R.id.team_arrow);
		actionButton = (Button) findViewById(R.id.button_action);

		backButton.setOnClickListener(new BackClickListener(this));

		nameEdit.addTextChangedListener(new NameLengthWatcher(this));

		// 设置球员号码
		numberLayout.setOnClickListener(new NumberClickListener(this));

		// 设置球员位置
		positionLayout.setOnClickListener(new PositionClickListener(this));

		// 设置所属球队
		teamLayout.setOnClickListener(new TeamClickListener(this));

		// 设置保存按钮
		saveButton.setOnClickListener(new SaveButtonClickListener(this));

		// 设置扫描/分享按钮
		actionButton.setOnClickListener(new ScanOrShareClickListener(this));

		Intent intent = getIntent();
		// The ADD_PLAYER action selects add mode. Any other action expects a "player" bundle
		// holding a serialized Player.
		if (intent.getAction().equals("com.obnero.scorekeeper.basketball.action.ADD_PLAYER")) {
			// 添加新的球员
			state = PlayerProfileState.AddNewPlayerState;
			// 初始化球员信息部分
			player = new Player();

			teamId = intent.getIntExtra("teamId", -1);
			player.teamId = teamId;
			player.number = ((Integer) ((int) (Math.random() * 100))).toString();
			player.position = ""
			        + (int) (Math.random() * 5);
		} else {
			// 显示球员信息
			state = PlayerProfileState.ViewPlayerState;

			Bundle b = intent.getBundleExtra("player");
			player = (Player) b.getSerializable("player");
			teamId = player.teamId;
		}
		// The views are filled before the mode setup, which then adjusts visibility and
		// editability.
		refreshFields();

		if (state == PlayerProfileState.AddNewPlayerState) {
			initAddMode();
		} else if (state == PlayerProfileState.ViewPlayerState) {
			initViewMode();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Always returns RESULT_OK. The needRefresh extra tells the caller whether anything was
	 * inserted or updated.
	 */
	final void finishWithResult() {
		Intent intent = new Intent();

		intent.putExtra("needRefresh", needRefresh);

		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public final void onPicSet(Bitmap photo) {
		// 自动生成图片文件名， 传入回调函数， 需要保存到本地文件
		StringBuffer buffer = new StringBuffer();
		buffer.append(picGetter.getPicPath()).append(
		        ((Long) System.currentTimeMillis()).toString()).append(".jpg");

		photoPath = buffer.toString();

		File f = new File(photoPath);
		File parent = f.getParentFile();
		if (!parent.exists()) {
			parent.mkdirs();
		}
		BitmapUtils.saveBitmap(photoPath, photo);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back on key down finishes with a result. The event is still passed to super after the
		// switch.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				finishWithResult();
				break;

			default:
				return super.dispatchKeyEvent(event);
			}
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The picture getter sees every result first; request 4 with RESULT_OK takes its path.
		if (picGetter != null) {
			picGetter.handleActivityResult(requestCode, resultCode, data);

			if (requestCode == 4 && resultCode == RESULT_OK) {
				photoPath = picGetter.getPicPath();
			}
			// Only a path that differs in text from the stored one triggers an update.
			if (!TextUtils.isEmpty(photoPath) && !photoPath.equals(player.playerIcon)) {
				player.playerIcon = photoPath;
				Player.updateRecord(contentResolver, player);

				// 显示提示消息
				ToastUtils.show(context, R.string.player_save_icon_ok);
			}

			// The scan result travels in the "result" extra and goes through ResultDecoder, then
			// Base64, to JSON text.
			if (resultCode == 201) {
				String result = data.getExtras().getString("result");

				String jsonResult = null;
				try {
					jsonResult = ResultDecoder.decode(result);

					// 反编码得到json结果
					jsonResult = new String(Base64.decode(jsonResult,
					        Base64.DEFAULT));
				} catch (IOException | IllegalArgumentException e) {
					e.printStackTrace();
					// 提示二维码识别失败
					ToastUtils.show(context, R.string.failed_in_qrcode);
					// Returning here skips super.onActivityResult on a decode failure.
					return;
				}

				try {
					// The decoded scan is only used in add mode; in other states it is ignored.
					if (state == PlayerProfileState.AddNewPlayerState) {
						// Text that is not a JSON object makes the JSONObject constructor throw,
						// which shows the failure toast.
						JSONObject json = new JSONObject(jsonResult);

						// 解析二维码中的球员信息
						Player scanned = Player.fromJson(json);

						if (scanned == null) {
							// 显示提示消息
							ToastUtils.show(context, R.string.failed_in_qrcode);
							return;
						}
						player = scanned;
						// A scanned player is always saved, and shown, with no team (-1).
						player.teamId = -1;

						refreshFields();

						boolean valid = false;
						if (player != null) {
							// Like a manual save, the scanned player is inserted at once and the
							// screen moves to continue mode.
							Player.insert(contentResolver, player);

							valid = true;
							needRefresh = true;
							// 显示提示消息
							ToastUtils
							        .show(context, R.string.player_profile_save_info);
						}
						if (valid) {
							initContinueMode();

							MobclickAgent.onEvent(context, "save_player");
						} else {
							ToastUtils.show(context, R.string.failed_in_qrcode);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();

					// 提示二维码识别失败
					ToastUtils.show(context, R.string.failed_in_qrcode);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
