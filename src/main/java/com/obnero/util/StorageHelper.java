/*
 * Reads and writes whole files as bytes or UTF-8 text, and reports on external storage. readFile
 * decodes what readBytes collects, and writeFile encodes and writes in one step. The instance
 * methods only query Environment, and the constructor keeps nothing.
 */
package com.obnero.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Text files on external storage.
 */
public class StorageHelper
{

	public StorageHelper(Context context)
	{
	}

	public boolean isStorageAvailable()
	{
		// A read-only mount is a different state, so it counts as unavailable.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * The external storage root, without a trailing separator.
	 */
	public String getRootPath()
	{
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String readFile(String path) throws IOException
	{
		return new String(readBytes(path), "UTF-8");
	}

	static byte[] readBytes(String path) throws IOException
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
			// Closing in finally runs even when a read throws; the IOException still reaches the
			// caller.
			in.close();
		}
	}

	/**
	 * Writes content to path, creating its folders first. False when the file cannot be written.
	 */
	public static boolean writeFile(String path, String content)
	{
		File file = new File(path);
		// The path needs a parent folder. A failed mkdirs is not checked; it shows up as the open
		// failing, and the method then returns false.
		file.getParentFile().mkdirs();
		try
		{
			OutputStream out = new FileOutputStream(file);
			try
			{
				out.write(content.getBytes("UTF-8"));
			} finally
			{
				out.close();
			}
			return true;
		} catch (IOException e)
		{
			return false;
		}
	}
}
