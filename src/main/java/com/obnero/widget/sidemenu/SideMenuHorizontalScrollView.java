/*
 * Horizontal scroll view that hosts a side menu and is moved only by code. It stays invisible
 * until MenuLayoutListener has sized the items given to setMenuItems and ScrollRunnable has
 * scrolled past the first one. After that, toggleMenu scrolls between the left edge and an offset
 * taken from the menu view's width.
 */
package com.obnero.widget.sidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 
 * @name SideMenuHorizontalScrollView
 * @package com.obnero.widget.sidemenu
 * @type SideMenuHorizontalScrollView
 * @module 
 */


public class SideMenuHorizontalScrollView extends HorizontalScrollView
{

	SideMenuHorizontalScrollView scrollView;

	View menuView;

	private boolean menuOpen = false;

	private void initView()
	{
		this.setHorizontalFadingEdgeEnabled(false);
		this.setVerticalFadingEdgeEnabled(false);
		scrollView = this;
		// Hidden so items are not seen at their first, unsized layout.
		scrollView.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// Returning false here and in onTouchEvent keeps users from dragging the menu.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return false;
	}

	public SideMenuHorizontalScrollView(Context context)
	{
		super(context);
		initView();
	}

	public SideMenuHorizontalScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView();
	}

	public SideMenuHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public final void toggleMenu(int width)
	{
		menuView.setVisibility(View.VISIBLE);
		// For a 400-pixel menu view and width 60, a call with menuOpen false scrolls to 0 and sets
		// it true; the next call scrolls to 340 and sets it false.
		int leftmenuWidth = menuView.getMeasuredWidth() - width;
		Log.i("sidemenu", "leftmenuWidth:" + leftmenuWidth);

		if (!menuOpen)
			scrollView.smoothScrollTo(0, 0);
		else
			scrollView.smoothScrollTo(leftmenuWidth, 0);

		menuOpen = !menuOpen;
	}

	public final void setMenuItems(View[] items, MenuItemCallback callback, View menuView)
	{
		this.menuView = menuView;
		// Items go into the scroll view's single child and stay invisible until the layout
		// listener re-adds them at their computed sizes.
		ViewGroup container = (ViewGroup) scrollView.getChildAt(0);
		for (int i = 0; i < items.length; i++)
		{
			items[i].setVisibility(View.INVISIBLE);
			container.addView(items[i]);
		}

		MenuLayoutListener listener = new MenuLayoutListener(this, container, items, callback);

		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

	}

	public final boolean isMenuOpen()
	{
		return this.menuOpen;
	}

}
