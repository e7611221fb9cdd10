// Stand-in for Umeng share's image: holds the picture until the share stand-in saves it as a file.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UMImage {
	private final Context context;

	private final Bitmap bitmap;

	public UMImage(Context context, Bitmap bitmap) {
		this.context = context;
		this.bitmap = bitmap;
	}

	public UMImage(Context context, byte[] data) {
		this(context, data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length));
	}

	/**
	 * Saves the picture as a PNG in the app's external cache dir for the share stand-in; null when
	 * there is no picture or it can't be saved.
	 */
	public File writeFile() {
		if (bitmap == null) {
			return null;
		}
		File file = new File(context.getExternalCacheDir(), "share_image.png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}
}
