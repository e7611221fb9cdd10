/*
 * Shows the settings screen with six on/off switches, each loaded from a boolean preference and
 * then tied to a small listener class that writes the new state back under the same key. Only
 * record confirmation defaults to off; the other five default to on when no value is stored. The
 * key strings here and in the listener classes must match exactly, or a change would be saved
 * under one name and read from another.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.obnero.util.PrefUtils;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.widget.slipbutton.SlipButton;

public class MoreSettingAcitivity extends Activity {

    /**
     * Public so the listener classes can pass it to PrefUtils when they save a switch.
     */
    public Context context;

    private Button backButton;
    private SlipButton recordConfirmSwitch;
    private SlipButton screenAlwaysOnSwitch;
    private SlipButton shakeToDeleteSwitch;
    private SlipButton importantEventVibrateSwitch;
    private SlipButton appTipsSwitch;
    private SlipButton autoGetMatchPlaceSwitch;

    /**
     * Read once in onCreate to set each switch; the listeners write preferences directly and never
     * update these fields.
     */
    private boolean recordConfirm;
    private boolean screenAlwaysOn;
    private boolean shakeToDelete;
    private boolean autoGetMatchPlace;
    private boolean importantEventVibrate;
    private boolean appTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basketball_more_setting_activity);
        context=this;

        backButton = (Button) findViewById(R.id.setting_back);

        recordConfirmSwitch= (SlipButton) findViewById(R.id.setting_record_confirm_switch);
        recordConfirm=PrefUtils.getBoolean(this,"record_confirm",false);
        recordConfirmSwitch.setChecked(recordConfirm);

        screenAlwaysOnSwitch= (SlipButton) findViewById(R.id.setting_screen_always_on);
        screenAlwaysOn=PrefUtils.getBoolean(this,"screen_always_on",true);
        screenAlwaysOnSwitch.setChecked(screenAlwaysOn);

        shakeToDeleteSwitch= (SlipButton) findViewById(R.id.setting_shake_to_delete_switch);
        shakeToDelete=PrefUtils.getBoolean(this,"shake_to_delete_record",true);
        shakeToDeleteSwitch.setChecked(shakeToDelete);

        importantEventVibrateSwitch= (SlipButton) findViewById(R.id.setting_important_event_vibrate);
        // This key must stay spelled exactly as VibrateSwitchListener writes it.
        importantEventVibrate=PrefUtils.getBoolean(this,"improtant_event_vibrate",true);
        importantEventVibrateSwitch.setChecked(importantEventVibrate);

        appTipsSwitch= (SlipButton) findViewById(R.id.setting_app_tips_switch);
        appTips=PrefUtils.getBoolean(this,"app_tips",true);
        appTipsSwitch.setChecked(appTips);

        autoGetMatchPlaceSwitch= (SlipButton) findViewById(R.id.setting_auto_get_match_place);
        autoGetMatchPlace=PrefUtils.getBoolean(this,"auto_get_match_place",true);
        autoGetMatchPlaceSwitch.setChecked(autoGetMatchPlace);

        backButton.setOnClickListener(new SettingFinishListener(this));

        // Change listeners are attached only after every switch shows its stored value, so the
        // setChecked calls above reach no listener and write nothing back.
        recordConfirmSwitch.setOnChangedListener(new RecordConfirmListener(this));
        screenAlwaysOnSwitch.setOnChangedListener(new ScreenAlwaysOnListener(this));
        shakeToDeleteSwitch.setOnChangedListener(new ShakeToDeleteListener(this));
        importantEventVibrateSwitch.setOnChangedListener(new VibrateSwitchListener(this));
        appTipsSwitch.setOnChangedListener(new AppTipsListener(this));
        autoGetMatchPlaceSwitch.setOnChangedListener(new AutoGetMatchPlaceListener(this));

    }
}
