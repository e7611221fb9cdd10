/*
 * Supplies ten wheel items, index 0 giving "0" and index 9 giving "9".
 */
package com.obnero.widget.numberwheel;

/**
 * The digits 0 to 9 as wheel items.
 */
public class NumericWheelAdapter
{

	private static final int MIN = 0;

	private static final int MAX = 9;

	public int getItemsCount()
	{
		return MAX - MIN + 1;
	}

	public String getItem(int index)
	{
		return Integer.toString(MIN + index);
	}
}
