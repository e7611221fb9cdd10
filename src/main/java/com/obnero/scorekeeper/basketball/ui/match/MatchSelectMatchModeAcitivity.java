/*
 * Chooses the match rules. The stored match_mode, 1 by default, picks standard, halves or custom.
 * The two fixed presets put set values into seven DigitalSelectors and hide their buttons, while
 * custom reads seven stored values, sets limits and shows the buttons. saveCustomPreset writes the
 * selectors back under the same keys that loadCustomPreset reads. OK, Cancel and mode changes are
 * handled by listener classes, and Back closes the screen without saving.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.util.PrefUtils;

public class MatchSelectMatchModeAcitivity extends BasketballBaseActivity {	
	
	RadioGroup modeGroup;
	RadioButton standardModeButton,halvesModeButton;
	RadioButton customModeButton;
	private DigitalSelector quarterCountSelector, quarterTimeSelector;
	private DigitalSelector overtimeTimeSelector,timeoutSelector, overtimeTimeoutSelector;
	/**
	 * These two are bound below to the views with ids match_mode_custom_quarter_count and
	 * match_mode_custom_quarter_time.
	 */
	private DigitalSelector teamFoulSelector, playerFoulSelector;
	
	private Button okButton, cancelButton;

	
	/**
	 * Custom values only; they are set only by loadCustomPreset and saveCustomPreset, and are not
	 * read for the fixed presets.
	 */
	int 
	quarters,quarterTime,
	timeoutCount,overtimeTime,
	overtimeTimeouts, teamFoulLimit,
	playerFoulLimit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_match_mode);
		
		okButton = (Button) findViewById(R.id.match_mode_ok);
		cancelButton = (Button) findViewById(R.id.match_mode_cancel);
		
		quarterCountSelector = (DigitalSelector) findViewById(R.id.match_mode_quarter_count);
		quarterTimeSelector = (DigitalSelector) findViewById(R.id.match_mode_quarter_time);
		timeoutSelector = (DigitalSelector) findViewById(R.id.match_mode_timeout_count);
		teamFoulSelector = (DigitalSelector) findViewById(R.id.match_mode_custom_quarter_count);
		playerFoulSelector = (DigitalSelector) findViewById(R.id.match_mode_custom_quarter_time);
		overtimeTimeSelector = (DigitalSelector) findViewById(R.id.match_mode_overtime_time);
		overtimeTimeoutSelector = (DigitalSelector) findViewById(R.id.match_mode_overtime_timeout);
		
		modeGroup = (RadioGroup) findViewById(R.id.match_mode_radio_group);
		standardModeButton = (RadioButton) findViewById(R.id.match_mode_standard);
		halvesModeButton = (RadioButton) findViewById(R.id.match_mode_halves);
		customModeButton = (RadioButton) findViewById(R.id.match_mode_custom);
		
		// A stored value other than 1, 2 or 3 checks no button and leaves the selectors as the
		// layout built them.
		int mode = PrefUtils.getInt(this, "match_mode", 1);
		switch(mode){
		case 1:
			standardModeButton.setChecked(true);
			applyStandardPreset();
			break;
		case 2:
			halvesModeButton.setChecked(true);
			applyHalvesPreset();
			break;
		case 3:
			customModeButton.setChecked(true);
			loadCustomPreset();
			break;
		}
		
		// The listeners are attached after the initial setChecked, so that first check does not
		// reach ModeCheckedChangeListener.
		okButton.setOnClickListener(new ConfirmModeClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));

		modeGroup.setOnCheckedChangeListener(new ModeCheckedChangeListener(this));

	}
	
	/**
	 * Read-only values: hideButtons removes the means to change them. No max is set here, so any
	 * limit that loadCustomPreset set earlier stays on the selector.
	 */
	final void applyStandardPreset(){
		quarterCountSelector.setValue(4);
		quarterCountSelector.hideButtons();
		quarterTimeSelector.setValue(12);
		quarterTimeSelector.hideButtons();
		timeoutSelector.setValue(7);
		timeoutSelector.hideButtons();
		teamFoulSelector.setValue(4);
		teamFoulSelector.hideButtons();
		playerFoulSelector.setValue(6);
		playerFoulSelector.hideButtons();
		overtimeTimeSelector.setValue(5);
		overtimeTimeSelector.hideButtons();
		overtimeTimeoutSelector.setValue(3);
		overtimeTimeoutSelector.hideButtons();		 
	}
	
	/**
	 * Two 20-minute periods with 4 timeouts, a team foul value of 8 and a player foul value of 5.
	 */
	final void applyHalvesPreset(){
		quarterCountSelector.setValue(2);
		quarterCountSelector.hideButtons();
		quarterTimeSelector.setValue(20);
		quarterTimeSelector.hideButtons();
		timeoutSelector.setValue(4);
		timeoutSelector.hideButtons();
		teamFoulSelector.setValue(8);
		teamFoulSelector.hideButtons();
		playerFoulSelector.setValue(5);
		playerFoulSelector.hideButtons();
		overtimeTimeSelector.setValue(5);
		overtimeTimeSelector.hideButtons();
		overtimeTimeoutSelector.setValue(1);
		overtimeTimeoutSelector.hideButtons();
	}
	
	/**
	 * The defaults match the standard preset (4, 12, 7, 4, 6, 5, 3), so a first custom use starts
	 * from standard values.
	 */
	final void loadCustomPreset(){
		// load up the custom match mode parameters
		quarters = PrefUtils.getInt(this, "custom_quarter", 4);
		quarterTime = PrefUtils.getInt(this, "custom_quarter_time", 12);
		timeoutCount = PrefUtils.getInt(this, "custom_timeout", 7);
		teamFoulLimit = PrefUtils.getInt(this, "custom_templete_quarter", 4);
		playerFoulLimit = PrefUtils.getInt(this, "custom_templete_quarter_time", 6);
		overtimeTime = PrefUtils.getInt(this, "custom_quarter_overtime_time", 5);
		overtimeTimeouts = PrefUtils.getInt(this, "custom_timeout_overtime", 3);
		
		// apply data
		quarterCountSelector.setMaxValue(6);
		quarterCountSelector.setValue(quarters);
		quarterCountSelector.showButtons();
		quarterTimeSelector.setMaxValue(30);
		quarterTimeSelector.setValue(quarterTime);
		quarterTimeSelector.showButtons();
				
		timeoutSelector.setMaxValue(10);
		timeoutSelector.setValue(timeoutCount);
		timeoutSelector.showButtons();
				
		teamFoulSelector.setMaxValue(10);
		teamFoulSelector.setValue(teamFoulLimit);
		teamFoulSelector.showButtons();
				
		playerFoulSelector.setMaxValue(10);
		playerFoulSelector.setValue(playerFoulLimit);
		playerFoulSelector.showButtons();
				
		overtimeTimeSelector.setMaxValue(15);
		overtimeTimeSelector.setValue(overtimeTime);
		overtimeTimeSelector.showButtons();
		
		overtimeTimeoutSelector.setMaxValue(5);
		overtimeTimeoutSelector.setValue(overtimeTimeouts);
		overtimeTimeoutSelector.showButtons();
	}
	
	/**
	 * Saves whatever the selectors show, even while a fixed preset is on screen. The keys match
	 * loadCustomPreset, so the values come back the next time custom is loaded.
	 */
	public final void saveCustomPreset(){
		// set data
		quarters = quarterCountSelector.getValue();
		quarterTime = quarterTimeSelector.getValue();	
		
		timeoutCount = timeoutSelector.getValue();
				
		teamFoulLimit = teamFoulSelector.getValue();
				
		playerFoulLimit = playerFoulSelector.getValue();
				
		overtimeTime = overtimeTimeSelector.getValue();
				
		overtimeTimeouts = overtimeTimeoutSelector.getValue();
		
		// save the data
		PrefUtils.putInt(context, "custom_quarter", quarters);
		PrefUtils.putInt(context, "custom_quarter_time", quarterTime);
		PrefUtils.putInt(context, "custom_timeout", timeoutCount);
		PrefUtils.putInt(context, "custom_templete_quarter", teamFoulLimit);
		PrefUtils.putInt(context, "custom_templete_quarter_time", playerFoulLimit);
		PrefUtils.putInt(context, "custom_quarter_overtime_time", overtimeTime);
		PrefUtils.putInt(context, "custom_timeout_overtime", overtimeTimeouts);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back closes the screen without saving. Other keys go on to the views and the system.
		if(event.getAction()==KeyEvent.ACTION_DOWN && event.getKeyCode()==KeyEvent.KEYCODE_BACK){
			finish();
		}
		
		// Both the down and up events of Back return true here, so the system never handles Back.
		return event.getKeyCode()==KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
	}

}
