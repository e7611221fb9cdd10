/*
 * Scrolls the menu by the first item's width so the view starts past it, and only then makes the
 * scroll view and menu view visible.
 */
package com.obnero.widget.sidemenu;

import android.view.View;

final class ScrollRunnable implements Runnable
{

	final MenuLayoutListener listener;

	ScrollRunnable(MenuLayoutListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		listener.scrollView.scrollView.setSmoothScrollingEnabled(true);
		listener.scrollView.scrollView.scrollBy(listener.scrollOffset, 0);
		listener.scrollView.scrollView.setVisibility(View.VISIBLE);
		listener.scrollView.menuView.setVisibility(View.VISIBLE);
	}
}
