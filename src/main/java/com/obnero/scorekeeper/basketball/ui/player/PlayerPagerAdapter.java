/*
 * Pager adapter whose pages and titles are the activity's pageViews and pageTitles lists, indexed
 * by position. Each page's view is its own key, so instantiateItem adds the view to the pager and
 * returns it, and isViewFromObject compares by identity.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class PlayerPagerAdapter extends PagerAdapter {
	final PlayerManagerActivity activity;

	PlayerPagerAdapter(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final void destroyItem(View container, int position,
			Object object) {
		// Removal looks the view up again by position instead of using object, and it is skipped
		// when pageViews is null.
		if (activity.pageViews != null)
			((ViewPager) container)
					.removeView((View) activity.pageViews.get(position));
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return (CharSequence) activity.pageTitles.get(position);
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(
				(View) activity.pageViews.get(position), 0);
		return activity.pageViews.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state,
			ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		// Returning null saves nothing, and restoreState likewise ignores what it is given.
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}
}
