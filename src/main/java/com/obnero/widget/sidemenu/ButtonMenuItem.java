/*
 * Sizes side-menu items so that every item except index 1 leaves room for the button width
 * measured in prepare.
 */
package com.obnero.widget.sidemenu;

import android.util.Log;
import android.widget.ImageButton;

/**
 * 
 * @name ButtonMenuItem
 * @package com.obnero.widget.sidemenu
 * @type ButtonMenuItem
 * @module
 */


public final class ButtonMenuItem implements MenuItemCallback
{
	private ImageButton button;

	private int buttonWidth;

	public ButtonMenuItem(ImageButton button)
	{
		this.button = button;
	}

	@Override
	public final void prepare()
	{

		this.buttonWidth = button.getMeasuredWidth();
		Log.i("sidemenu", "buttonWidth:" + buttonWidth);
	}

	@Override
	public final void measureItem(int index, int parentWidth, int parentHeight, int[] result)
	{
		// With a 480-pixel parent and a 60-pixel button, item 1 gets 480 wide and the others 420;
		// heights always match the parent.
		result[0] = parentWidth;
		result[1] = parentHeight;
		if (index != 1)
			result[0] = parentWidth - buttonWidth;
	}

}
