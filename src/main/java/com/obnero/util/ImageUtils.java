package com.obnero.util;

import android.util.Log;

import java.io.IOException;

public final class ImageUtils
{

	/**
	 * The whole file's bytes, or null when it cannot be read.
	 */
	public static byte[] fileToBytes(String path)
	{
		try
		{
			return StorageHelper.readBytes(path);
		} catch (IOException e)
		{
			// A missing or unreadable file is logged and reported as null, never thrown.
			Log.e("ImageUtils", "cannot read " + path, e);
			return null;
		}
	}
}
