/*
 * Lets the user choose between the two record modes and keeps the choice in the default
 * preferences. onCreate checks the radio button that matches the stored value, so one button is
 * always checked when the screen opens. onClick then writes 2 if the pro button is checked and 1
 * otherwise before closing.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.util.PrefUtils;

/**
 * Record mode screen: 1 is basic (5 event buttons), 2 professional (15 event buttons), stored under
 * "record_mode", where MatchChooseTeamLayout reads it. Cancel and Back store nothing.
 */
public class MatchSelectRecordModeAcitivity extends BasketballBaseActivity implements View.OnClickListener {

	RadioGroup modeGroup;
	RadioButton basicModeButton, proModeButton;

	private Button okButton, cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_select_record_mode);

		okButton = (Button) findViewById(R.id.record_mode_ok);
		cancelButton = (Button) findViewById(R.id.record_mode_cancel);

		modeGroup = (RadioGroup) findViewById(R.id.record_mode_radio_group);
		basicModeButton = (RadioButton) findViewById(R.id.record_mode_basic);
		proModeButton = (RadioButton) findViewById(R.id.record_mode_pro);

		// The default is 1, as MatchChooseTeamLayout reads it.
		if (PrefUtils.getInt(this, "record_mode", 1) == 2) {
			// Only a stored 2 selects pro; 1, an unset key or any other number shows basic.
			proModeButton.setChecked(true);
		} else {
			basicModeButton.setChecked(true);
		}

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.record_mode_ok:
			if (modeGroup.getCheckedRadioButtonId() == R.id.record_mode_pro) {
				PrefUtils.putInt(context, "record_mode", 2);
			} else {
				PrefUtils.putInt(context, "record_mode", 1);
			}
			// PrefUtils.putInt commits before returning, so the new mode is already stored when
			// this screen closes.
			finish();
			break;

		case R.id.record_mode_cancel:
			finish();
			break;
		}
	}

}
