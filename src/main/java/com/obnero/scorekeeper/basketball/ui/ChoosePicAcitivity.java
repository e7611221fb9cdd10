/*
 * Shows a grid of built-in icons for either a team or a player, chosen by the picType intent
 * extra, and returns the tapped icon to the caller as a result. PicGridAdapter reads picIds
 * straight from this activity, so the array has to be set before the adapter is attached.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.Constants;
import com.obnero.scorekeeper.basketball.R;

public class ChoosePicAcitivity extends Activity implements
        AdapterView.OnItemClickListener {
    private GridView picGrid;

    private TextView titleText;

    private PicGridAdapter picAdapter;

    /**
     * Package-private so PicGridAdapter can read it; it refers to a Constants array, so changing
     * its elements would change that shared array.
     */
    int[] picIds;

    private Button closeButton;

    private String picType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pic);
        picType = this.getIntent().getStringExtra("picType");
        titleText = (TextView) findViewById(R.id.chosse_pic_title);
        // Any value other than teamPic selects the player icons and title.
        if (picType.equals("teamPic")) {
            picIds = Constants.teamIcons;
            titleText.setText(R.string.activity_choose_team_pic);
        } else {
            picIds = Constants.playerIcons;
            titleText.setText(R.string.activity_choose_player_pic);
        }
        closeButton = (Button) findViewById(R.id.close);
        closeButton.setOnClickListener(new ChoosePicCloseListener(this));
        picGrid = (GridView) findViewById(R.id.pic_grid);
        picGrid.setSelector(R.drawable.abc_ab_bottom_solid_dark_holo);
        picAdapter = new PicGridAdapter(this, this);
        picGrid.setAdapter(picAdapter);
        picGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {
        Intent data = new Intent();
        // The result is the grid position, not a resource id: tapping the fourth icon returns
        // system/3, which the caller must map back through the same Constants array.
        String systemPicFlag = "system/" + position;
        if (picType.equals("teamPic")) {
            // The extra key matches picType, so the caller reads teamPic or playerPic depending on
            // what it asked for.
            data.putExtra("teamPic", systemPicFlag);
        } else {
            data.putExtra("playerPic", systemPicFlag);
        }
        // Closing with the close button returns no data.
        setResult(RESULT_OK, data);
        finish();
    }
}
