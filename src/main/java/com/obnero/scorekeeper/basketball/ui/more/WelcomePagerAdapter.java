/*
 * Serves the welcome screen's prebuilt page views to its pager, adding a page to the container
 * when the pager asks for it and removing it when the pager drops it.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class WelcomePagerAdapter extends PagerAdapter{

    final MoreWelcomeAcitivity activity;

    WelcomePagerAdapter(MoreWelcomeAcitivity welcome) {
        activity = welcome;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view==object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView((View) activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView((View) activity.pageViews.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
