package com.obnero.widget.sidemenu;

/**
 * 
 * @name MenuItemCallback
 * @package com.obnero.widget.sidemenu
 * @type MenuItemCallback
 * @module
 */

public interface MenuItemCallback
{

	/**
	 * Called once per layout pass, before any measureItem call, when views already have measured
	 * sizes.
	 */
	public void prepare();

	// int result[]={width,height}
	public void measureItem(int index, int parentWidth, int parentHeight, int result[]);

}
