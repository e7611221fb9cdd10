/*
 * Ties the running-match pager to event loading: selecting page 1 starts the event layout's
 * refresh and selecting page 0 cancels its tasks. Other pages and the scroll callbacks do nothing.
 */
package com.obnero.scorekeeper.basketball.ui.match;

final class MatchRunningPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MatchRunningActivity activity;

    MatchRunningPageChangeListener(MatchRunningActivity matchActivity) {
        activity = matchActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        if (position == 1) {
            activity.eventLayout.startRefresh();
        }
        if (position == 0) {
            activity.eventLayout.cancelTasks();
        }
    }
}
