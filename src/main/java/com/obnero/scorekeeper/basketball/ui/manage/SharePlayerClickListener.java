package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;
import com.obnero.util.AppUtils;
import com.obnero.util.ImageUtils;
import com.obnero.util.LocalStorage;
import com.obnero.util.ToastUtils;
import com.obnero.scorekeeper.basketball.Constants;
import com.obnero.scorekeeper.basketball.R;

/**
 * 点击分享图片
 *
 */
final class SharePlayerClickListener implements View.OnClickListener
{

    final MatchDetailSinglePlayerActivity activity;

    public final void onClick(View view)
    {
        // Share and wallpaper buttons are hidden so they stay out of the saved screenshot, and are
        // shown again after the share dialog opens.
        activity.shareButton.setVisibility(View.INVISIBLE);
        activity.wallpaperButton.setVisibility(View.INVISIBLE);

        // Without external storage, or when saving the image fails, sharing falls back to text
        // only.
        if (!AppUtils.isSdCardAvailable())
        {
            ToastUtils.show(activity.context, R.string.no_sdcard_available_path);
            // The share text is set in all three branches; only a saved image adds media.
            activity.socialService.setShareContent(activity.getShareText());
            activity.socialService.openShare(activity, false);
        } else
        {
            // Saves an image of the screen under the screenshot directory on the SD card; a
            // null path means the save failed.
            String path =LocalStorage.saveViewImage(view.getRootView(), "playerdata", AppUtils.getSdCardPath()+ Constants.screenshotDir);
            if (path == null)
            {
                activity.socialService.setShareContent(activity.getShareText());
                activity.socialService.openShare(activity, false);
            } else
            {
                // The saved file is read back so the share carries the image bytes.
                byte[] imageBytes = ImageUtils.fileToBytes(path);
                activity.socialService.setShareContent(activity.getShareText());
                activity.socialService.setShareMedia(new UMImage(activity, imageBytes));
                activity.socialService.openShare(activity, false);
            }
        }
        // Restored right after openShare returns, in every branch, including a failed save.
        activity.shareButton.setVisibility(View.VISIBLE);
        activity.wallpaperButton.setVisibility(View.VISIBLE);
        // Logged on every click, whichever path sharing took.
        MobclickAgent.onEvent(activity.context, "share_player_record");
    }

    SharePlayerClickListener(MatchDetailSinglePlayerActivity activity)
    {
        super();
        this.activity = activity;
    }
}
