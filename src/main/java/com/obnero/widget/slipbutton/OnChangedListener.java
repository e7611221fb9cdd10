package com.obnero.widget.slipbutton;

/**
 * Told when the user switches a SlipButton on or off.
 */
public interface OnChangedListener
{

	/**
	 * Called after the new state is set, so checked is the state now shown.
	 */
	public void onChanged(boolean checked);

}
