/*
 * On click, shows a randomly chosen image from Constants.badgeIcons as the activity's cropped
 * background and records its index.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;
import android.widget.ImageView;

import com.obnero.scorekeeper.basketball.Constants;

/**
 * 点击切换背景图片
 */
final class RandomImageClickListener implements View.OnClickListener {

    final MatchDetailSinglePlayerActivity activity;

    public final void onClick(View view) {
        int maxBounds = 10000;
        // A value from 0 to 9999 is reduced modulo the icon count: with six icons, 9999 gives
        // index 3.
        int bounds = (int) (Math.random() * maxBounds);
        int index = bounds % Constants.badgeIcons.length;
        activity.backgroundIndex = index;
        activity.backgroundImage.setImageResource(Constants.badgeIcons[index]);
        activity.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    RandomImageClickListener(MatchDetailSinglePlayerActivity activity) {
        super();
        this.activity = activity;
    }
}
