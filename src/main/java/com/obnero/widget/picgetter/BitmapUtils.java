package com.obnero.widget.picgetter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 
 * @name BitmapUtils
 * @package com.obnero.widget.picgetter
 * @type BitmapUtils
 * @module picGetter
 */

public final class BitmapUtils
{

	/**
	 * Asks the system crop screen to crop the image at uri to the given aspect and output size. It
	 * answers request code 3 with the cropped bitmap in the "data" extra, which
	 * PicGetterView.handleActivityResult reads.
	 */
	public static void cropImage(Activity activity, Uri uri, int aspectX, int aspectY, int outputX, int outputY)
	{
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop is passed as the string "true", not a boolean.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		// return-data puts the bitmap itself in the result intent, whose size the Binder
		// transaction limit caps, so the output size must stay small.
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, 3);
	}

	/**
	 * Writes the bitmap to path as a JPEG. The folder must exist; a failed write is only logged.
	 */
	public static void saveBitmap(String path, Bitmap bitmap)
	{
		try
		{
			FileOutputStream out = new FileOutputStream(path);
			try
			{
				// JPEG has no alpha, so transparency is lost. 90 is the quality, out of 100.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally
			{
				out.close();
			}
		} catch (IOException e)
		{
			Log.e("BitmapUtils", "cannot save " + path, e);
		}
	}
}
