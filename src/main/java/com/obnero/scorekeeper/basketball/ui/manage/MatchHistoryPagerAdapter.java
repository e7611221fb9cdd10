/*
 * Pages through the activity's list of prebuilt page views, adding and removing them in the pager
 * as it asks. No state is saved or restored, and every title is empty.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 比赛历史页面的滚动适配器
 *
 */
final class MatchHistoryPagerAdapter extends PagerAdapter {

    final MatchHistoryActivity activity;

    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) activity.pages.get(position));
    }

    public final void finishUpdate(View container) {
    }

    public final int getCount() {
        return activity.pages.size();
    }

    public final CharSequence getPageTitle(int position) {
        return "";
    }

    /**
     * The page view itself serves as the page key, which is why isViewFromObject compares by
     * identity; it is inserted at child index 0.
     */
    public final Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) activity.pages.get(position), 0);
        return activity.pages.get(position);
    }

    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    public final Parcelable saveState() {
        return null;
    }

    public final void startUpdate(View container) {
    }

    MatchHistoryPagerAdapter(MatchHistoryActivity activity) {
        super();
        this.activity = activity;
    }

}
