/*
 * On click, gives the activity's share service the R.string.share_info text and the activity's
 * current qrBitmap as its image, then opens the share panel; qrBitmap is null when generation
 * failed.
 */
package com.obnero.scorekeeper.basketball.ui.qrcode;

import android.view.View;

import com.obnero.scorekeeper.basketball.R;
import com.umeng.socialize.media.UMImage;

/*package*/ final class ShareClickListener implements View.OnClickListener {
  ShareClickListener(QrCodeActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    activity.shareService.setShareContent(activity.appContext.getString(R.string.share_info));
    
    activity.shareService.setShareImage(new UMImage(activity,
			activity.qrBitmap));
    activity.shareService.openShare(activity, false); // 打开分享框
  }

  final QrCodeActivity activity;
}
