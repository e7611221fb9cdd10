/*
 * Runs once, after the first layout of the scroll view, to re-add the menu items at sizes from the
 * MenuItemCallback. It then posts a ScrollRunnable that scrolls past the first item.
 */
package com.obnero.widget.sidemenu;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class MenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

	final SideMenuHorizontalScrollView scrollView;

	int scrollOffset;

	ViewGroup container;

	View[] items;

	MenuItemCallback callback;

	public MenuLayoutListener(SideMenuHorizontalScrollView scrollView, ViewGroup container, View[] items, MenuItemCallback callback)
	{
		this.scrollView = scrollView;
		this.scrollOffset = 0;
		this.container = container;
		this.items = items;
		this.callback = callback;
	}

	@Override
	public final void onGlobalLayout()
	{
		// Removed first, because re-adding children triggers more layout passes that would call
		// this again.
		scrollView.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

		callback.prepare();

		// Removes the first items.length children, which are the items only if the container was
		// empty before setMenuItems.
		container.removeViewsInLayout(0, items.length);
		int parentWidth = scrollView.scrollView.getMeasuredWidth();
		int parentHeight = scrollView.scrollView.getMeasuredHeight();
		int[] size = new int[2];
		scrollOffset = 0;

		for (int i = 0; i < items.length; i++)
		{

			callback.measureItem(i, parentWidth, parentHeight, size);
			items[i].setVisibility(View.VISIBLE);
			container.addView(items[i], size[0], size[1]);
			if (i == 0)
				scrollOffset += size[0];

		}

		// Posted so the scroll runs after the layout that sizes the new children.
		new Handler().post(new ScrollRunnable(this));

	}
}
