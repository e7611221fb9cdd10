/*
 * Home screen that wires a cover-story flipper and five navigation buttons to small listener
 * classes, each holding a back-reference to this activity. A shared FlipperHandler drives the
 * cover: tapping the story image flips forward and schedules a flip back, and tapping the cover
 * layer flips back at once. Pressing back asks for confirmation before the exit broadcast is sent.
 * onCreate also asks the update agent to check for a newer app.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.umeng.update.UmengUpdateAgent;

public class BasketBallScoreKeeperActivity extends BasketballBaseActivity {

    /**
     * Set to this in onCreate; the listeners use it as the Context for intents and analytics
     * events, so it is null until onCreate runs.
     */
    public Context activityContext;

    ViewFlipper coverFlipper;

    /**
     * Created at field initialisation, so it exists before any listener posts its what=0 or what=1
     * message.
     */
    Handler handler = new FlipperHandler(this);

    private ImageView storyImage;

    private Button addMatchButton;

    private Button teamButton;

    private Button playerButton;

    private Button matchButton;

    private Button moreButton;

    private RelativeLayout coverLayout;

    /**
     * Replaces the default back behaviour: the activity closes only if the user confirms through
     * ExitConfirmListener, while the negative button merely dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String alertTitle = this.getResources()
                .getString(R.string.alert_message_app_exit);
        String okTitle = this.getResources().getString(
                R.string.alert_btn_message_app_exit_ok);
        String cancelTitle = this.getResources().getString(
                R.string.alert_btn_message_app_exit_cancel);
        builder.setTitle(alertTitle);
        // Cancelable, so tapping outside the dialog or pressing back again closes it without
        // exiting.
        builder.setCancelable(true);
        builder.setPositiveButton(okTitle, new ExitConfirmListener(this));
        builder.setNegativeButton(cancelTitle, new DismissDialogListener(this));
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_keeper_basketball);
        // Assigned before the listeners are attached below, so any click already sees a non-null
        // context.
        activityContext = this;
        coverFlipper = (ViewFlipper) findViewById(R.id.coverFlipper);
        // for story cover
        coverLayout = (RelativeLayout) findViewById(R.id.main_uplayer);
        storyImage = (ImageView) findViewById(R.id.story_imageview);
        // end for story
        addMatchButton = (Button) findViewById(R.id.add_match);
        teamButton = (Button) findViewById(R.id.team);
        playerButton = (Button) findViewById(R.id.player);
        matchButton = (Button) findViewById(R.id.match_manager);
        moreButton = (Button) findViewById(R.id.more_btn);
        coverLayout.setOnClickListener(new CoverHideClickListener(this));
        storyImage.setOnClickListener(new CoverNextClickListener(this));
        addMatchButton.setOnClickListener(new AddMatchClickListener(this));
        teamButton.setOnClickListener(new TeamManagerClickListener(this));
        playerButton.setOnClickListener(new PlayerManagerClickListener(this));
        matchButton.setOnClickListener(new MatchManagerClickListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));
        UmengUpdateAgent.update(this);
    }
}
