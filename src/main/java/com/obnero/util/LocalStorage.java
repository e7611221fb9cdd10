package com.obnero.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LocalStorage
{

	/**
	 * Draws the view into a bitmap and saves it as dir/name.png, creating dir if needed. Returns the
	 * file's path, or null when it could not be written.
	 */
	public static String saveViewImage(View view, String name, String dir)
	{
		// The view must be laid out; a width or height of 0 makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File(dir, name + ".png");
		file.getParentFile().mkdirs();
		try
		{
			FileOutputStream out = new FileOutputStream(file);
			try
			{
				// PNG is lossless, so the quality value 100 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally
			{
				out.close();
			}
			return file.getAbsolutePath();
		} catch (IOException e)
		{
			Log.e("LocalStorage", "cannot save " + file, e);
			return null;
		} finally
		{
			bitmap.recycle();
		}
	}
}
