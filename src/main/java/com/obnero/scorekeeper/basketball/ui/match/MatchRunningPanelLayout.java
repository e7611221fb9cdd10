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
 * (teamTwo*). This mapping runs through loadRecords, selectSlot, highlightSlot and
 * refreshControls, and it must stay the same everywhere.
 */
public class MatchRunningPanelLayout extends FrameLayout implements 
    View.OnClickListener {

    //数据
    public ArrayList records;
    OnMatchEventListener eventListener;
    OnResultListener resultListener;
    Context context;
    //动画
    Animation slideInAnimation;
    private Animation slideOutAnimation;
    //比赛状态
	RunningMatch matchInfo;//比赛信息
    private HashMap playerMap = new HashMap();
    private HashMap scoreMap = new HashMap();
    private int gameType;//比赛类型
    private boolean showTips; //显示提示
    private boolean ready = false; //初始化完毕
    private boolean recordConfirmed; //二次确认
    /**
     * Upper limit on player slots per team. Each team has exactly five slot views, so raising this
     * number without adding views would leave the extra players without any widget.
     */
    private static int maxRecordSlots = 5;
    /**
     * These hold the same resource ids as the first team's slot layouts found in bindMatch, in
     * slot order 1 to 5.
     */
    public int[] teamOneColors = {
        2131165445, 2131165448,
        2131165451, 2131165454,
        2131165457 };
    /**
     * These hold the same resource ids as the second team's slot layouts, in slot order 1 to 5.
     */
    public int[] teamTwoColors = {
        2131165481, 2131165484,
        2131165487, 2131165490,
        2131165493 };

    //记录事件
    private ContentResolver contentResolver;
    SQLiteDatabase database;
    /**
     * Holds at most one live submit task. runSubmitTask starts a new one only when this is null or
     * cancelled, and clearSubmitTask sets it back to null so the next record can be submitted.
     */
    ResultSubmitTask submitTask;

    List teamOneRecords;
    List teamTwoRecords;

    //队员选择&控制
    RunningRecord matchState = null;
    /**
     * Number of first-team slots actually filled, capped at maxRecordSlots. selectSlot and
     * resetSlots only touch slots up to this count.
     */
    private int teamOneSlotCount = 0;
    private int teamTwoSlotCount = 0;

    //控件引用
    private Button buttonScoreOne;
    private Button buttonScoreTwo;
    private Button buttonScoreThree;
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
    private LinearLayout sectionTeamOne; //比赛类型1的得分按钮面板
    private LinearLayout sectionTeamTwo; //比赛类型2的得分按钮面板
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
    LinearLayout animatedPanel;
    private LinearLayout scorePanelA;
    private LinearLayout scorePanelB;
    private LinearLayout scorePanelC;
    private LinearLayout scorePanelD;
    private LinearLayout scorePanelE;
    private LinearLayout scorePanelF;
    private ImageView playerOneImage;
    private TextView playerOneName;
    private TextView playerOneScore;
    private ImageView playerTwoImage;
    private ImageView playerThreeImage;
    private TextView playerThreeName;
    private TextView playerThreeScore;
    private TextView playerFourName;
    private TextView teamBScoreView;
    private TextView teamBNoteView;
    private ImageView teamCImage;
    private ImageView teamDImage;
    private TextView teamCNameView;
    private TextView teamDNameView;
    private TextView teamCScoreView;
    private TextView teamDScoreView;
    private ImageView teamEImage;
    private TextView teamENameView;
    private TextView teamEScoreView;
    private ImageView teamFImage;
    private TextView teamFNameView;
    private TextView teamFScoreView;
    private ImageView teamGImage;
    private TextView teamGNameView;
    private TextView teamGScoreView;

    ////////////////////////////////////////////////////////////////
    //初始化&控件事件
    public MatchRunningPanelLayout(Context context) {
        // The database is opened in the constructor, so every query in this class can use it
        // before bindMatch runs.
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
     * Must run once the view hierarchy has been inflated, because every view reference is looked
     * up here. It builds the selection state from the given match and maps, wires up the views,
     * and then restores the UI from stored data. No other method here can be called until this has
     * finished.
     */
    public final void bindMatch(RunningMatch matchInfo, HashMap playerList, HashMap scoreList) {

        this.matchInfo = matchInfo;
        this.playerMap = playerList;
        this.scoreMap = scoreList;

        // Must be created before populateRecordLists and resetMatch run, because resetMatch calls
        // matchState.reset() and refreshControls reads its fields.
        matchState = new RunningRecord(this.matchInfo,
                this.playerMap, this.scoreMap); //构造状态
        //状态切换动画加载
        slideInAnimation = AnimationUtils.loadAnimation(context, 2130968582);
        slideOutAnimation = AnimationUtils.loadAnimation(context, 2130968581);
        // Only the slide-out animation started by startPanelAnimation has a listener; at its end
        // the slide-in plays.
        slideOutAnimation.setAnimationListener(slotAnimationListener);
        //切换后显示面板
        animatedPanel = (LinearLayout) this.findViewById(2131165496);
        animatedPanel.setOnLongClickListener(new PanelLongClickListener(this));
        scorePanelA = (LinearLayout) this.findViewById(2131165497);
        scorePanelB = (LinearLayout) this.findViewById(2131165501);
        scorePanelC = (LinearLayout) this.findViewById(2131165508);
        scorePanelD = (LinearLayout) this.findViewById(2131165521);
        scorePanelE = (LinearLayout) this.findViewById(2131165517);
        scorePanelF = (LinearLayout) this.findViewById(2131165510);
        playerOneImage = (ImageView) this.findViewById(2131165498);
        // Panel A is made visible just long enough to read the image's measured size, then hidden
        // again. The name labels get a width equal to the smaller side of the image and a height
        // of one third of it. For example, 90 x 120 gives size 90 and a label height of 30.
        scorePanelA.setVisibility(View.VISIBLE);
        int width = playerOneImage.getMeasuredWidth();
        int height = playerOneImage.getMeasuredHeight();
        int size = width < height ? width : height;
        int labelHeight = size / 3;
        scorePanelA.setVisibility(View.GONE);
        playerOneName = (TextView) this.findViewById(2131165499);
        playerOneName.setWidth(size);
        playerOneName.setHeight(labelHeight);
        playerOneScore = (TextView) this.findViewById(2131165500);
        playerOneScore.setHeight(size);
        playerTwoImage = (ImageView) this.findViewById(2131165502);
        playerThreeImage = (ImageView) this.findViewById(2131165505);
        playerThreeName = (TextView) this.findViewById(2131165503);
        playerThreeName.setWidth(size);
        playerThreeName.setHeight(labelHeight);
        playerThreeScore = (TextView) this.findViewById(2131165504);
        playerThreeScore.setHeight(size);
        playerFourName = (TextView) this.findViewById(2131165506);
        playerFourName.setWidth(size);
        playerFourName.setHeight(labelHeight);
        teamBScoreView = (TextView) this.findViewById(2131165507);
        teamBScoreView.setHeight(size);
        teamBNoteView = (TextView) this.findViewById(2131165509);
        teamBNoteView.setHeight(size);
        teamCImage = (ImageView) this.findViewById(2131165526);
        teamDImage = (ImageView) this.findViewById(2131165523);
        teamCNameView = (TextView) this.findViewById(2131165527);
        teamCNameView.setWidth(size);
        teamCNameView.setHeight(labelHeight);
        teamCScoreView = (TextView) this.findViewById(2131165525);
        teamCScoreView.setHeight(size);
        teamDNameView = (TextView) this.findViewById(2131165524);
        teamDNameView.setWidth(size);
        teamDNameView.setHeight(labelHeight);
        teamDScoreView = (TextView) this.findViewById(2131165522);
        teamDScoreView.setHeight(size);
        teamEImage = (ImageView) this.findViewById(2131165519);
        teamENameView = (TextView) this.findViewById(2131165520);
        teamENameView.setWidth(size);
        teamENameView.setHeight(labelHeight);
        teamEScoreView = (TextView) this.findViewById(2131165518);
        teamEScoreView.setHeight(size);
        teamFImage = (ImageView) this.findViewById(2131165511);
        teamGImage = (ImageView) this.findViewById(2131165515);
        teamFNameView = (TextView) this.findViewById(2131165512);
        teamFNameView.setWidth(size);
        teamFNameView.setHeight(labelHeight);
        teamFScoreView = (TextView) this.findViewById(2131165513);
        teamFScoreView.setHeight(size);
        teamGNameView = (TextView) this.findViewById(2131165516);
        teamGNameView.setWidth(size);
        teamGNameView.setHeight(labelHeight);
        teamGScoreView = (TextView) this.findViewById(2131165514);
        teamGScoreView.setHeight(size);
        //队伍1队员选择面板
        teamOneSlot1 = (RelativeLayout)this.findViewById(2131165445);
        teamOneSlot2 = (RelativeLayout)this.findViewById(2131165448);
        teamOneSlot3 = (RelativeLayout)this.findViewById(2131165451);
        teamOneSlot4 = (RelativeLayout)this.findViewById(2131165454);
        teamOneSlot5 = (RelativeLayout)this.findViewById(2131165457);

        teamOneSlot1.setOnClickListener(slotClickListener);
        teamOneSlot2.setOnClickListener(slotClickListener);
        teamOneSlot3.setOnClickListener(slotClickListener);
        teamOneSlot4.setOnClickListener(slotClickListener);
        teamOneSlot5.setOnClickListener(slotClickListener);
        //队伍1队员选择的图标
        teamOneIcon1 = (ImageView) this.findViewById(2131165446);
        teamOneIcon2 = (ImageView) this.findViewById(2131165449);
        teamOneIcon3 = (ImageView) this.findViewById(2131165452);
        teamOneIcon4 = (ImageView) this.findViewById(2131165455);
        teamOneIcon5 = (ImageView) this.findViewById(2131165458);
        // The second team's first icon is looked up early, but it is only read later at the
        // second-team sizing step.
        teamTwoIcon1 = (ImageView) this.findViewById(2131165482);
        //队伍1队员选择的标签
        teamOneLabel1 = (TextView) this.findViewById(2131165447);
        teamOneLabel2 = (TextView) this.findViewById(2131165450);
        teamOneLabel3 = (TextView) this.findViewById(2131165453);
        teamOneLabel4 = (TextView) this.findViewById(2131165456);
        teamOneLabel5 = (TextView) this.findViewById(2131165459);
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
        teamTwoSlot1 = (RelativeLayout)this.findViewById(2131165481);
        teamTwoSlot2 = (RelativeLayout)this.findViewById(2131165484);
        teamTwoSlot3 = (RelativeLayout)this.findViewById(2131165487);
        teamTwoSlot4 = (RelativeLayout)this.findViewById(2131165490);
        teamTwoSlot5 = (RelativeLayout)this.findViewById(2131165493);

        teamTwoSlot1.setOnClickListener(teamTwoClickListener);
        teamTwoSlot2.setOnClickListener(teamTwoClickListener);
        teamTwoSlot3.setOnClickListener(teamTwoClickListener);
        teamTwoSlot4.setOnClickListener(teamTwoClickListener);
        teamTwoSlot5.setOnClickListener(teamTwoClickListener);
        //队伍2队员选择的图标
        teamTwoIcon2 = (ImageView) this.findViewById(2131165485);
        teamTwoIcon3 = (ImageView) this.findViewById(2131165488);
        teamTwoIcon4 = (ImageView) this.findViewById(2131165491);
        teamTwoIcon5 = (ImageView) this.findViewById(2131165494);
        //队伍2队员选择的标签
        teamTwoLabel1 = (TextView) this.findViewById(2131165483);
        teamTwoLabel2 = (TextView) this.findViewById(2131165486);
        teamTwoLabel3 = (TextView) this.findViewById(2131165489);
        teamTwoLabel4 = (TextView) this.findViewById(2131165492);
        teamTwoLabel5 = (TextView) this.findViewById(2131165495);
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
    	confirmTextView = (TextView) this.findViewById(2131165443);
        closeButton = (ImageButton) this.findViewById(2131165444);
        closeButton.setOnClickListener(this);
        confirmTextView.setOnClickListener(this);
        //得分按钮所在控件
        sectionTeamOne = (LinearLayout) this.findViewById(2131165460);
        sectionTeamTwo = (LinearLayout) this.findViewById(2131165416);

        // The game type decides which button set exists. Type 1 assigns only buttons One, Two,
        // Three, Eleven and Fourteen, while type 2 assigns all fifteen. Any code that touches the
        // other ten buttons must first check that gameType == 2, because those fields stay null
        // for type 1.
        gameType = this.matchInfo.gameType;
        switch (gameType) {
        case 1:
            sectionTeamOne.setVisibility(View.VISIBLE);
            sectionTeamTwo.setVisibility(View.GONE);
            //比赛类型1的得分按钮
            buttonScoreOne = (Button) this.findViewById(2131165461);
            buttonScoreTwo = (Button) this.findViewById(2131165462);
            buttonScoreThree = (Button) this.findViewById(2131165463);
            // In type 1 the fourth and fifth buttons of the section are bound to the Fourteen and
            // Eleven fields, so they record events 14 and 11, not 4 and 5.
            buttonScoreFourteen = (Button) this.findViewById(2131165464);
            buttonScoreEleven = (Button) this.findViewById(2131165465);
            //把控件事件交由俺们当前类处理
            buttonScoreOne.setOnClickListener(this);
            buttonScoreTwo.setOnClickListener(this);
            buttonScoreThree.setOnClickListener(this);
            buttonScoreFourteen.setOnClickListener(this);
            buttonScoreEleven.setOnClickListener(this);
            break;
        case 2:
            sectionTeamOne.setVisibility(View.GONE);
            sectionTeamTwo.setVisibility(View.VISIBLE);
            //比赛类型2的得分按钮
            buttonScoreOne = (Button) this.findViewById(2131165466);
            buttonScoreTwo = (Button) this.findViewById(2131165467);
            buttonScoreThree = (Button) this.findViewById(2131165468);
            buttonScoreFour = (Button) this.findViewById(2131165469);
            buttonScoreFive = (Button) this.findViewById(2131165470);
            buttonScoreSix = (Button) this.findViewById(2131165471);
            buttonScoreSeven = (Button) this.findViewById(2131165472);
            buttonScoreEight = (Button) this.findViewById(2131165473);
            buttonScoreNine = (Button) this.findViewById(2131165474);
            buttonScoreTen = (Button) this.findViewById(2131165475);
            buttonScoreEleven = (Button) this.findViewById(2131165476);
            buttonScoreTwelve = (Button) this.findViewById(2131165477);
            buttonScoreThirteen = (Button) this.findViewById(2131165478);
            buttonScoreFourteen = (Button) this.findViewById(2131165479);
            buttonScoreFifteen = (Button) this.findViewById(2131165480);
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
        overlayFrame = (FrameLayout) this.findViewById(2131165438);
        tipText = (TextView) this.findViewById(2131165439);
        exchangeBanner = (View) this.findViewById(2131165196);
        // The banner view may be missing from this layout, so its visibility is only set when
        // findViewById found it.
        if (exchangeBanner != null) {
            if (!AdConfig.showAdView) {
                exchangeBanner.setVisibility(View.GONE);
            }else {
                exchangeBanner.setVisibility(View.VISIBLE);
            }
        }
        dialogPositiveButton = (Button) this.findViewById(2131165440);
        dialogNegativeButton = (Button) this.findViewById(2131165441);
        tipText.setOnClickListener(tipClickListener);
        dialogPositiveButton.setOnClickListener(tipClickListener);
        dialogNegativeButton.setOnClickListener(tipClickListener);
        //填充队员labels
        populateRecordLists();
        //先重置比赛状态, 再加载用户设置和最后一条得分数据
        resetMatch(); //初始化状态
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
        if (resultListener != null) {
            resultListener.onResult(matchInfo.status, false);
        }
    }

    //比赛设置信息/////////////////////////////////////////////////////////////
    //显示比赛结束统一提示
    public final void showMatchEnd(String tip) {

    	//显示遮罩层
        overlayFrame.setVisibility(View.VISIBLE);
        //设置相关按钮
        switch (matchInfo.status) {
            case 1:
                dialogPositiveButton.setText(2131230781);
                dialogNegativeButton.setVisibility(View.GONE);
                break;
            case 3:
                dialogPositiveButton.setText(2131230785);
                dialogNegativeButton.setVisibility(View.VISIBLE);
                break;
            // In mode 5, one label is used when the first team's points have reached the winning
            // score and the leader is not the tied team; both branches keep the negative button
            // visible.
            case 5:
            	//达到获胜分数且领先队伍不等于平局队伍
                if(matchInfo.currentPeriod >= matchInfo.periodCount
                        && matchInfo.homeScore != matchInfo.awayScore) {
                    dialogPositiveButton.setText(2131230787);
                    dialogNegativeButton.setVisibility(View.VISIBLE);
                }else {
                    dialogPositiveButton.setText(2131230789);
                    dialogNegativeButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    	//显示提示文本
        if (tip == null) {
            showTip(); //显示小技巧
        }else {
        	tipText.setVisibility(View.VISIBLE);
            tipText.setText(tip);
        }
    }

    //应用偏好设置
    public final void loadConfirmSetting() {

    	recordConfirmed = PrefUtils.getBoolean(context, "record_confirm", false);
    	if(!recordConfirmed) {
            confirmTextView.setBackgroundResource(2130837614);
        }
    }

    //显示最后一条记录
    public final void reloadRecords() {
        //切换面板隐藏
        scorePanelA.setVisibility(View.GONE);
        scorePanelB.setVisibility(View.GONE);
        scorePanelC.setVisibility(View.GONE);
        scorePanelD.setVisibility(View.GONE);
        scorePanelE.setVisibility(View.GONE);
        scorePanelA.setVisibility(View.GONE);
        scorePanelF.setVisibility(View.GONE);
        
        //重新读取得分历史记录
        records = (ArrayList)RunningRecord.queryRecentByMatchId
            (database, this.matchInfo.id);
        if ((records  == null) || (records.size() == 0)) {
            return;
        }
        //显示相应的面板
        RunningRecord record = (RunningRecord) records.get(0);
        if (record.isRecordType == 2) {
            RunningRecord teamBPlayer = (RunningRecord) records.get(1);
            teamBPlayer.attach(matchInfo, playerMap, scoreMap);
            // teamSide 1 and 2 each have their own panel for phase 2. Any other phase falls back
            // to panel F through showHistory.
            switch (teamBPlayer.teamIndex) {
            case 1:
                if (teamBPlayer.actionCategory == 2) {
                    scorePanelD.setVisibility(View.VISIBLE);

                    DisplayHelper.setImage(teamCImage, teamBPlayer.scorer.playerIcon);
                    teamCNameView.setText(teamBPlayer.scorer.name);
                    teamCScoreView.setText(EventLabels.getEventText
                        (context, matchInfo.gameType, teamBPlayer.actionType));
                    teamCScoreView.setBackgroundResource(2130837589);

                    DisplayHelper.setImage(teamDImage, teamBPlayer.assistant.playerIcon);
                    teamDNameView.setText(teamBPlayer.assistant.name);
                    teamDScoreView.setText(EventLabels.getEventText
                        (context, matchInfo.gameType, teamBPlayer.assistAction));
                    teamDScoreView.setBackgroundResource(2130837589);
                }else {
                    scorePanelF.setVisibility(View.VISIBLE);
                    showHistory(teamBPlayer);
                }
                break;
            case 2:
                if (teamBPlayer.actionCategory == 2) {
                    scorePanelB.setVisibility(View.VISIBLE);
                    playerThreeScore.setBackgroundResource(2130837589);

                    DisplayHelper.setImage(playerTwoImage, teamBPlayer.scorer.playerIcon);//图像
                    playerThreeName.setText(teamBPlayer.scorer.name);
                    playerThreeScore.setText(EventLabels.getEventText
                        (context, matchInfo.gameType, teamBPlayer.actionType));
                    teamBScoreView.setBackgroundResource(2130837589);

                    DisplayHelper.setImage(playerThreeImage, teamBPlayer.assistant.playerIcon);//图像
                    playerFourName.setText(teamBPlayer.assistant.name);
                    teamBScoreView.setText(EventLabels.getEventText
                        (context, matchInfo.gameType, teamBPlayer.assistAction));
                }else {
                    scorePanelF.setVisibility(View.VISIBLE);
                    showHistory(teamBPlayer);
                }
                break;
            }
            //中间动画
            startPanelAnimation();
        }else if(record.actionType == 12) {
            RunningRecord startTeamOne = (RunningRecord) records.get(1);
            if (startTeamOne.actionType == 13) {
                startTeamOne.attach(matchInfo, playerMap, scoreMap);
                showMatchState(startTeamOne);
            }
        }else if(record.isRecordType == 1) {
            record.attach(matchInfo, playerMap, scoreMap);
            showMatchState(record);
        }
    }

    //加载两支队伍的队员信息
    public final void populateRecordLists() {
        //重置队伍1slots的状态
        dimTeamOneSlots();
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
        loadRecords(2);
        if ((teamOneRecords == null) || (teamOneRecords.size() == 0)) {
        }else {
            int count = teamOneRecords.size();
            teamOneSlotCount = count >= maxRecordSlots ? maxRecordSlots : count;
            for (int i = 0; i < teamOneSlotCount; i++) {
                RunningPlayer runner = (RunningPlayer) teamOneRecords.get(i);
                //定位到具体的UI元素
                ImageView imageView = null;
                TextView labelView = null;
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
        // Argument 1 loads the second team's players. When that list is empty this method returns
        // here, after the first team has already been filled.
        loadRecords(1);
        if ((teamTwoRecords == null) || (teamTwoRecords.size() == 0)) {
            return;
        }else {
            int count = teamTwoRecords.size();
            teamTwoSlotCount = count >= maxRecordSlots ? maxRecordSlots : count;
            for (int i = 0; i < teamTwoSlotCount; i++) {
                RunningPlayer runner = (RunningPlayer) teamTwoRecords.get(i);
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
    public final void resetMatch() {

        matchState.reset();
        resetSlots();
        disableControls();
        confirmTextView.setText("");
    }

    //API////////////////////////////////////////////////////////////////////////
    //判断面板是否初始化完毕
    public final boolean isReady() {
        return ready;
    }
    //判断遮罩层是否已经显示
    public final boolean isPaused() {
        return (overlayFrame != null)
            && (overlayFrame.getVisibility() == View.VISIBLE);
    }
    
    //队员选择回调
    private final OnClickListener slotClickListener = new SlotClickListener(this);

    //队员选择回调(队伍2)
    private final OnClickListener teamTwoClickListener = new TeamTwoClickListener(this);

    //小技巧/对话框回调
    private final OnClickListener tipClickListener = new TipClickListener(this);

    //动画监听
    private final Animation.AnimationListener slotAnimationListener = 
        new SlotAnimationListener(this);

    //WorkFlow//控制//////////////////////////////////////////////////////////////
    //根据当前状态来设置控制按钮的状态
    final void refreshControls() {

        resetSlots(); //重置所有slots的背景
        // In phase 2 the picked slot is dimmed so it cannot be picked again. Then the team named
        // by side is dimmed as a whole: side 1 dims the first team and side 2 dims the second
        // team.
        if (matchState.actionCategory == 2) {
            int side = matchState.team;
            int slot = matchState.playerSlot;
            //当前选中的slot显示为深色
            if (side == 2) {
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
        // In phases 1 and 3 it is the other team that becomes unclickable: side 1 dims the second
        // team and side 2 dims the first team. This is the reverse of phase 2.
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
        highlightSlot(matchState.assistTeam, matchState.assistSlot);

        //首次动作显示的控件可用
        enableButton(buttonScoreOne);
        enableButton(buttonScoreTwo);
        enableButton(buttonScoreThree);
        enableButton(buttonScoreFourteen);
        enableButton(buttonScoreEleven);//公用
        // The extra buttons are only touched in type 2, because in type 1 they were never
        // assigned.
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

        // Once a second player is highlighted, only the pair of events allowed for the current
        // phase stays clickable: Two and Three in phase 2, and Five and Six in phase 3. The close
        // control stays usable so the selection can be cancelled.
        if (matchState.assistTeam != 0) {
            disableControls();
            closeButton.setClickable(true);
            //根据阶段只启用对应的两个按钮
            if (matchState.actionCategory == 2) {
                enableButton(buttonScoreTwo);
                enableButton(buttonScoreThree);
            }else if(matchState.actionCategory == 3) {
                enableButton(buttonScoreFive);
                enableButton(buttonScoreSix);
            }
        }
        //标记已选事件对应的按钮
        resetButtonBackground(matchState.actionType);
        resetButtonBackground(matchState.assistAction);
        //无需二次确认时直接提交
        if(matchState.pendingState == 2 
        		&& !recordConfirmed) {
        	runSubmitTask();
        }
    }

    //禁用所有控件(释放高亮状态)
    private void disableControls() {

        disableButton(buttonScoreOne);
        disableButton(buttonScoreTwo);
        disableButton(buttonScoreThree);
        disableButton(buttonScoreFourteen);
        disableButton(buttonScoreEleven);
        confirmTextView.setBackgroundResource(2130837614);
        confirmTextView.setClickable(false);
        closeButton.setClickable(false);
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

    	String[] tips = context.getResources().getStringArray(2131296260);
        if (showTips) {
        	tipText.setVisibility(View.VISIBLE);
            int pos = ((int) (Math.random()*10000)) % tips.length;
            tipText.setText(tips[pos]);
        }else {
        	tipText.setVisibility(View.GONE);
        }
    }

    //根据当前的比赛类型, 启动Submit Runner
    private void runSubmitTask() {

        switch(matchInfo.status) {
            case 1:
            	ToastUtils.show(context, 2131230783);
                break;
            case 2:
            	if(submitTask == null || submitTask.isCancelled()) {
                    submitTask = new ResultSubmitTask(this, context, false);
                    submitTask.execute();
                }
            	break;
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

        confirmTextView.setText(matchState.getDescription(context));
        if (recordConfirmed) {
            switch (matchState.pendingState) {
                case 0:
                    confirmTextView.setBackgroundResource(2130837614); //改为暗色
                    break;
                case 1:
                    confirmTextView.setBackgroundResource(2130837614); //改为暗色
                    break;
                case 2: //有效的记录
                    confirmTextView.setBackgroundResource(2130837616);
                    confirmTextView.setClickable(true);
                    break;
                default:
                    confirmTextView.setBackgroundResource(2130837614);
                    break;
            }
        }
    }

    //数据////////////////////////////////////////////////////////////////////////
    //加载球队正在效力的队员列表
    private void loadRecords(int team) {
        if(team == 2) {
            teamOneRecords = RunningPlayer.queryPlaying
                (contentResolver, matchInfo.id, matchInfo.homeTeamId);
        }else if(team == 1) {
            teamTwoRecords = RunningPlayer.queryPlaying
                (contentResolver, matchInfo.id, matchInfo.awayTeamId);
        }
    }

    //高亮选中的slot
    private void highlightSlot(int side, int slot) {
        if (side == 2) {
            switch (slot) {
                case 1: teamOneSlot1.setBackgroundResource(2130837509); break; //slot1
                case 2: teamOneSlot2.setBackgroundResource(2130837509); break; //slot2
                case 3: teamOneSlot3.setBackgroundResource(2130837509); break; //slot3
                case 4: teamOneSlot4.setBackgroundResource(2130837509); break; //slot4
                case 5: teamOneSlot5.setBackgroundResource(2130837509); break; //slot5
            }
        }else if (side == 1) {
            switch (slot) {
                case 1: teamTwoSlot1.setBackgroundResource(2130837509); break; //slot6
                case 2: teamTwoSlot2.setBackgroundResource(2130837509); break; //slot7
                case 3: teamTwoSlot3.setBackgroundResource(2130837509); break; //slot8
                case 4: teamTwoSlot4.setBackgroundResource(2130837509); break; //slot9
                case 5: teamTwoSlot5.setBackgroundResource(2130837509); break; //slot10
            }
        }
    }

    //选择队员: 有效slot时记录所选队员
    static void selectSlot(MatchRunningPanelLayout layout, int side, int slotCount, int slot) {
        if (slotCount >= slot) {
            if (layout.matchState.pendingState == 0) {
                layout.matchState.setGameState(side, slot,
                        side == 2 ? ((RunningPlayer) layout.teamOneRecords.get(slot - 1)).rowId
                        : ((RunningPlayer) layout.teamTwoRecords.get(slot - 1)).rowId);
            } else {
                layout.matchState.setSecondary(side, slot,
                        side == 2 ? ((RunningPlayer) layout.teamOneRecords.get(slot - 1)).rowId
                        : ((RunningPlayer) layout.teamTwoRecords.get(slot - 1)).rowId);
            }
        }
    }

    //禁用队伍的slots
    private void dimTeamOneSlots() {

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
    public final void updateState() {
        overlayFrame.setVisibility(View.GONE);
    }

    //显示历史
    private void showHistory(final RunningRecord record) {

        teamFScoreView.setBackgroundResource(2130837589);
        teamGScoreView.setBackgroundResource(2130837586);
        //显示第一个队员信息
        DisplayHelper.setImage(teamFImage, record.scorer.playerIcon);
        teamFNameView.setText(record.scorer.name);
        teamFScoreView.setText(EventLabels.getEventText
            (context, matchInfo.gameType, record.actionType));

        //显示第二个队员信息
        DisplayHelper.setImage(teamGImage, record.assistant.playerIcon);
        teamGNameView.setText(record.assistant.name);
        teamGScoreView.setText(EventLabels.getEventText
            (context, matchInfo.gameType, record.assistAction));
    }

    //根据实体来显示相关信息
    private void showMatchState(RunningRecord data) {

        ImageView imgView = null;
        TextView nameView = null;
        TextView scoreView = null;

        switch (data.isRecordType) {
            case 1:
                if (data.teamIndex == 2) {
                    scorePanelA.setVisibility(View.VISIBLE);
                    imgView = playerOneImage;
                    nameView = playerOneName;
                    scoreView = playerOneScore;
                }else if(data.teamIndex == 1) {
                    scorePanelE.setVisibility(View.VISIBLE);
                    imgView = teamEImage;
                    nameView = teamENameView;
                    scoreView = teamEScoreView;
                }
                //显示队员基本信息
                DisplayHelper.setImage(imgView, data.scorer.playerIcon);
                nameView.setText(data.scorer.name);
                scoreView.setBackgroundResource(DisplayHelper.getIconResource(data.actionType));
                scoreView.setText(EventLabels.getEventText
                    (context, matchInfo.gameType, data.actionType));
                break;
            case 3:
            case 4:
                scorePanelC.setVisibility(View.VISIBLE);
                teamBNoteView.setText(data.msgText);
                break;
        }
        startPanelAnimation();
    }

    //显示切换动画
    private void startPanelAnimation() {
        animatedPanel.startAnimation(slideOutAnimation);
    }

    //面板播放另一段动画
    static void stopPanelAnimation(MatchRunningPanelLayout layout) {
        layout.animatedPanel.startAnimation(layout.slideInAnimation);
    }

    //清除提交任务
    static void clearSubmitTask(MatchRunningPanelLayout layout) {
        layout.submitTask = null;
    }

    //Utility BEGIN
    //标记事件对应的按钮
    private void resetButtonBackground(int event) {
        switch(event) {
            case 1:
                buttonScoreOne.setBackgroundResource(2130837618);
                break;
            case 2:
                buttonScoreTwo.setBackgroundResource(2130837618);
                break;
            case 3:
                buttonScoreThree.setBackgroundResource(2130837618);
                break;
            case 4:
                buttonScoreFour.setBackgroundResource(2130837618);
                break;
            case 5:
                buttonScoreFive.setBackgroundResource(2130837618);
                break;
            case 6:
                buttonScoreSix.setBackgroundResource(2130837618);
                break;
            case 7:
                buttonScoreSeven.setBackgroundResource(2130837618);
                break;
            case 8:
                buttonScoreEight.setBackgroundResource(2130837618);
                break;
            case 9:
                buttonScoreNine.setBackgroundResource(2130837618);
                break;
            case 10:
                buttonScoreTen.setBackgroundResource(2130837618);
                break;
            case 11:
                buttonScoreEleven.setBackgroundResource(2130837618);
                break;
            case 12:
                buttonScoreTwelve.setBackgroundResource(2130837618);
                break;
            case 13:
                buttonScoreThirteen.setBackgroundResource(2130837618);
                break;
            case 14:
                buttonScoreFourteen.setBackgroundResource(2130837618);
                break;
            case 15:
                buttonScoreFifteen.setBackgroundResource(2130837618);
                break;
            default:
                break;
        }
    }

    //禁用按钮
    private static void disableButton(Button button) {
        button.setBackgroundResource(2130837614);
        button.setTextColor(Color.rgb(128, 128, 128));
        button.setClickable(false);
    }

    //启用按钮
    private static void enableButton(Button button) {
        button.setBackgroundResource(2130837616);
        button.setTextColor(Color.rgb(64, 64, 64));
        button.setClickable(true);
    }

    //slot不可用, 标签显示为深色
    private static void dimSlot(RelativeLayout layout, TextView label) {
        layout.setBackgroundResource(2130837510);
        layout.setClickable(false);
        label.setTextColor(Color.rgb(64, 64, 64));
    }

    //slot可用, 标签显示为白色
    private static void lightSlot(RelativeLayout layout, TextView label) {
        layout.setBackgroundResource(2130837510);
        layout.setClickable(true);
        label.setTextColor(Color.rgb(255, 255, 255));
    }

    //控件点击响应///////////////////////////////////////////////////////////////
    @Override
    public void onClick(View view) {
        // Every button is ignored while the end-of-match overlay is visible.
        if (!isPaused()) {
            switch (view.getId()) {
                // Confirm and close return early, so the refresh calls at the end are skipped for
                // them.
                case 2131165443: //二次确认
                    confirmTextView.setBackgroundResource(2130837614);
                    runSubmitTask();
                    return;
                case 2131165444: //关闭
                    resetMatch();
                    return;
                // Each event has one button id per game-type layout, so two case labels lead to
                // the same event code.
                case 2131165461:
                case 2131165466:
                    matchState.setActionType(1);
                    break;
                case 2131165462:
                case 2131165467:
                    // In phase 2 with a paired player already chosen, Two and Three record the
                    // second event instead of starting a new first event.
                    if (matchState.actionCategory == 2 && matchState.assistId != -1) {
                        matchState.setSubtype(2);
                        break;
                    }
                    matchState.setActionType(2);
                    break;
                case 2131165463:
                case 2131165468:
                    if (matchState.actionCategory == 2 && matchState.assistId != -1) {
                        matchState.setSubtype(3);
                        break;
                    }
                    matchState.setActionType(3);
                    break;
                case 2131165464:
                case 2131165479:
                    matchState.setActionType(14);
                    break;
                case 2131165465:
                case 2131165476:
                    matchState.setActionType(11);
                    break;
                case 2131165469:
                    matchState.setActionType(4);
                    break;
                case 2131165470:
                    // In phase 3 with a paired player, Five and Six record the second event in the
                    // same way.
                    if (matchState.actionCategory == 3 && matchState.assistId != -1) {
                        matchState.setSubtype(5);
                        break;
                    }
                    matchState.setActionType(5);
                    break;
                case 2131165471:
                    if (matchState.actionCategory == 3 && matchState.assistId != -1) {
                        matchState.setSubtype(6);
                        break;
                    }
                    matchState.setActionType(6);
                    break;
                case 2131165472:
                    matchState.setActionType(7);
                    break;
                case 2131165473:
                    matchState.setActionType(8);
                    break;
                case 2131165474:
                    matchState.setActionType(9);
                    break;
                case 2131165475:
                    matchState.setActionType(10);
                    break;
                case 2131165477:
                    matchState.setActionType(12);
                    break;
                case 2131165478:
                    matchState.setActionType(13);
                    break;
                case 2131165480:
                    matchState.setActionType(15);
                    break;
                default:
                    break;
            }
            refreshControls();
            refreshConfirmButton();
        }
    }
}
