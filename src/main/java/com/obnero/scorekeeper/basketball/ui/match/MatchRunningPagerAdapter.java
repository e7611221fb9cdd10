/*
 * Serves the running-match pager from the activity's prebuilt page list. instantiateItem attaches
 * the view at an index and returns that same view as its key, so the identity check in
 * isViewFromObject matches it, and destroyItem detaches it again.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages are prebuilt views in activity.pages; this adapter only adds and removes them.
 */
final class MatchRunningPagerAdapter extends PagerAdapter {
    final MatchRunningActivity activity;

    MatchRunningPagerAdapter(MatchRunningActivity matchActivity) {
        activity = matchActivity;
    }

    @Override
    public final int getCount() {
        // The count is read live, so activity.pages must be filled whenever the pager asks.
        return activity.pages.size();
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) activity.pages.get(position));
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Every page gets an empty title.
        return "";
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) activity.pages.get(position), 0);
        return activity.pages.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void startUpdate(View view) {
    }

    @Override
    public final void finishUpdate(View view) {
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        // No state is kept; pages come from activity.pages again.
        return null;
    }
}
