// Stand-in for Umeng share (UMSocialService): openShare hands the text, and the image as a file,
// to Android's own share chooser (ACTION_SEND); the user centre is a no-op, as the sign-in
// services are not rebuilt.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.media.UMImage;

import java.io.File;

public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();

	private String shareContent;

	private UMImage shareImage;

	UMSocialService() {
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareMedia(UMImage image) {
		shareImage = image;
	}

	public void setShareImage(UMImage image) {
		shareImage = image;
	}

	public void openShare(Activity activity, boolean directShare) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, shareContent);
		File file = shareImage == null ? null : shareImage.writeFile();
		if (file != null) {
			intent.setType("image/png");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		}
		activity.startActivity(Intent.createChooser(intent, null));
	}

	public void openUserCenter(Context context, int flags) {
	}

	public SocializeConfig getConfig() {
		return config;
	}
}
