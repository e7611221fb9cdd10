package com.obnero.scorekeeper.basketball.player;

import android.content.Context;
import android.content.res.Resources;

/**
 * 根据事件类型返回对应的文本；事件类型 11 和 14 的文本还取决于球队（first == 1 时为第一队）。
 * 未知的事件类型返回 null。
 */
public final class EventLabels {
	/**
	 * Only second picks the text. first is read only for event types 11 and 14, where first == 1
	 * gives the first team's wording and any other value gives the other team's.
	 */
	public static String getEventText(Context context, int first, int second) {
		String eventText = null;
		
		// Resources come from the given context, so the texts follow that context's locale.
		Resources res = context.getResources();
		
		switch (second) {
		case 1:
			eventText = res.getString(2131230912);
			break;
		case 2:
			eventText = res.getString(2131230913);
			break;
		case 3:
			eventText = res.getString(2131230914);
			break;
		case 4:
			eventText = res.getString(2131230915);
			break;
		case 5:
			eventText = res.getString(2131230916);
			break;
		case 6:
			eventText = res.getString(2131230917);
			break;
		case 7:
			eventText = res.getString(2131230918);
			break;
		case 8:
			eventText = res.getString(2131230919);
			break;
		case 9:
			eventText = res.getString(2131230920);
			break;
		case 10:
			eventText = res.getString(2131230921);
			break;
		case 11:
			if (first == 1){
				eventText = res.getString(2131230922);
			} else {
				eventText = res.getString(2131230923);
			}
			break;
		case 12:
			eventText = res.getString(2131230924);
			break;
		case 13:
			eventText = res.getString(2131230925);
			break;
		case 14:
			if (first == 1){
				eventText = res.getString(2131230926);
			} else {
				eventText = res.getString(2131230927);
			}
			break;
		case 15:
			eventText = res.getString(2131230928);
			break;
		// Any other event type, including 0 and negative values, falls through to null. Callers
		// must check for null before showing the text.
		default:
			break;
		}
		return eventText;
	}
}
