/*
 * Maps a numeric event type to a short label from the app's string resources, keeping no state
 * between calls.
 */
package com.obnero.scorekeeper.basketball.player;

import android.content.Context;
import android.content.res.Resources;

import com.obnero.scorekeeper.basketball.R;

/**
 * 根据事件类型返回对应的文本；事件类型 11 和 14 的文本还取决于记录模式（gameType == 1 时为基本模式）。
 * 未知的事件类型返回 null。
 */
public final class EventLabels {
	/**
	 * Only eventType picks the text. gameType is read only for event types 11 and 14, where the
	 * basic record mode (gameType 1) gives the basic wording and any other value the detailed one.
	 */
	public static String getEventText(Context context, int gameType, int eventType) {
		String eventText = null;
		
		// Strings are read afresh on each call, so they follow the resources' current locale;
		// context must be non-null.
		Resources res = context.getResources();
		
		switch (eventType) {
		case 1:
			eventText = res.getString(R.string.event_short_info1);
			break;
		case 2:
			eventText = res.getString(R.string.event_short_info2);
			break;
		case 3:
			eventText = res.getString(R.string.event_short_info3);
			break;
		case 4:
			eventText = res.getString(R.string.event_short_info4);
			break;
		case 5:
			eventText = res.getString(R.string.event_short_info5);
			break;
		case 6:
			eventText = res.getString(R.string.event_short_info6);
			break;
		case 7:
			eventText = res.getString(R.string.event_short_info7);
			break;
		case 8:
			eventText = res.getString(R.string.event_short_info8);
			break;
		case 9:
			eventText = res.getString(R.string.event_short_info9);
			break;
		case 10:
			eventText = res.getString(R.string.event_short_info10);
			break;
		case 11:
			if (gameType == 1){
				eventText = res.getString(R.string.event_short_info11);
			} else {
				eventText = res.getString(R.string.event_short_info12);
			}
			break;
		// From here the resource suffix runs ahead of the event type: type 11 uses two strings
		// (info11 and info12), so type 12 reads info13 and type 13 reads info14.
		case 12:
			eventText = res.getString(R.string.event_short_info13);
			break;
		case 13:
			eventText = res.getString(R.string.event_short_info14);
			break;
		case 14:
			if (gameType == 1){
				eventText = res.getString(R.string.event_short_info15);
			} else {
				eventText = res.getString(R.string.event_short_info16);
			}
			break;
		// Type 14 also uses two strings (info15 and info16), which puts type 15 two ahead of its
		// own number, at info17.
		case 15:
			eventText = res.getString(R.string.event_short_info17);
			break;
		default:
			break;
		}
		// Stays null for 0, negatives and any type above 15, so callers get null and must handle
		// it before showing text.
		return eventText;
	}
}
