package com.obnero.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils
{

	/**
	 * The whole file's bytes, or null when it cannot be read.
	 */
	public static byte[] fileToBytes(String path)
	{
		try
		{
			InputStream in = new FileInputStream(path);
			try
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1)
				{
					out.write(buffer, 0, count);
				}
				return out.toByteArray();
			} finally
			{
				in.close();
			}
		} catch (IOException e)
		{
			Log.e("ImageUtils", "cannot read " + path, e);
			return null;
		}
	}

	public static byte[] readBytes(String path)
	{
		return fileToBytes(path);
	}
}
