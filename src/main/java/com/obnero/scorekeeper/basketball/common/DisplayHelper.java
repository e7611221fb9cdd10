/*
 * Formats match numbers, counts, ratios and stored date or time strings into display text, and
 * turns stored image references into bitmaps or ImageView contents. loadBitmap, setImage and
 * setEmblemImage all read a reference the same way. A null or empty reference means a default
 * icon, "system/N" picks entry N of a built-in icon array, and anything else is decoded as a file
 * path. The class holds no state, and formatScoreSummary reuses formatDuration for its time part.
 */
package com.obnero.scorekeeper.basketball.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Time;
import android.widget.ImageView;

import com.obnero.util.ResourceUtils;
import com.obnero.scorekeeper.basketball.Constants;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.RunningMatch;

import java.text.DecimalFormat;

public final class DisplayHelper {

	/**
	 * A "system" reference must carry a numeric, in-range index after the slash, or the split,
	 * parseInt or array access throws; a failed decode falls back to the no-player icon.
	 */
	public static Bitmap loadBitmap(Resources res, String img) {
		Bitmap image = BitmapFactory.decodeResource(res, R.drawable.ic_no_player);
		if(img != null && !img.equals("")) {
			String[] parts = img.split("/");
			if(parts[0].equals("system")) {
				int index = Integer.parseInt(parts[1]);
				image = BitmapFactory.decodeResource(res, Constants.playerIcons[index]);
			} else {
				image = BitmapFactory.decodeFile(img);
			}
			if(image == null) {
				image = BitmapFactory.decodeResource(res, R.drawable.ic_no_player);
			}
		}
		return image;
	}
	
	/**
	 * Minutes wrap at 60, so hours are dropped: 3725 seconds gives 62 % 60 = 2 minutes and 5
	 * seconds, shown as "02:05".
	 */
	public static String formatDuration(int secs) {
		int mins = (secs/60) % 60;
		String minstr = String.format("%02d", mins);
		int s = secs % 60;
		String sstr = String.format("%02d", s);
		return minstr + ":" + sstr;
	}
	
	public static String formatRatio(int make, int total) {
		return make + "/" + total;
	}
	
	/**
	 * Past the limit only the excess is shown, in the overtime format: num 5 with limit 4 passes
	 * "1".
	 */
	public static String formatCountWithLimit(Context context, int num, int limit) {
		String text;
		if(num <= limit) {
			text = "" + num;
			return ResourceUtils.getString(context, R.string.point_format, text);
		} else {
			int overtime = num - limit;
			text = "" + overtime;
			return ResourceUtils.getString(context, R.string.point_overtime_format, text);
		}
	}
	
	/**
	 * Regular periods show the period number, but past periodCount the overtime number is shown
	 * instead, e.g. period 6 with periodCount 4 is overtime 2.
	 */
	public static String formatScoreSummary(Resources res, RunningMatch match) {
		String summary;
		String duration;
		if(match.currentPeriod <= match.periodCount) {
			final	String	pointformat = res.getString(R.string.running_summary_score_format);
			duration = DisplayHelper.formatDuration(match.remainingTime);
			summary = String.format(pointformat, "" + match.currentPeriod, duration);
		} else {
			final	String	overtimeformat = res.getString(R.string.running_summary_overtime_format);
			duration = DisplayHelper.formatDuration(match.remainingTime);
			summary = String.format(overtimeformat, "" + (match.currentPeriod - match.periodCount), duration);
		}
		
		return summary;
	}

	/**
	 * Time.month is zero-based, hence the +1; month and day are zero-padded, so month 0 and day 5
	 * end in "/01/05".
	 */
	public static String formatDate(String date) {
		Time t = new Time();
		t.parse(date);
		String y = "" + t.year;
		String m = "" + (t.month+1);
		if(t.month+1 < 10) {
			m = "0" + (t.month+1);
		}
		String d = "" + t.monthDay;
		if(t.monthDay < 10) {
			d = "0" + t.monthDay;
		}
		return y + "/" + m + "/" + d;
	}
	public static void setImage(ImageView view, String img) {
		if(img != null && !img.equals("")) {
			String[] parts = img.split("/");
			if(parts[0].equals("system")) {
				int index = Integer.parseInt(parts[1]);
				view.setImageResource(Constants.playerIcons[index]);
			} else {
				Bitmap bitmap = BitmapFactory.decodeFile(img);
				if(bitmap != null) {
					view.setImageBitmap(bitmap);
				} else {
					view.setImageResource(R.drawable.ic_no_player);
				}
			}
		} else {
			view.setImageResource(R.drawable.ic_no_player);
		}
	}
	
	
	/**
	 * Returns the first matching position or -1; every array element must be non-null, since
	 * equals is called on it.
	 */
	public static int indexOf(String[] array, String v) {
		int index = -1;
		for (int i=0; i<array.length; i++) {
			if(array[i].equals(v)) {
				index = i;
				break;
			}
		}

		return index;		
	}
	
	/**
	 * Codes 4-6 and 12-15 get the score icon, and every other code, unknown ones included, gets
	 * the foul icon.
	 */
	public static int getIconResource(int type) {
		int resource;
		switch(type) {
		case 4:
		case 5:
		case 6:
		case 12:
		case 13:
		case 14:
		case 15:
			resource = R.drawable.ic_score_small;
			break;
		default:
			resource = R.drawable.ic_foul_small;
			break;
		}
		return resource;
	}

	/**
	 * The "make/total" text is always returned, and the percentage is added only for a nonzero
	 * total, which avoids dividing by zero. A whole percentage drops the decimal: 1 of 4 gives
	 * "1/4 (25%)", while 1 of 3 gives "1/3 (33.3%)".
	 */
	public static String formatPercentage(int make, int total) {
		String ret = make + "/" + total;
		if(total != 0) {
			DecimalFormat df;
			boolean wholePercent = ((make*100) % total == 0);
			if(wholePercent) {
				df=  new DecimalFormat("##%");
			} else {
				df = new DecimalFormat("##.0%");
			}
			double attempts = (total*1.0);
			double makes = (make*1.0);
			ret += (" (" + df.format(makes / attempts) + ")");
		}
		return ret;
	}
	
	/**
	 * Returns a zero-padded 24-hour "HH:mm" string, e.g. hour 9 and minute 5 give "09:05".
	 */
	public static String formatTime(String time) {
		Time t = new Time();
		t.parse(time);
		String hour = "" + t.hour;
		String minute = "" + t.minute;
		if(t.hour < 10)
			hour = "0" + t.hour;
		if (t.minute < 10) 
			minute = "0" + t.minute;
		return hour + ":" + minute;
	}

	/**
	 * Team-emblem version of setImage: system indexes go into Constants.teamIcons, and empty or
	 * unreadable references show the no-team icon.
	 */
	public static void setEmblemImage(ImageView view, String img) {
		if(img != null && !img.equals("")) {
			String[] parts = img.split("/");
			if(parts[0].equals("system")) {
				int index = Integer.parseInt(parts[1]);
				view.setImageResource(Constants.teamIcons[index]);
			} else {
				Bitmap bitmap = BitmapFactory.decodeFile(img);
				if(bitmap != null) {
					view.setImageBitmap(bitmap);
				} else {
					view.setImageResource(R.drawable.ic_no_team);
				}
			}
		} else {
			view.setImageResource(R.drawable.ic_no_team);
		}
	}

}
