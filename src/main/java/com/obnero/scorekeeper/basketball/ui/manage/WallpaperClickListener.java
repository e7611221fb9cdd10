package com.obnero.scorekeeper.basketball.ui.manage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.obnero.scorekeeper.basketball.Constants;

/**
 * 点击设成桌面壁纸
 */
final class WallpaperClickListener implements View.OnClickListener {

    final MatchDetailSinglePlayerActivity activity;

    public final void onClick(View view) {
       // Uses backgroundIndex, which the random listener updates with each new pick, so the
       // wallpaper is the image shown.
       int badge= Constants.badgeIcons[activity.backgroundIndex];
        Bitmap bitmap = BitmapFactory.decodeResource(activity.context.getResources(), badge);
        MatchDetailSinglePlayerActivity.applyWallpaper(activity, bitmap);
        // Analytics event key; changing the string splits the reported statistics.
        MobclickAgent.onEvent(activity.context, "set_wallpage");
    }

    WallpaperClickListener(MatchDetailSinglePlayerActivity activity) {
        super();
        this.activity = activity;
    }
}
