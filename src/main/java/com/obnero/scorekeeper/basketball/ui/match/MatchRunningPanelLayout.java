/*
 * Provides the on-court panel where a scorer builds one match event at a time and stores it.
 * bindMatch wires every view, creates the RunningRecord that holds the selection, fills the player
 * slots from the database and shows the newest stored record. After that, slot taps and
 * event-button taps change matchState, and each change goes through refreshControls and
 * refreshConfirmButton to repaint slots and buttons. When the record is complete it is handed to a
 * ResultSubmitTask, straight away or on the confirm tap. An overlay pauses input between periods
 * or before the match, and resultListener reports the overlay's choice.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnero.util.PrefUtils;
import com.obnero.util.ToastUtils;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.EventLabels;
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;
import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Panel for recording match events. The player picks a player slot, then one or two event buttons,
 * and then the record is submitted, either straight away or after a second confirmation tap. Side
 * 2 always refers to the first team's slots (teamOne*) and side 1 to the second team's slots
 * (teamTwo*). This mapping runs through loadPlayers, selectSlot, highlightSlot and
 * refreshControls, and it must stay the same everywhere.
 */
public class MatchRunningPanelLayout extends FrameLayout implements 
    View.OnClickListener {

    //数据
    public ArrayList records;
    /**
     * Set through setEventListener; no method here calls it.
     */
    OnMatchEventListener eventListener;
    /**
     * Receives the overlay's confirming choice through confirmRecord, as the match status plus a
     * flag.
     */
    OnResultListener resultListener;
    Context context;
    //动画
    Animation slideInAnimation;
    /**
     * Plays first when the recent-record area changes; its listener, set in bindMatch, chains the
     * slide-in.
     */
    private Animation slideOutAnimation;
    //比赛状态
	RunningMatch matchInfo;//比赛信息
    /**
     * Player maps for the two teams, keyed as RunningRecord expects; passed unchanged to the
     * RunningRecord constructor and to every attach call that resolves a stored record's players.
     */
    private HashMap awayPlayers = new HashMap();
    private HashMap homePlayers = new HashMap();
    /**
     * Copied from matchInfo.gameType in bindMatch: 1 wires the five basic buttons, 2 wires all
     * fifteen pro buttons. Every method that touches buttons four to fifteen checks for 2 first,
     * because only that branch of bindMatch looks them up.
     */
    private int gameType;//比赛类型
    /**
     * Read once in bindMatch from the "app_tips" preference, default true; showTip hides the tip
     * text when it is false.
     */
    private boolean showTips; //显示提示
    /**
     * Set to true only as the last statement of bindMatch, so isReady stays false until all views,
     * the selection and the recent record are loaded.
     */
    private boolean ready = false; //初始化完毕
    /**
     * True when the "record_confirm" preference is on: a complete record then waits for a tap on
     * confirmTextView instead of being submitted by refreshControls.
     */
    private boolean recordConfirmed; //二次确认
    /**
     * Upper bound on filled slots per team, matching the five slot views each team has.
     */
    private static int maxRecordSlots = 5;
    /**
     * Slot view ids in slot order 1 to 5, the same order as the teamOneSlotN fields and the
     * 1-based slot numbers used by selectSlot.
     */
    public int[] teamOneSlotIds = {
        R.id.panel_team_one_slot_1, R.id.panel_team_one_slot_2,
        R.id.panel_team_one_slot_3, R.id.panel_team_one_slot_4,
        R.id.panel_team_one_slot_5 };
    public int[] teamTwoSlotIds = {
        R.id.panel_team_two_slot_1, R.id.panel_team_two_slot_2,
        R.id.panel_team_two_slot_3, R.id.panel_team_two_slot_4,
        R.id.panel_team_two_slot_5 };

    //记录事件
    private ContentResolver contentResolver;
    /**
     * Opened readable in the constructors and used by reloadRecords to query recent records;
     * player lists go through contentResolver instead.
     */
    SQLiteDatabase database;
    /**
     * At most one submission at a time: runSubmitTask creates a new task only while this is null
     * or cancelled, and clearSubmitTask sets it back to null.
     */
    ResultSubmitTask submitTask;

    /**
     * Playing players of the home team (teamOnePlayers) and of the away team (teamTwoPlayers),
     * filled by loadPlayers; list index i belongs to slot i + 1.
     */
    List teamOnePlayers;
    List teamTwoPlayers;

    //队员选择&控制
    RunningRecord matchState = null;
    /**
     * Number of filled slots per team, 0 to maxRecordSlots; resetSlots re-enables only this many
     * slots, so empty slots stay dimmed and unclickable.
     */
    private int teamOneSlotCount = 0;
    private int teamTwoSlotCount = 0;

    //控件引用
    private Button buttonScoreOne;
    private Button buttonScoreTwo;
    private Button buttonScoreThree;
    /**
     * Shows the description of the record being built; on a tap it is used as the confirm control
     * when recordConfirmed is on.
     */
    private TextView confirmTextView;  //二次确认
    private Button buttonScoreFour;
    private Button buttonScoreFive;
    private Button buttonScoreSix;
    private Button buttonScoreSeven;
    private Button buttonScoreEight;
    private Button buttonScoreNine;
    private Button buttonScoreTen;
    private Button buttonScoreEleven;
    private Button buttonScoreTwelve;
    private Button buttonScoreThirteen;
    private Button buttonScoreFourteen;
    private Button buttonScoreFifteen;
    private ImageButton closeButton;
    private RelativeLayout teamOneSlot1;
    private RelativeLayout teamOneSlot2;
    private RelativeLayout teamOneSlot3;
    private RelativeLayout teamOneSlot4;
    private RelativeLayout teamOneSlot5;
    private RelativeLayout teamTwoSlot1;
    private RelativeLayout teamTwoSlot2;
    private RelativeLayout teamTwoSlot3;
    private RelativeLayout teamTwoSlot4;
    private RelativeLayout teamTwoSlot5;
    private FrameLayout overlayFrame;
    private TextView tipText;
    private Button dialogPositiveButton;
    private Button dialogNegativeButton;
    private LinearLayout basicSection; //比赛类型1的得分按钮面板
    private LinearLayout proSection; //比赛类型2的得分按钮面板
    private View exchangeBanner;
    private TextView teamOneLabel1;
    private TextView teamOneLabel2;
    private TextView teamOneLabel3;
    private TextView teamOneLabel4;
    private TextView teamOneLabel5;
    private ImageView teamOneIcon1;
    private ImageView teamOneIcon2;
    private ImageView teamOneIcon3;
    private ImageView teamOneIcon4;
    private ImageView teamOneIcon5;
    private TextView teamTwoLabel1;
    private TextView teamTwoLabel2;
    private TextView teamTwoLabel3;
    private TextView teamTwoLabel4;
    private TextView teamTwoLabel5;
    private ImageView teamTwoIcon1;
    private ImageView teamTwoIcon2;
    private ImageView teamTwoIcon3;
    private ImageView teamTwoIcon4;
    private ImageView teamTwoIcon5;
    /**
     * The recent-record area; its six child panels A to F are shown one at a time by
     * reloadRecords, showRecord and showHistory.
     */
    LinearLayout animatedPanel;
    private LinearLayout recordPanelA;
    private LinearLayout recordPanelB;
    private LinearLayout recordPanelC;
    private LinearLayout recordPanelD;
    private LinearLayout recordPanelE;
    private LinearLayout recordPanelF;
    private ImageView recordAImage;
    private TextView recordAName;
    private TextView recordAEvent;
    private ImageView recordBImage1;
    private ImageView recordBImage2;
    private TextView recordBName1;
    private TextView recordBEvent1;
    private TextView recordBName2;
    private TextView recordBEvent2;
    private TextView recordCNote;
    private ImageView recordDImage1;
    private ImageView recordDImage2;
    private TextView recordDName1;
    private TextView recordDName2;
    private TextView recordDEvent1;
    private TextView recordDEvent2;
    private ImageView recordEImage;
    private TextView recordEName;
    private TextView recordEEvent;
    private ImageView recordFImage1;
    private TextView recordFName1;
    private TextView recordFEvent1;
    private ImageView recordFImage2;
    private TextView recordFName2;
    private TextView recordFEvent2;

    ////////////////////////////////////////////////////////////////
    //初始化&控件事件
    public MatchRunningPanelLayout(Context context) {
        // Both constructors open a database and a resolver but find no views; bindMatch must run
        // after the layout's children exist, since it looks up every view with findViewById.
        super(context);
        this.context = context;
        contentResolver = this.context.getContentResolver();
        database = new DatabaseHelper(this.context).getReadableDatabase();
    }

    public MatchRunningPanelLayout(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        contentResolver = this.context.getContentResolver();
        database = new DatabaseHelper(this.context).getReadableDatabase();
    }

    /**
     * Must be called once the children are inflated. The order of the steps matters: views first,
     * then populateSlots fills the slots and sets the slot counts, resetSelection uses those
     * counts to light the slots and disable the buttons, and only then are the confirm preference
     * and the newest record loaded.
     */
    public final void bindMatch(RunningMatch matchInfo, HashMap awayPlayers, HashMap homePlayers) {

        this.matchInfo = matchInfo;
        this.awayPlayers = awayPlayers;
        this.homePlayers = homePlayers;

        // Must be created before populateSlots and resetSelection run, because resetSelection calls
        // matchState.reset() and refreshControls reads its fields.
        matchState = new RunningRecord(this.matchInfo,
                this.awayPlayers, this.homePlayers); //构造状态
        //状态切换动画加载
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.np_slide_up_in);
        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.np_slide_down_out);
        // Only the slide-out animation started by startPanelAnimation has a listener; at its end
        // the slide-in plays.
        slideOutAnimation.setAnimationListener(panelAnimationListener);
        //切换后显示面板
        animatedPanel = (LinearLayout) this.findViewById(R.id.panel_recent_record);
        // A long press on the recent-record area is handled by PanelLongClickListener, which gets
        // this layout.
        animatedPanel.setOnLongClickListener(new PanelLongClickListener(this));
        recordPanelA = (LinearLayout) this.findViewById(R.id.panel_record_a);
        recordPanelB = (LinearLayout) this.findViewById(R.id.panel_record_b);
        recordPanelC = (LinearLayout) this.findViewById(R.id.panel_record_c);
        recordPanelD = (LinearLayout) this.findViewById(R.id.panel_record_d);
        recordPanelE = (LinearLayout) this.findViewById(R.id.panel_record_e);
        recordPanelF = (LinearLayout) this.findViewById(R.id.panel_record_f);
        recordAImage = (ImageView) this.findViewById(R.id.panel_record_a_image);
        recordPanelA.setVisibility(View.VISIBLE);
        // getMeasuredWidth returns the size from the most recent measure pass, so these values
        // depend on that pass. The smaller side becomes the square size and a third of it the
        // name-label height: an image measured 90 by 120 gives size 90 and labelHeight 30.
        int width = recordAImage.getMeasuredWidth();
        int height = recordAImage.getMeasuredHeight();
        int size = width < height ? width : height;
        int labelHeight = size / 3;
        // Panel A is shown only long enough to read the image's measured size, then hidden again
        // until a record needs it.
        recordPanelA.setVisibility(View.GONE);
        recordAName = (TextView) this.findViewById(R.id.panel_record_a_name);
        recordAName.setWidth(size);
        recordAName.setHeight(labelHeight);
        recordAEvent = (TextView) this.findViewById(R.id.panel_record_a_event);
        recordAEvent.setHeight(size);
        recordBImage1 = (ImageView) this.findViewById(R.id.panel_record_b_image_1);
        recordBImage2 = (ImageView) this.findViewById(R.id.panel_record_b_image_2);
        recordBName1 = (TextView) this.findViewById(R.id.panel_record_b_name_1);
        recordBName1.setWidth(size);
        recordBName1.setHeight(labelHeight);
        recordBEvent1 = (TextView) this.findViewById(R.id.panel_record_b_event_1);
        recordBEvent1.setHeight(size);
        recordBName2 = (TextView) this.findViewById(R.id.panel_record_b_name_2);
        recordBName2.setWidth(size);
        recordBName2.setHeight(labelHeight);
        recordBEvent2 = (TextView) this.findViewById(R.id.panel_record_b_event_2);
        recordBEvent2.setHeight(size);
        recordCNote = (TextView) this.findViewById(R.id.panel_record_c_note);
        recordCNote.setHeight(size);
        recordDImage1 = (ImageView) this.findViewById(R.id.panel_record_d_image_1);
        recordDImage2 = (ImageView) this.findViewById(R.id.panel_record_d_image_2);
        recordDName1 = (TextView) this.findViewById(R.id.panel_record_d_name_1);
        recordDName1.setWidth(size);
        recordDName1.setHeight(labelHeight);
        recordDEvent1 = (TextView) this.findViewById(R.id.panel_record_d_event_1);
        recordDEvent1.setHeight(size);
        recordDName2 = (TextView) this.findViewById(R.id.panel_record_d_name_2);
        recordDName2.setWidth(size);
        recordDName2.setHeight(labelHeight);
        recordDEvent2 = (TextView) this.findViewById(R.id.panel_record_d_event_2);
        recordDEvent2.setHeight(size);
        recordEImage = (ImageView) this.findViewById(R.id.panel_record_e_image);
        recordEName = (TextView) this.findViewById(R.id.panel_record_e_name);
        recordEName.setWidth(size);
        recordEName.setHeight(labelHeight);
        recordEEvent = (TextView) this.findViewById(R.id.panel_record_e_event);
        recordEEvent.setHeight(size);
        recordFImage1 = (ImageView) this.findViewById(R.id.panel_record_f_image_1);
        recordFImage2 = (ImageView) this.findViewById(R.id.panel_record_f_image_2);
        recordFName1 = (TextView) this.findViewById(R.id.panel_record_f_name_1);
        recordFName1.setWidth(size);
        recordFName1.setHeight(labelHeight);
        recordFEvent1 = (TextView) this.findViewById(R.id.panel_record_f_event_1);
        recordFEvent1.setHeight(size);
        recordFName2 = (TextView) this.findViewById(R.id.panel_record_f_name_2);
        recordFName2.setWidth(size);
        recordFName2.setHeight(labelHeight);
        recordFEvent2 = (TextView) this.findViewById(R.id.panel_record_f_event_2);
        recordFEvent2.setHeight(size);
        //队伍1队员选择面板
        teamOneSlot1 = (RelativeLayout)this.findViewById(R.id.panel_team_one_slot_1);
        teamOneSlot2 = (RelativeLayout)this.findViewById(R.id.panel_team_one_slot_2);
        teamOneSlot3 = (RelativeLayout)this.findViewById(R.id.panel_team_one_slot_3);
        teamOneSlot4 = (RelativeLayout)this.findViewById(R.id.panel_team_one_slot_4);
        teamOneSlot5 = (RelativeLayout)this.findViewById(R.id.panel_team_one_slot_5);

        // The three listener fields are set by field initializers, which run during construction,
        // so they are non-null here. Each slot listener gets this layout as its only argument.
        teamOneSlot1.setOnClickListener(teamOneSlotClickListener);
        teamOneSlot2.setOnClickListener(teamOneSlotClickListener);
        teamOneSlot3.setOnClickListener(teamOneSlotClickListener);
        teamOneSlot4.setOnClickListener(teamOneSlotClickListener);
        teamOneSlot5.setOnClickListener(teamOneSlotClickListener);
        //队伍1队员选择的图标
        teamOneIcon1 = (ImageView) this.findViewById(R.id.panel_team_one_icon_1);
        teamOneIcon2 = (ImageView) this.findViewById(R.id.panel_team_one_icon_2);
        teamOneIcon3 = (ImageView) this.findViewById(R.id.panel_team_one_icon_3);
        teamOneIcon4 = (ImageView) this.findViewById(R.id.panel_team_one_icon_4);
        teamOneIcon5 = (ImageView) this.findViewById(R.id.panel_team_one_icon_5);
        teamTwoIcon1 = (ImageView) this.findViewById(R.id.panel_team_two_icon_1);
        //队伍1队员选择的标签
        teamOneLabel1 = (TextView) this.findViewById(R.id.panel_team_one_label_1);
        teamOneLabel2 = (TextView) this.findViewById(R.id.panel_team_one_label_2);
        teamOneLabel3 = (TextView) this.findViewById(R.id.panel_team_one_label_3);
        teamOneLabel4 = (TextView) this.findViewById(R.id.panel_team_one_label_4);
        teamOneLabel5 = (TextView) this.findViewById(R.id.panel_team_one_label_5);
        //标签控件适应
        size = teamOneIcon1.getMeasuredWidth(); //取得IconWidth
        labelHeight = teamOneIcon1.getMeasuredHeight() / 3; //取得IconHeight的三分之一
        teamOneLabel1.setWidth(size);
        teamOneLabel2.setWidth(size);
        teamOneLabel3.setWidth(size);
        teamOneLabel4.setWidth(size);
        teamOneLabel5.setWidth(size);
        teamOneLabel1.setHeight(labelHeight);
        teamOneLabel2.setHeight(labelHeight);
        teamOneLabel3.setHeight(labelHeight);
        teamOneLabel4.setHeight(labelHeight);
        teamOneLabel5.setHeight(labelHeight);
        //队伍2队员选择面板
        teamTwoSlot1 = (RelativeLayout)this.findViewById(R.id.panel_team_two_slot_1);
        teamTwoSlot2 = (RelativeLayout)this.findViewById(R.id.panel_team_two_slot_2);
        teamTwoSlot3 = (RelativeLayout)this.findViewById(R.id.panel_team_two_slot_3);
        teamTwoSlot4 = (RelativeLayout)this.findViewById(R.id.panel_team_two_slot_4);
        teamTwoSlot5 = (RelativeLayout)this.findViewById(R.id.panel_team_two_slot_5);

        teamTwoSlot1.setOnClickListener(teamTwoSlotClickListener);
        teamTwoSlot2.setOnClickListener(teamTwoSlotClickListener);
        teamTwoSlot3.setOnClickListener(teamTwoSlotClickListener);
        teamTwoSlot4.setOnClickListener(teamTwoSlotClickListener);
        teamTwoSlot5.setOnClickListener(teamTwoSlotClickListener);
        //队伍2队员选择的图标
        teamTwoIcon2 = (ImageView) this.findViewById(R.id.panel_team_two_icon_2);
        teamTwoIcon3 = (ImageView) this.findViewById(R.id.panel_team_two_icon_3);
        teamTwoIcon4 = (ImageView) this.findViewById(R.id.panel_team_two_icon_4);
        teamTwoIcon5 = (ImageView) this.findViewById(R.id.panel_team_two_icon_5);
        //队伍2队员选择的标签
        teamTwoLabel1 = (TextView) this.findViewById(R.id.panel_team_two_label_1);
        teamTwoLabel2 = (TextView) this.findViewById(R.id.panel_team_two_label_2);
        teamTwoLabel3 = (TextView) this.findViewById(R.id.panel_team_two_label_3);
        teamTwoLabel4 = (TextView) this.findViewById(R.id.panel_team_two_label_4);
        teamTwoLabel5 = (TextView) this.findViewById(R.id.panel_team_two_label_5);
        //标签控件适应
        size = teamTwoIcon1.getMeasuredWidth(); //取得IconWidth
        labelHeight = teamTwoIcon1.getMeasuredHeight() / 3; //取得IconHeight的三分之一
        teamTwoLabel1.setWidth(size);
        teamTwoLabel2.setWidth(size);
        teamTwoLabel3.setWidth(size);
        teamTwoLabel4.setWidth(size);
        teamTwoLabel5.setWidth(size);
        teamTwoLabel1.setHeight(labelHeight);
        teamTwoLabel2.setHeight(labelHeight);
        teamTwoLabel3.setHeight(labelHeight);
        teamTwoLabel4.setHeight(labelHeight);
        teamTwoLabel5.setHeight(labelHeight);
        //二次确认按钮和关闭按钮
    	confirmTextView = (TextView) this.findViewById(R.id.panel_confirm);
        closeButton = (ImageButton) this.findViewById(R.id.panel_close);
        // This class's onClick handles both the close and confirm taps as well as every event
        // button.
        closeButton.setOnClickListener(this);
        confirmTextView.setOnClickListener(this);
        //得分按钮所在控件
        basicSection = (LinearLayout) this.findViewById(R.id.panel_basic_section);
        proSection = (LinearLayout) this.findViewById(R.id.panel_pro_section);

        // Only type 1 and type 2 show a button section; with any other value neither section's
        // visibility is changed and no event button is looked up.
        gameType = this.matchInfo.gameType;
        switch (gameType) {
        case 1:
            basicSection.setVisibility(View.VISIBLE);
            proSection.setVisibility(View.GONE);
            //比赛类型1的得分按钮
            buttonScoreOne = (Button) this.findViewById(R.id.panel_basic_button_1);
            buttonScoreTwo = (Button) this.findViewById(R.id.panel_basic_button_2);
            buttonScoreThree = (Button) this.findViewById(R.id.panel_basic_button_3);
            // Basic buttons 4 and 5 are stored in the Fourteen and Eleven fields, so
            // highlightButton and onClick treat them as events 14 and 11, the same events as pro
            // buttons 14 and 11.
            buttonScoreFourteen = (Button) this.findViewById(R.id.panel_basic_button_4);
            buttonScoreEleven = (Button) this.findViewById(R.id.panel_basic_button_5);
            //把控件事件交由俺们当前类处理
            buttonScoreOne.setOnClickListener(this);
            buttonScoreTwo.setOnClickListener(this);
            buttonScoreThree.setOnClickListener(this);
            buttonScoreFourteen.setOnClickListener(this);
            buttonScoreEleven.setOnClickListener(this);
            break;
        case 2:
            basicSection.setVisibility(View.GONE);
            proSection.setVisibility(View.VISIBLE);
            //比赛类型2的得分按钮
            buttonScoreOne = (Button) this.findViewById(R.id.panel_pro_button_1);
            buttonScoreTwo = (Button) this.findViewById(R.id.panel_pro_button_2);
            buttonScoreThree = (Button) this.findViewById(R.id.panel_pro_button_3);
            buttonScoreFour = (Button) this.findViewById(R.id.panel_pro_button_4);
            buttonScoreFive = (Button) this.findViewById(R.id.panel_pro_button_5);
            buttonScoreSix = (Button) this.findViewById(R.id.panel_pro_button_6);
            buttonScoreSeven = (Button) this.findViewById(R.id.panel_pro_button_7);
            buttonScoreEight = (Button) this.findViewById(R.id.panel_pro_button_8);
            buttonScoreNine = (Button) this.findViewById(R.id.panel_pro_button_9);
            buttonScoreTen = (Button) this.findViewById(R.id.panel_pro_button_10);
            buttonScoreEleven = (Button) this.findViewById(R.id.panel_pro_button_11);
            buttonScoreTwelve = (Button) this.findViewById(R.id.panel_pro_button_12);
            buttonScoreThirteen = (Button) this.findViewById(R.id.panel_pro_button_13);
            buttonScoreFourteen = (Button) this.findViewById(R.id.panel_pro_button_14);
            buttonScoreFifteen = (Button) this.findViewById(R.id.panel_pro_button_15);
            //同样, 事件交由俺们当前Class处理
            buttonScoreOne.setOnClickListener(this);
            buttonScoreTwo.setOnClickListener(this);
            buttonScoreThree.setOnClickListener(this);
            buttonScoreFourteen.setOnClickListener(this);
            buttonScoreEleven.setOnClickListener(this);
            buttonScoreThirteen.setOnClickListener(this);
            buttonScoreTen.setOnClickListener(this);
            buttonScoreFour.setOnClickListener(this);
            buttonScoreFive.setOnClickListener(this);
            buttonScoreSix.setOnClickListener(this);
            buttonScoreTwelve.setOnClickListener(this);
            buttonScoreSeven.setOnClickListener(this);
            buttonScoreEight.setOnClickListener(this);
            buttonScoreNine.setOnClickListener(this);
            buttonScoreFifteen.setOnClickListener(this);
            break;
        }
        //小技巧控件&广告
        showTips = PrefUtils.getBoolean(context, "app_tips", true);
        overlayFrame = (FrameLayout) this.findViewById(R.id.panel_overlay);
        tipText = (TextView) this.findViewById(R.id.panel_tip_text);
        exchangeBanner = this.findViewById(R.id.adView);
        if (exchangeBanner != null) {
            if (!AdConfig.showAdView) {
                exchangeBanner.setVisibility(View.GONE);
            }else {
                exchangeBanner.setVisibility(View.VISIBLE);
            }
        }
        dialogPositiveButton = (Button) this.findViewById(R.id.btnValid);
        dialogNegativeButton = (Button) this.findViewById(R.id.btnInvalid);
        // One listener handles taps on the tip text and on both overlay dialog buttons.
        tipText.setOnClickListener(tipClickListener);
        dialogPositiveButton.setOnClickListener(tipClickListener);
        dialogNegativeButton.setOnClickListener(tipClickListener);
        //填充队员labels
        populateSlots();
        //先重置比赛状态, 再加载用户设置和最后一条得分数据
        resetSelection(); //初始化状态
        loadConfirmSetting(); //载入二次确认设置
        reloadRecords(); //载入最后一条得分信息
        //上面动作都完成后才算完成
		ready = true;
    }

	//设置返回监听
    public final void setResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

	//设置事件记录监听
    public final void setEventListener(OnMatchEventListener eventListener) {
        this.eventListener = eventListener;
    }

    // The overlay's confirming button (start, continue, end match, start overtime): reports the
    // shown status with false; ResultSubmitTask reports true, after a record made while stopped.
    final void confirmRecord() {
        // With no listener set the tap is dropped.
        if (resultListener != null) {
            resultListener.onResult(matchInfo.status, false);
        }
    }

    //比赛设置信息/////////////////////////////////////////////////////////////
    //显示比赛结束统一提示
    public final void showOverlay(String tip) {

    	//显示遮罩层
        overlayFrame.setVisibility(View.VISIBLE);
        //设置相关按钮
        switch (matchInfo.status) {
            // The positive button's label follows matchInfo.status: 1 before the start, 3 for a
            // pause and 5 after a period. For any other status the buttons keep the labels and
            // visibility from the last call.
            case 1:
                dialogPositiveButton.setText(R.string.start_match);
                dialogNegativeButton.setVisibility(View.GONE);
                break;
            case 3:
                dialogPositiveButton.setText(R.string.continue_match);
                dialogNegativeButton.setVisibility(View.VISIBLE);
                break;
            // The end-match label needs both the final period reached and unequal scores. With
            // periodCount 4, currentPeriod 4 and 80 to 78 it offers end match; at 80 to 80, or in
            // period 2, it offers overtime.
            case 5:
            	//达到获胜分数且领先队伍不等于平局队伍
                if(matchInfo.currentPeriod >= matchInfo.periodCount
                        && matchInfo.homeScore != matchInfo.awayScore) {
                    dialogPositiveButton.setText(R.string.end_match);
                    dialogNegativeButton.setVisibility(View.VISIBLE);
                }else {
                    dialogPositiveButton.setText(R.string.enter_ot_match);
                    dialogNegativeButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    	//显示提示文本
        if (tip == null) {
            // A null tip shows a random tip, or hides the tip text when tips are off; a non-null
            // tip is always shown.
            showTip(); //显示小技巧
        }else {
        	tipText.setVisibility(View.VISIBLE);
            tipText.setText(tip);
        }
    }

    //应用偏好设置
    public final void loadConfirmSetting() {

    	// Default is false, so without the preference records submit as soon as they are complete.
    	// Only the off state repaints the confirm control here.
    	recordConfirmed = PrefUtils.getBoolean(context, "record_confirm", false);
    	if(!recordConfirmed) {
            confirmTextView.setBackgroundResource(R.drawable.panel_button_disabled);
        }
    }

    //显示最后一条记录
    public final void reloadRecords() {
        //切换面板隐藏
        recordPanelA.setVisibility(View.GONE);
        // Every result panel is hidden first, so at most one panel shows after the branches below
        // run.
        recordPanelB.setVisibility(View.GONE);
        recordPanelC.setVisibility(View.GONE);
        recordPanelD.setVisibility(View.GONE);
        recordPanelE.setVisibility(View.GONE);
        recordPanelA.setVisibility(View.GONE);
        recordPanelF.setVisibility(View.GONE);
        
        //重新读取得分历史记录
        records = (ArrayList)RunningRecord.queryRecentByMatchId
            (database, this.matchInfo.id);
        // A null or empty result leaves all panels hidden and starts no animation.
        if ((records  == null) || (records.size() == 0)) {
            return;
        }
        //显示相应的面板
        RunningRecord record = (RunningRecord) records.get(0);
        // records.get(0) decides the display. Type 2 shows a two-player record whose players come
        // from records.get(1); actionType 12 shows the record at index 1 only when its actionType
        // is 13; type 1 shows the record itself. Any other combination leaves the panels hidden.
        if (record.isRecordType == 2) {
            // attach resolves the record's stored players through matchInfo and both player maps,
            // and this must happen before scorer and assistant are read.
            RunningRecord pairedRecord = (RunningRecord) records.get(1);
            pairedRecord.attach(matchInfo, awayPlayers, homePlayers);
            // teamIndex 1 and 2 each have their own panel for phase 2. Any other phase falls back
            // to panel F through showHistory.
            switch (pairedRecord.teamIndex) {
            // teamIndex 1 uses panel D and teamIndex 2 uses panel B, each with scorer and
            // actionType first and assistant and assistAction second.
            case 1:
                if (pairedRecord.actionCategory == 2) {
                    recordPanelD.setVisibility(View.VISIBLE);

                    DisplayHelper.setImage(recordDImage1, pairedRecord.scorer.playerIcon);
                    recordDName1.setText(pairedRecord.scorer.name);
                    recordDEvent1.setText(EventLabels.getEventText
                        (context, matchInfo.gameType, pairedRecord.actionType));
                    recordDEvent1.setBackgroundResource(R.drawable.panel_event_label);

                    DisplayHelper.setImage(recordDImage2, pairedRecord.assistant.playerIcon);
                    recordDName2.setText(pairedRecord.assistant.name);
                    recordDEvent2.setText(EventLabels.getEventText
                        (context, matchInfo.gameType, pairedRecord.assistAction));
                    recordDEvent2.setBackgroundResource(R.drawable.panel_event_label);
                }else {
                    recordPanelF.setVisibility(View.VISIBLE);
                    showHistory(pairedRecord);
                }
                break;
            // In panel B both event labels get their background before the texts are set; panel D
            // sets each one after its text. Either order gives the same result.
            case 2:
                if (pairedRecord.actionCategory == 2) {
                    recordPanelB.setVisibility(View.VISIBLE);
                    recordBEvent1.setBackgroundResource(R.drawable.panel_event_label);

                    DisplayHelper.setImage(recordBImage1, pairedRecord.scorer.playerIcon);//图像
                    recordBName1.setText(pairedRecord.scorer.name);
                    recordBEvent1.setText(EventLabels.getEventText
                        (context, matchInfo.gameType, pairedRecord.actionType));
                    recordBEvent2.setBackgroundResource(R.drawable.panel_event_label);

                    DisplayHelper.setImage(recordBImage2, pairedRecord.assistant.playerIcon);//图像
                    recordBName2.setText(pairedRecord.assistant.name);
                    recordBEvent2.setText(EventLabels.getEventText
                        (context, matchInfo.gameType, pairedRecord.assistAction));
                }else {
                    recordPanelF.setVisibility(View.VISIBLE);
                    showHistory(pairedRecord);
                }
                break;
            }
            //中间动画
            startPanelAnimation();
        }else if(record.actionType == 12) {
            // Only a 12 that follows a 13 shows anything: the 13 record is attached and shown
            // through showRecord.
            RunningRecord previousRecord = (RunningRecord) records.get(1);
            if (previousRecord.actionType == 13) {
                previousRecord.attach(matchInfo, awayPlayers, homePlayers);
                showRecord(previousRecord);
            }
        }else if(record.isRecordType == 1) {
            // A single-player record is attached and shown directly through showRecord.
            record.attach(matchInfo, awayPlayers, homePlayers);
            showRecord(record);
        }
    }

    //加载两支队伍的队员信息
    public final void populateSlots() {
        //重置队伍1slots的状态
        dimTeamOneSlots();
        // Every icon and label is hidden and all five slots are dimmed before filling, so slots
        // beyond the player count stay hidden and unclickable.
        teamOneIcon1.setVisibility(View.GONE);
        teamOneIcon2.setVisibility(View.GONE);
        teamOneIcon3.setVisibility(View.GONE);
        teamOneIcon4.setVisibility(View.GONE);
        teamOneIcon5.setVisibility(View.GONE);
        teamOneLabel1.setVisibility(View.GONE);
        teamOneLabel2.setVisibility(View.GONE);
        teamOneLabel3.setVisibility(View.GONE);
        teamOneLabel4.setVisibility(View.GONE);
        teamOneLabel5.setVisibility(View.GONE);
        //当前正在进行的比赛, 且有正在效力的队员
        loadPlayers(2);
        // On a null or empty list nothing is shown for team one and teamOneSlotCount is not
        // changed.
        if ((teamOnePlayers == null) || (teamOnePlayers.size() == 0)) {
        }else {
            int count = teamOnePlayers.size();
            // Caps the slot count at five: seven playing players give 5 slots, three give 3, and
            // slots 4 and 5 stay hidden.
            teamOneSlotCount = count >= maxRecordSlots ? maxRecordSlots : count;
            for (int i = 0; i < teamOneSlotCount; i++) {
                RunningPlayer runner = (RunningPlayer) teamOnePlayers.get(i);
                //定位到具体的UI元素
                ImageView imageView = null;
                TextView labelView = null;
                // Maps list index to slot views: index 0 goes to slot 1 and index 4 to slot 5.
                switch (i + 1) {
                case 1:
                    imageView = teamOneIcon1;
                    labelView = teamOneLabel1;
                    break;
                case 2:
                    imageView = teamOneIcon2;
                    labelView = teamOneLabel2;
                    break;
                case 3:
                    imageView = teamOneIcon3;
                    labelView = teamOneLabel3;
                    break;
                case 4:
                    imageView = teamOneIcon4;
                    labelView = teamOneLabel4;
                    break;
                case 5:
                    imageView = teamOneIcon5;
                    labelView = teamOneLabel5;
                    break;
                }
                //设置具体的信息
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    DisplayHelper.setImage(imageView, runner.playerIcon);
                }
                if (labelView != null) {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText(runner.name);
                }
            }
        }
        //重置队伍2slots的状态
        dimTeamTwoSlots();
        // Team two repeats the same steps with the away team's list.
        teamTwoIcon1.setVisibility(View.GONE);
        teamTwoIcon2.setVisibility(View.GONE);
        teamTwoIcon3.setVisibility(View.GONE);
        teamTwoIcon4.setVisibility(View.GONE);
        teamTwoIcon5.setVisibility(View.GONE);
        teamTwoLabel1.setVisibility(View.GONE);
        teamTwoLabel2.setVisibility(View.GONE);
        teamTwoLabel3.setVisibility(View.GONE);
        teamTwoLabel4.setVisibility(View.GONE);
        teamTwoLabel5.setVisibility(View.GONE);
        loadPlayers(1);
        // For team two an empty list returns at once, which is also the end of the method.
        if ((teamTwoPlayers == null) || (teamTwoPlayers.size() == 0)) {
            return;
        }else {
            int count = teamTwoPlayers.size();
            // Same cap for team two: the count is never above maxRecordSlots.
            teamTwoSlotCount = count >= maxRecordSlots ? maxRecordSlots : count;
            for (int i = 0; i < teamTwoSlotCount; i++) {
                RunningPlayer runner = (RunningPlayer) teamTwoPlayers.get(i);
                //定位控件
                ImageView imageView = null;
                TextView labelView = null;
                switch (i + 1) {
                case 1:
                    imageView = teamTwoIcon1;
                    labelView = teamTwoLabel1;
                    break;
                case 2:
                    imageView = teamTwoIcon2;
                    labelView = teamTwoLabel2;
                    break;
                case 3:
                    imageView = teamTwoIcon3;
                    labelView = teamTwoLabel3;
                    break;
                case 4:
                    imageView = teamTwoIcon4;
                    labelView = teamTwoLabel4;
                    break;
                case 5:
                    imageView = teamTwoIcon5;
                    labelView = teamTwoLabel5;
                    break;
                }
                //填充数据
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    DisplayHelper.setImage(imageView, runner.playerIcon);
                }
                if (labelView != null) {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText(runner.name);
                }
            }
        }
    }

    //重置比赛状态
    //会清空当前的选择状态
    public final void resetSelection() {

        // Clears the RunningRecord first, so refreshControls and refreshConfirmButton later read
        // an empty selection.
        matchState.reset();
        // Re-lights only the filled slots, making them clickable again, while disableControls
        // turns off every event button, the confirm control and the close button. After a reset
        // the only working controls are the slots.
        resetSlots();
        disableControls();
        confirmTextView.setText("");
    }

    //API////////////////////////////////////////////////////////////////////////
    //判断面板是否初始化完毕
    public final boolean isReady() {
        // Callers can use this to skip panel calls until bindMatch has finished.
        return ready;
    }
    //判断遮罩层是否已经显示
    public final boolean isPaused() {
        // The visible overlay is what pauses the panel: onClick ignores every tap while it is
        // shown. Before bindMatch the frame is null, so this returns false.
        return (overlayFrame != null)
            && (overlayFrame.getVisibility() == View.VISIBLE);
    }
    
    //队员选择回调
    private final OnClickListener teamOneSlotClickListener = new TeamOneSlotClickListener(this);

    //队员选择回调(队伍2)
    private final OnClickListener teamTwoSlotClickListener = new TeamTwoSlotClickListener(this);

    //小技巧/对话框回调
    private final OnClickListener tipClickListener = new TipClickListener(this);

    //动画监听
    private final Animation.AnimationListener panelAnimationListener = 
        new PanelAnimationListener(this);

    //WorkFlow//控制//////////////////////////////////////////////////////////////
    //根据当前状态来设置控制按钮的状态
    final void refreshControls() {

        // Repaints from a clean base: every filled slot is lit and clickable before the current
        // selection dims and highlights on top of it. Highlighting must come after dimming,
        // because dimSlot also resets the background.
        resetSlots(); //重置所有slots的背景
        // For category 2 the chosen slot is made unclickable but is then highlighted. The whole
        // opposite team is dimmed, so team 1 dims the team-one slots and team 2 dims the team-two
        // slots, leaving only teammates of the first player to pick.
        if (matchState.actionCategory == 2) {
            int side = matchState.team;
            int slot = matchState.playerSlot;
            //当前选中的slot显示为深色
            if (side == 2) {
                // Slot numbers run 1 to 5; any other value dims nothing.
                switch (slot) {
                    case 1: dimSlot(teamOneSlot1, teamOneLabel1); break;
                    case 2: dimSlot(teamOneSlot2, teamOneLabel2); break;
                    case 3: dimSlot(teamOneSlot3, teamOneLabel3); break;
                    case 4: dimSlot(teamOneSlot4, teamOneLabel4); break;
                    case 5: dimSlot(teamOneSlot5, teamOneLabel5); break;
                }
            }else if (side == 1) {
                switch (slot) {
                    case 1: dimSlot(teamTwoSlot1, teamTwoLabel1); break;
                    case 2: dimSlot(teamTwoSlot2, teamTwoLabel2); break;
                    case 3: dimSlot(teamTwoSlot3, teamTwoLabel3); break;
                    case 4: dimSlot(teamTwoSlot4, teamTwoLabel4); break;
                    case 5: dimSlot(teamTwoSlot5, teamTwoLabel5); break;
                }
            }
            //另一方的slots不可用
            if (matchState.team == 1) {
                dimTeamOneSlots();
            }else if (matchState.team == 2) {
                dimTeamTwoSlots();
            }
        }
        // For categories 1 and 3 the chosen player's own team is dimmed, so team 1 dims the
        // team-two slots and team 2 dims the team-one slots, and only the opposing team can be
        // picked.
        if (matchState.actionCategory == 3
                || matchState.actionCategory == 1) {
            if (matchState.team == 1) {
                dimTeamTwoSlots();
            }else if(matchState.team == 2) {
                dimTeamOneSlots();
            }
        }
        //显示选择状态
        highlightSlot(matchState.team, matchState.playerSlot);
        // Also marks the second player's slot. With assistTeam 0, before a second player is
        // picked, highlightSlot does nothing.
        highlightSlot(matchState.assistTeam, matchState.assistSlot);

        //首次动作显示的控件可用
        enableButton(buttonScoreOne);
        // Enables the buttons for a first event: five for type 1 and all fifteen for type 2. Close
        // becomes clickable again, since resetSelection turned it off.
        enableButton(buttonScoreTwo);
        enableButton(buttonScoreThree);
        enableButton(buttonScoreFourteen);
        enableButton(buttonScoreEleven);//公用
        // Buttons four to fifteen exist only for type 2, which is why they are touched only inside
        // this check.
        if(gameType == 2) {
            enableButton(buttonScoreFour);
            enableButton(buttonScoreFive);
            enableButton(buttonScoreSix);
            enableButton(buttonScoreThirteen);
            enableButton(buttonScoreTen);
            enableButton(buttonScoreTwelve);
            enableButton(buttonScoreSeven);
            enableButton(buttonScoreNine);
            enableButton(buttonScoreEight);
            enableButton(buttonScoreFifteen);
        }
        closeButton.setClickable(true);

        // Once a second player is picked, every button is disabled and only the pair for that
        // phase comes back: 2 and 3 for category 2, 5 and 6 for category 3. onClick turns these
        // same buttons into setSubtype calls in that state.
        if (matchState.assistTeam != 0) {
            disableControls();
            closeButton.setClickable(true);
            //根据阶段只启用对应的两个按钮
            if (matchState.actionCategory == 2) {
                // Close is re-enabled just above because disableControls turns it off, and the
                // user must still be able to cancel.
                enableButton(buttonScoreTwo);
                enableButton(buttonScoreThree);
            }else if(matchState.actionCategory == 3) {
                enableButton(buttonScoreFive);
                enableButton(buttonScoreSix);
            }
        }
        //标记已选事件对应的按钮
        highlightButton(matchState.actionType);
        // Runs after the enable calls, because enableButton resets the background that
        // highlightButton replaces. An event value of 0 or above 15 marks nothing.
        highlightButton(matchState.assistAction);
        //无需二次确认时直接提交
        if(matchState.pendingState == 2 
        		&& !recordConfirmed) {
        	// Submits at once when the record is complete (pendingState 2) and no confirm tap is
        	// required; otherwise refreshConfirmButton lights the confirm control instead.
        	runSubmitTask();
        }
    }

    //禁用所有控件(释放高亮状态)
    private void disableControls() {

        // Also clears any selected-button background, since disableButton sets the disabled
        // background.
        disableButton(buttonScoreOne);
        disableButton(buttonScoreTwo);
        disableButton(buttonScoreThree);
        disableButton(buttonScoreFourteen);
        disableButton(buttonScoreEleven);
        // The confirm control is made unclickable here and becomes clickable again only in
        // refreshConfirmButton, for pendingState 2 with confirmation on.
        confirmTextView.setBackgroundResource(R.drawable.panel_button_disabled);
        confirmTextView.setClickable(false);
        closeButton.setClickable(false);
        // Same type 2 check as in refreshControls: these fields are assigned only in the type 2
        // branch of bindMatch.
        if(gameType == 2) {
            disableButton(buttonScoreFour);
            disableButton(buttonScoreFive);
            disableButton(buttonScoreSix);
            disableButton(buttonScoreThirteen);
            disableButton(buttonScoreTen);
            disableButton(buttonScoreTwelve);
            disableButton(buttonScoreSeven);
            disableButton(buttonScoreNine);
            disableButton(buttonScoreEight);
            disableButton(buttonScoreFifteen);
        }
    }

    //重置slots, 清空选择状态的效果
    private void resetSlots() {

        // Loops only over filled slots, so empty slots keep the dimmed, unclickable state set by
        // populateSlots.
        for (int i = 0; i < teamOneSlotCount; i ++) {
            switch(i + 1) {
                case 1: lightSlot(teamOneSlot1, teamOneLabel1); break;
                case 2: lightSlot(teamOneSlot2, teamOneLabel2); break;
                case 3: lightSlot(teamOneSlot3, teamOneLabel3); break;
                case 4: lightSlot(teamOneSlot4, teamOneLabel4); break;
                case 5: lightSlot(teamOneSlot5, teamOneLabel5); break;
            }
        }
        for (int i = 0; i < teamTwoSlotCount; i ++) {
            switch(i + 1) {
                case 1: lightSlot(teamTwoSlot1, teamTwoLabel1); break;
                case 2: lightSlot(teamTwoSlot2, teamTwoLabel2); break;
                case 3: lightSlot(teamTwoSlot3, teamTwoLabel3); break;
                case 4: lightSlot(teamTwoSlot4, teamTwoLabel4); break;
                case 5: lightSlot(teamTwoSlot5, teamTwoLabel5); break;
            }
        }
    }

    //显示提示
    final void showTip() {

    	// The array is read even when tips are off; it is used only in the visible branch.
    	String[] tips = context.getResources().getStringArray(R.array.tips);
        if (showTips) {
        	tipText.setVisibility(View.VISIBLE);
            // Picks an index from a random number scaled to 0 to 9999: a draw of 0.4321 gives
            // 4321, and with 7 tips 4321 % 7 = 2.
            int pos = ((int) (Math.random()*10000)) % tips.length;
            tipText.setText(tips[pos]);
        }else {
        	tipText.setVisibility(View.GONE);
        }
    }

    //根据当前的比赛类型, 启动Submit Runner
    private void runSubmitTask() {

        // Chooses how to submit by match status. Status 1 only shows a toast and submits nothing.
        // Status 2 starts a task with false, 3 and 5 start one with true, and any other status
        // does nothing.
        switch(matchInfo.status) {
            case 1:
            	ToastUtils.show(context, R.string.match_not_start);
                break;
            case 2:
            	// A task that is still in the field and not cancelled blocks a new one, so a
            	// second tap during a submission is dropped until clearSubmitTask runs.
            	if(submitTask == null || submitTask.isCancelled()) {
                    submitTask = new ResultSubmitTask(this, context, false);
                    submitTask.execute();
                }
            	break;
            // Statuses 3 and 5 share a task with the flag true; confirmRecord notes that the task
            // then reports true to resultListener.
            case 3:
            case 5:
                if(submitTask == null || submitTask.isCancelled()) {
                    submitTask = new ResultSubmitTask(this, context, true);
                    submitTask.execute();
                }
                break;
        }
    }

    //重置二次确认按钮状态
    final void refreshConfirmButton() {

        // The description text is updated on every call, even when confirmation is off, so the
        // control always shows the record being built.
        confirmTextView.setText(matchState.getDescription(context));
        if (recordConfirmed) {
            // pendingState 0 and 1 mean the record is not complete; only 2 lights the control and
            // makes it clickable. The control is made unclickable again only in disableControls.
            switch (matchState.pendingState) {
                case 0:
                    confirmTextView.setBackgroundResource(R.drawable.panel_button_disabled); //改为暗色
                    break;
                case 1:
                    confirmTextView.setBackgroundResource(R.drawable.panel_button_disabled); //改为暗色
                    break;
                case 2: //有效的记录
                    confirmTextView.setBackgroundResource(R.drawable.panel_button_enabled);
                    confirmTextView.setClickable(true);
                    break;
                default:
                    confirmTextView.setBackgroundResource(R.drawable.panel_button_disabled);
                    break;
            }
        }
    }

    //数据////////////////////////////////////////////////////////////////////////
    //加载球队正在效力的队员列表
    private void loadPlayers(int team) {
        // Team 2 loads the home team into teamOnePlayers and team 1 loads the away team into
        // teamTwoPlayers; any other value loads nothing.
        if(team == 2) {
            teamOnePlayers = RunningPlayer.queryPlaying
                (contentResolver, matchInfo.id, matchInfo.homeTeamId);
        }else if(team == 1) {
            teamTwoPlayers = RunningPlayer.queryPlaying
                (contentResolver, matchInfo.id, matchInfo.awayTeamId);
        }
    }

    //高亮选中的slot
    private void highlightSlot(int side, int slot) {
        // Uses the selected background only; the background goes back to normal in resetSlots or
        // dimSlot on the next refresh. A side or slot of 0 changes nothing.
        if (side == 2) {
            switch (slot) {
                case 1: teamOneSlot1.setBackgroundResource(R.drawable.panel_slot_selected); break; //slot1
                case 2: teamOneSlot2.setBackgroundResource(R.drawable.panel_slot_selected); break; //slot2
                case 3: teamOneSlot3.setBackgroundResource(R.drawable.panel_slot_selected); break; //slot3
                case 4: teamOneSlot4.setBackgroundResource(R.drawable.panel_slot_selected); break; //slot4
                case 5: teamOneSlot5.setBackgroundResource(R.drawable.panel_slot_selected); break; //slot5
            }
        }else if (side == 1) {
            switch (slot) {
                case 1: teamTwoSlot1.setBackgroundResource(R.drawable.panel_slot_selected); break; //slot6
                case 2: teamTwoSlot2.setBackgroundResource(R.drawable.panel_slot_selected); break; //slot7
                case 3: teamTwoSlot3.setBackgroundResource(R.drawable.panel_slot_selected); break; //slot8
                case 4: teamTwoSlot4.setBackgroundResource(R.drawable.panel_slot_selected); break; //slot9
                case 5: teamTwoSlot5.setBackgroundResource(R.drawable.panel_slot_selected); break; //slot10
            }
        }
    }

    //选择队员: 有效slot时记录所选队员
    static void selectSlot(MatchRunningPanelLayout layout, int side, int slotCount, int slot) {
        // Ignores taps on slots past the filled count: with three players in the list, slot 4 does
        // nothing. slot is 1-based, so the player is at list index slot - 1.
        if (slotCount >= slot) {
            // The first pick while nothing is pending sets the main player through setGameState;
            // any later pick sets the second player through setSecondary. Side 2, slot 3 takes
            // teamOnePlayers.get(2).rowId.
            if (layout.matchState.pendingState == 0) {
                layout.matchState.setGameState(side, slot,
                        side == 2 ? ((RunningPlayer) layout.teamOnePlayers.get(slot - 1)).rowId
                        : ((RunningPlayer) layout.teamTwoPlayers.get(slot - 1)).rowId);
            } else {
                layout.matchState.setSecondary(side, slot,
                        side == 2 ? ((RunningPlayer) layout.teamOnePlayers.get(slot - 1)).rowId
                        : ((RunningPlayer) layout.teamTwoPlayers.get(slot - 1)).rowId);
            }
        }
    }

    //禁用队伍的slots
    private void dimTeamOneSlots() {

        // Dims all five slots whatever the player count; resetSlots re-lights only the filled
        // ones.
        dimSlot(teamOneSlot1, teamOneLabel1);
        dimSlot(teamOneSlot2, teamOneLabel2);
        dimSlot(teamOneSlot3, teamOneLabel3);
        dimSlot(teamOneSlot4, teamOneLabel4);
        dimSlot(teamOneSlot5, teamOneLabel5);
    }
    private void dimTeamTwoSlots() {

        dimSlot(teamTwoSlot1, teamTwoLabel1);
        dimSlot(teamTwoSlot2, teamTwoLabel2);
        dimSlot(teamTwoSlot3, teamTwoLabel3);
        dimSlot(teamTwoSlot4, teamTwoLabel4);
        dimSlot(teamTwoSlot5, teamTwoLabel5);
    }

    //隐藏遮罩层
    public final void hideOverlay() {
        // Clearing the overlay ends the pause that isPaused reports, so onClick handles taps
        // again.
        overlayFrame.setVisibility(View.GONE);
    }

    //显示历史
    private void showHistory(final RunningRecord record) {

        // Panel F marks the two events with different backgrounds: the primary label for the first
        // player's event and the second-style label for the assistant's.
        recordFEvent1.setBackgroundResource(R.drawable.panel_event_label);
        recordFEvent2.setBackgroundResource(R.drawable.panel_event_label_second);
        //显示第一个队员信息
        DisplayHelper.setImage(recordFImage1, record.scorer.playerIcon);
        recordFName1.setText(record.scorer.name);
        recordFEvent1.setText(EventLabels.getEventText
            (context, matchInfo.gameType, record.actionType));

        //显示第二个队员信息
        DisplayHelper.setImage(recordFImage2, record.assistant.playerIcon);
        recordFName2.setText(record.assistant.name);
        recordFEvent2.setText(EventLabels.getEventText
            (context, matchInfo.gameType, record.assistAction));
    }

    //根据实体来显示相关信息
    private void showRecord(RunningRecord data) {

        // Views are chosen by record type and team: teamIndex 2 fills panel A and 1 fills panel E.
        ImageView imgView = null;
        TextView nameView = null;
        TextView scoreView = null;

        // Type 1 shows a player, the event text and an event icon; types 3 and 4 show only the
        // record's message text in panel C. Other types show no panel.
        switch (data.isRecordType) {
            case 1:
                if (data.teamIndex == 2) {
                    recordPanelA.setVisibility(View.VISIBLE);
                    imgView = recordAImage;
                    nameView = recordAName;
                    scoreView = recordAEvent;
                }else if(data.teamIndex == 1) {
                    recordPanelE.setVisibility(View.VISIBLE);
                    imgView = recordEImage;
                    nameView = recordEName;
                    scoreView = recordEEvent;
                }
                //显示队员基本信息
                DisplayHelper.setImage(imgView, data.scorer.playerIcon);
                nameView.setText(data.scorer.name);
                // The event label's background is the icon DisplayHelper returns for the
                // actionType, so each event type gets its own image.
                scoreView.setBackgroundResource(DisplayHelper.getIconResource(data.actionType));
                scoreView.setText(EventLabels.getEventText
                    (context, matchInfo.gameType, data.actionType));
                break;
            case 3:
            case 4:
                recordPanelC.setVisibility(View.VISIBLE);
                recordCNote.setText(data.msgText);
                break;
        }
        // Runs for every record type, including types for which no panel was shown.
        startPanelAnimation();
    }

    //显示切换动画
    private void startPanelAnimation() {
        // Only the slide-out starts here; its listener plays the slide-in after it.
        animatedPanel.startAnimation(slideOutAnimation);
    }

    //面板播放另一段动画
    static void startSlideIn(MatchRunningPanelLayout layout) {
        // Static entry for the animation listener, which holds the layout and not the fields.
        layout.animatedPanel.startAnimation(layout.slideInAnimation);
    }

    //清除提交任务
    static void clearSubmitTask(MatchRunningPanelLayout layout) {
        // Releases the single-task guard in runSubmitTask so the next complete record can be
        // submitted.
        layout.submitTask = null;
    }

    //Utility BEGIN
    //标记事件对应的按钮
    private void highlightButton(int event) {
        // Event numbers match the button fields' names, so event 14 marks buttonScoreFourteen,
        // which for type 1 is basic button 4.
        switch(event) {
            case 1:
                buttonScoreOne.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 2:
                buttonScoreTwo.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 3:
                buttonScoreThree.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 4:
                buttonScoreFour.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 5:
                buttonScoreFive.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 6:
                buttonScoreSix.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 7:
                buttonScoreSeven.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 8:
                buttonScoreEight.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 9:
                buttonScoreNine.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 10:
                buttonScoreTen.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 11:
                buttonScoreEleven.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 12:
                buttonScoreTwelve.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 13:
                buttonScoreThirteen.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 14:
                buttonScoreFourteen.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            case 15:
                buttonScoreFifteen.setBackgroundResource(R.drawable.panel_button_selected);
                break;
            default:
                break;
        }
    }

    //禁用按钮
    private static void disableButton(Button button) {
        // Gray text at 128 plus the disabled background marks an unclickable button.
        button.setBackgroundResource(R.drawable.panel_button_disabled);
        button.setTextColor(Color.rgb(128, 128, 128));
        button.setClickable(false);
    }

    //启用按钮
    private static void enableButton(Button button) {
        // Darker text at 64 and the enabled background; highlightButton may replace the background
        // afterwards.
        button.setBackgroundResource(R.drawable.panel_button_enabled);
        button.setTextColor(Color.rgb(64, 64, 64));
        button.setClickable(true);
    }

    //slot不可用, 标签显示为深色
    private static void dimSlot(RelativeLayout layout, TextView label) {
        // Dim and lit slots share the normal background; they differ only in clickability and
        // label color, dark 64 here and white in lightSlot.
        layout.setBackgroundResource(R.drawable.panel_slot_normal);
        layout.setClickable(false);
        label.setTextColor(Color.rgb(64, 64, 64));
    }

    //slot可用, 标签显示为白色
    private static void lightSlot(RelativeLayout layout, TextView label) {
        layout.setBackgroundResource(R.drawable.panel_slot_normal);
        layout.setClickable(true);
        label.setTextColor(Color.rgb(255, 255, 255));
    }

    //控件点击响应///////////////////////////////////////////////////////////////
    @Override
    public void onClick(View view) {
        // All taps are ignored while the overlay is shown.
        if (!isPaused()) {
            switch (view.getId()) {
                // Confirm darkens at once and submits. It returns before the repaint, so the
                // selection stays visible until it is reset.
                case R.id.panel_confirm: //二次确认
                    confirmTextView.setBackgroundResource(R.drawable.panel_button_disabled);
                    runSubmitTask();
                    return;
                // Close drops the whole selection through resetSelection and skips the repaint
                // below, which resetSelection has already done.
                case R.id.panel_close: //关闭
                    resetSelection();
                    return;
                case R.id.panel_basic_button_1:
                case R.id.panel_pro_button_1:
                    matchState.setActionType(1);
                    break;
                case R.id.panel_basic_button_2:
                case R.id.panel_pro_button_2:
                    // With a category 2 record and a second player picked (assistId other than
                    // -1), buttons 2 and 3 set the second event through setSubtype; otherwise they
                    // set the main event.
                    if (matchState.actionCategory == 2 && matchState.assistId != -1) {
                        matchState.setSubtype(2);
                        break;
                    }
                    matchState.setActionType(2);
                    break;
                case R.id.panel_basic_button_3:
                case R.id.panel_pro_button_3:
                    if (matchState.actionCategory == 2 && matchState.assistId != -1) {
                        matchState.setSubtype(3);
                        break;
                    }
                    matchState.setActionType(3);
                    break;
                // Basic button 4 and pro button 14 both set event 14; basic button 5 and pro
                // button 11 both set event 11.
                case R.id.panel_basic_button_4:
                case R.id.panel_pro_button_14:
                    matchState.setActionType(14);
                    break;
                case R.id.panel_basic_button_5:
                case R.id.panel_pro_button_11:
                    matchState.setActionType(11);
                    break;
                case R.id.panel_pro_button_4:
                    matchState.setActionType(4);
                    break;
                case R.id.panel_pro_button_5:
                    // Buttons 5 and 6 set the second event only for category 3 with a second
                    // player picked; otherwise they set the main event.
                    if (matchState.actionCategory == 3 && matchState.assistId != -1) {
                        matchState.setSubtype(5);
                        break;
                    }
                    matchState.setActionType(5);
                    break;
                case R.id.panel_pro_button_6:
                    if (matchState.actionCategory == 3 && matchState.assistId != -1) {
                        matchState.setSubtype(6);
                        break;
                    }
                    matchState.setActionType(6);
                    break;
                case R.id.panel_pro_button_7:
                    matchState.setActionType(7);
                    break;
                case R.id.panel_pro_button_8:
                    matchState.setActionType(8);
                    break;
                case R.id.panel_pro_button_9:
                    matchState.setActionType(9);
                    break;
                case R.id.panel_pro_button_10:
                    matchState.setActionType(10);
                    break;
                case R.id.panel_pro_button_12:
                    matchState.setActionType(12);
                    break;
                case R.id.panel_pro_button_13:
                    matchState.setActionType(13);
                    break;
                case R.id.panel_pro_button_15:
                    matchState.setActionType(15);
                    break;
                // Any other id changes nothing, but the panel is still repainted.
                default:
                    break;
            }
            // Every event tap ends with a full repaint; when confirmation is off, refreshControls
            // may submit the record at this point.
            refreshControls();
            refreshConfirmButton();
        }
    }
}
