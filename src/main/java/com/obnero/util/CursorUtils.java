package com.obnero.util;

import android.database.Cursor;

/**
 * The same column reads as CursorReader, under the name some callers use.
 */
public final class CursorUtils
{

	public static int getInt(Cursor cursor, String column)
	{
		return CursorReader.getInt(cursor, column);
	}

	public static String getString(Cursor cursor, String column)
	{
		return CursorReader.getString(cursor, column);
	}

	public static boolean getBoolean(Cursor cursor, String column)
	{
		return CursorReader.getBoolean(cursor, column);
	}
}
