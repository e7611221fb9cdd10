/*
 * Keeps the ready screen's page indicators and start button in step with the selected page. Each
 * of pages 0 to 2 shows its own indicator. The start button shows only on page 1, coloured and
 * made clickable according to the activity's canStart flag.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    
    final MatchReadyAcitivity activity;
    
    PageChangeListener(MatchReadyAcitivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
        case 0:
            activity.indicatorPage1.setVisibility(View.GONE);
            activity.indicatorPage2.setVisibility(View.GONE);
            activity.indicatorPage0.setVisibility(View.VISIBLE);
            activity.startButton.setVisibility(View.GONE);
            break;
        case 1:
            activity.indicatorPage1.setVisibility(View.VISIBLE);
            activity.indicatorPage2.setVisibility(View.GONE);
            activity.indicatorPage0.setVisibility(View.GONE);
            activity.startButton.setVisibility(View.VISIBLE);
            // canStart is read only when page 1 becomes selected, so a later change to it is not
            // shown until page 1 is selected again.
            if (activity.canStart) {
                activity.startButton.setTextColor(Color.WHITE);
                activity.startButton.setClickable(true);
            } else {
                activity.startButton.setTextColor(Color.GRAY);
                activity.startButton.setClickable(false);
            }
            break;
        case 2:
            activity.indicatorPage1.setVisibility(View.GONE);
            activity.indicatorPage2.setVisibility(View.VISIBLE);
            activity.indicatorPage0.setVisibility(View.GONE);
            activity.startButton.setVisibility(View.GONE);
            break;
        }
        // Hides the start button for any other position, including positions past 2 that the
        // switch skips; their indicators stay as they were.
        if (position != 1) {
            activity.startButton.setVisibility(View.GONE);
        }
    }

}
