package com.obnero.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Undoes the last step of the app's QR encoding: the scanned text is GZIP data carried one byte per
 * char (ISO-8859-1). Returns the text inside, which is Base64.
 */
public final class ResultDecoder
{

	public static String decode(String result) throws IOException
	{
		// ISO-8859-1 maps each char from 0 to 255 to the same byte value, so the GZIP bytes come
		// back unchanged.
		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(result.getBytes("ISO-8859-1")));
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			while ((count = in.read(buffer)) != -1)
			{
				out.write(buffer, 0, count);
			}
			// toString uses the default charset, enough for Base64, which is ASCII.
			return out.toString();
		} finally
		{
			in.close();
		}
	}
}
