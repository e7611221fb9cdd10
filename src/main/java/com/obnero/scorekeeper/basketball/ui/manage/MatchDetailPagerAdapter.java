/*
 * Serves MatchDetailActivity's prebuilt page views to a ViewPager, one page per entry in
 * activity.pages, with the title taken from activity.titles at the same index. No pages are
 * created here: instantiateItem attaches the existing view and returns it as the page key, and
 * isViewFromObject then matches that key by identity.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class MatchDetailPagerAdapter extends PagerAdapter {
	final MatchDetailActivity activity;

	MatchDetailPagerAdapter(final MatchDetailActivity activity) {
		this.activity = activity;
	}

	public final void destroyItem(View container,
			int position, Object object) {
		// Skips the removal once pages is null, so a late destroy call does not dereference a
		// missing list.
		if (this.activity.pages != null) {
			((ViewPager) container).removeView((View) this.activity.pages.get(position));
		}
	}

	public final void finishUpdate(View container) {
	}

	public final int getCount() {
		return this.activity.pages.size();
	}

	public final CharSequence getPageTitle(int position) {
		return (CharSequence) this.activity.titles.get(position);
	}

	public final Object instantiateItem(View container,
			int position) {
		((ViewPager) container).addView((View) this.activity.pages.get(position), 0);
		return this.activity.pages.get(position);
	}

	public final boolean isViewFromObject(View view,
			Object object) {
		return view == object;
	}

	public final Parcelable saveState() {
		return null;
	}

	public final void restoreState(Parcelable state,
			ClassLoader loader) {
	}

	public final void startUpdate(View container) {
	}

}
