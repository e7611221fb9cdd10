/*
 * Reads typed values from the cursor's current row by column name, and drops a table by name.
 */
package com.obnero.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Column values of the cursor's current row, by column name.
 */
public final class CursorReader
{

	public static int getInt(Cursor cursor, String column)
	{
		// getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the
		// result.
		return cursor.getInt(cursor.getColumnIndexOrThrow(column));
	}

	public static String getString(Cursor cursor, String column)
	{
		return cursor.getString(cursor.getColumnIndexOrThrow(column));
	}

	public static boolean getBoolean(Cursor cursor, String column)
	{
		// Any nonzero value, such as 2 or -1, reads as true.
		return getInt(cursor, column) != 0;
	}

	public static void dropTable(SQLiteDatabase db, String table)
	{
		db.execSQL("DROP TABLE IF EXISTS " + table);
	}
}
