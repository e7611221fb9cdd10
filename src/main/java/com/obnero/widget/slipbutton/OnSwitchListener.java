package com.obnero.widget.slipbutton;

/**
 * The same notice as OnChangedListener, under the name some callers use. Set it with
 * SlipButton.setOnChangedListener.
 */
public interface OnSwitchListener
{

	public void onSwitch(boolean isChecked);

}
