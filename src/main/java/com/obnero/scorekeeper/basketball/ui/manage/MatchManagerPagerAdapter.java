/*
 * Supplies MatchManagerActivity's two list pages to its ViewPager. It reads pageViews for the
 * views and the page count, and pageTitles for the tab title at the same index. The views are
 * built once in onCreate; instantiateItem only attaches the existing view and returns it as the
 * key, which isViewFromObject compares by identity.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class MatchManagerPagerAdapter extends PagerAdapter {
	final MatchManagerActivity activity;

	MatchManagerPagerAdapter(final MatchManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void destroyItem(View container,
			int position, Object object) {
		// pageViews is set to null in onDestroy, and this check keeps a later destroy call from
		// failing.
		if (this.activity.pageViews != null) {
			((ViewPager) container)
					.removeView((View) this.activity.pageViews
							.get(position));
		}
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		return this.activity.pageViews.size();
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return (CharSequence) this.activity.pageTitles.get(position);
	}

	@Override
	public final Object instantiateItem(View container,
			int position) {
		((ViewPager) container).addView(
				(View) this.activity.pageViews.get(position), 0);
		return this.activity.pageViews.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view,
			Object object) {
		return view == object;
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void restoreState(Parcelable state,
			ClassLoader loader) {
	}

	@Override
	public final void startUpdate(View container) {
	}

}
