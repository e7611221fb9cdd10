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

    /**
     * Pages come from activity.pages by position, so that list must not be reordered while the
     * pager shows it.
     */
    public final void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) activity.pages.get(i));
    }

    public final void finishUpdate(View view) {
    }

    public final int getCount() {
        return activity.pages.size();
    }

    public final CharSequence getPageTitle(int i) {
        return "";
    }

    /**
     * The page view itself is the key object, which is why isViewFromObject compares by identity.
     */
    public final Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView((View) activity.pages.get(i), 0);
        return activity.pages.get(i);
    }

    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public final void restoreState(Parcelable parcelable, ClassLoader classloader) {
    }

    /**
     * Returns no saved state, so page state is not kept across configuration changes.
     */
    public final Parcelable saveState() {
        return null;
    }

    public final void startUpdate(View view) {
    }

    MatchHistoryPagerAdapter(MatchHistoryActivity activity) {
        super();
        this.activity = activity;
    }

}
