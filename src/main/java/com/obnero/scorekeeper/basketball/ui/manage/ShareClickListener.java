/*
 * Shares a match detail screen through the Umeng social service, attaching an image of the whole
 * window when external storage is available. Without storage it shows a toast and shares the score
 * text alone. If the image cannot be saved, it also falls back to text. Every path then restores
 * the share and confirm buttons and logs a share_team_record analytics event.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;

import com.obnero.scorekeeper.basketball.Constants;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.util.AppUtils;
import com.obnero.util.ImageUtils;
import com.obnero.util.LocalStorage;
import com.obnero.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

final class ShareClickListener implements View.OnClickListener {
	final MatchDetailActivity activity;

	ShareClickListener(final MatchDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {

		// Both buttons are hidden before the root view is saved as an image and are shown again at
		// the end.
		this.activity.shareButton.setVisibility(View.INVISIBLE);
		this.activity.confirmButton.setVisibility(View.INVISIBLE);
		if (!AppUtils.isSdCardAvailable()) {
			ToastUtils.show(this.activity.context,
					R.string.toast_requires_download_for_sharing_error);
			this.activity.socialService
					.setShareContent(this.activity.getScoreText());
			this.activity.socialService.openShare(this.activity, false);
		} else {
			String bmpFilePath = LocalStorage.saveViewImage(view.getRootView(),
					"matchdata", AppUtils.getSdCardPath()
							+ Constants.screenshotDir);
			// A null path means the image was not written, so only the text is shared.
			if (bmpFilePath == null) {
				this.activity.socialService
						.setShareContent(this.activity.getScoreText());
				this.activity.socialService.openShare(this.activity, false);
			} else {
				byte[] bmpData = ImageUtils.fileToBytes(bmpFilePath);
				UMImage imagefile = new UMImage(this.activity, bmpData);
				this.activity.socialService
						.setShareContent(this.activity.getScoreText());
				this.activity.socialService.setShareMedia(imagefile);
				this.activity.socialService.openShare(this.activity, false);
			}
		}

		this.activity.shareButton.setVisibility(View.VISIBLE);
		this.activity.confirmButton.setVisibility(View.VISIBLE);
		MobclickAgent.onEvent(this.activity.context,
				"share_team_record");
	}

}
