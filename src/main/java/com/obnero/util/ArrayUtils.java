package com.obnero.util;

public final class ArrayUtils
{

	/**
	 * The first index of value in array, or -1 when it is not there.
	 */
	public static int indexOf(int[] array, int value)
	{
		// A linear scan: duplicates give the lowest index, and an empty array gives -1.
		for (int i = 0; i < array.length; i++)
		{
			if (array[i] == value)
			{
				return i;
			}
		}
		return -1;
	}
}
