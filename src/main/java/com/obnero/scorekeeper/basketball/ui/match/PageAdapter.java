/*
 * Supplies the ready activity's views and titles to a ViewPager. Each call reads the activity's
 * pages and pageTitles lists, so the adapter keeps no copies. Each page object is the view itself,
 * and isViewFromObject compares the two by identity.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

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
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) activity.pages.get(position));
    }
    
    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        // The count follows pages, so pageTitles needs at least as many entries or getPageTitle
        // throws for the extra positions.
        return activity.pages.size();
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) activity.pageTitles.get(position);
    }
    
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) activity.pages.get(position), 0);
        return activity.pages.get(position);
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
    
    @Override
    public Parcelable saveState() {
        // Null means no adapter state is saved, and restoreState ignores whatever it receives.
        return null;
    }
    
    @Override
    public void startUpdate(View container) {
    }
}
