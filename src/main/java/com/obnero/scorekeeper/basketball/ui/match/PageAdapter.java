package com.obnero.scorekeeper.basketball.ui.match;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Serves the activity's fixed list of page views; each page object is its own view.
 */
final class PageAdapter extends PagerAdapter {
    
    final MatchReadyAcitivity activity;
    
    PageAdapter(MatchReadyAcitivity activity) {
        super();
        this.activity = activity;
    }
    
    /**
     * Takes the view out by index, so pages must not change while the pager holds it.
     */
    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView((View) activity.pages.get(arg1));
    }
    
    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public int getCount() {
        return activity.pages.size();
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) activity.pageTitles.get(position);
    }
    
    /**
     * Adds the page at child index 0; the pager does not need its children in page order.
     */
    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView((View) activity.pages.get(arg1), 0);
        return activity.pages.get(arg1);
    }
    
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
    
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }
    
    /**
     * Returning null leaves nothing to restore, so pages start fresh after recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
    
    @Override
    public void startUpdate(View arg0) {
    }
}
