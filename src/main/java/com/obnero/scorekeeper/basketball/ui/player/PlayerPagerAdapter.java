package com.obnero.scorekeeper.basketball.ui.player;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pager adapter over the activity's pageViews and pageTitles, which must have matching sizes and
 * indexes.
 */
final class PlayerPagerAdapter extends PagerAdapter {
	final PlayerManagerActivity activity;

	PlayerPagerAdapter(PlayerManagerActivity paramPlayerManagerActivity) {
		activity = paramPlayerManagerActivity;
	}

	@Override
	public final void destroyItem(View paramView, int paramInt,
			Object paramObject) {
		if (activity.pageViews != null)
			((ViewPager) paramView)
					.removeView((View) activity.pageViews.get(paramInt));
	}

	@Override
	public final void finishUpdate(View paramView) {
	}

	@Override
	public final int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public final CharSequence getPageTitle(int paramInt) {
		return (CharSequence) activity.pageTitles.get(paramInt);
	}

	@Override
	public final Object instantiateItem(View paramView, int paramInt) {
		((ViewPager) paramView).addView(
				(View) activity.pageViews.get(paramInt), 0);
		return activity.pageViews.get(paramInt);
	}

	@Override
	public final boolean isViewFromObject(View paramView, Object paramObject) {
		// Identity comparison works because instantiateItem returns the view it added.
		return paramView == paramObject;
	}

	@Override
	public final void restoreState(Parcelable paramParcelable,
			ClassLoader paramClassLoader) {
	}

	@Override
	public final Parcelable saveState() {
		// No state is saved, so pages are rebuilt from the activity lists.
		return null;
	}

	@Override
	public final void startUpdate(View paramView) {
	}
}
