/*
 * Caches the child views of one event row so EventAdapter does not search the row's hierarchy on
 * every bind. Each getter finds its view by id on the first call, stores it in a field and returns
 * the stored reference after that. The adapter keeps the holder in the row's tag, so the cache
 * lives as long as the row.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;

final class EventViewHolder {
	/**
	 * The row this holder was built for; the getters search whatever view they are passed instead.
	 */
	public View itemView;

	final EventAdapter adapter;
	/**
	 * Cached children start null and are filled lazily by their getters.
	 */
	public LinearLayout leftLayout;
	public LinearLayout rightLayout;
	public ImageView leftIcon;
	public ImageView rightIcon;
	public TextView leftName;
	public TextView leftSubtitle;
	public TextView rightName;
	public TextView rightSubtitle;
	public TextView leftTimeText;
	public TextView rightTimeText;
	public TextView messageText;
	public TextView timeText;

	/**
	 * Created by EventAdapter right after inflating a row, with that row as itemView.
	 */
	public EventViewHolder(EventAdapter adapter, View itemView) {
		super();
		this.adapter = adapter;
		this.itemView = itemView;
	}

	/**
	 * Once leftLayout is set, later calls ignore the view argument, so a holder must stay with the
	 * row it first searched; the other getters follow the same rule.
	 */
	public LinearLayout getLeftLayout(View view) {
		if (leftLayout == null)
			leftLayout = (LinearLayout) view
					.findViewById(R.id.scoreboard_event_left_layout);
		return leftLayout;
	}

	public LinearLayout getRightLayout(View view) {
		if (rightLayout == null)
			rightLayout = (LinearLayout) view
					.findViewById(R.id.scoreboard_event_right_layout);
		return rightLayout;
	}

	public ImageView getLeftIcon(View view) {
		if (leftIcon == null)
			leftIcon = (ImageView) view
					.findViewById(R.id.scoreboard_event_left_icon);
		return leftIcon;
	}

	public ImageView getRightIcon(View view) {
		if (rightIcon == null)
			rightIcon = (ImageView) view
					.findViewById(R.id.scoreboard_event_right_icon);
		return rightIcon;
	}

	public TextView getLeftName(View view) {
		if (leftName == null)
			leftName = (TextView) view
					.findViewById(R.id.scoreboard_event_left_name);
		return leftName;
	}

	public TextView getLeftSubtitle(View view) {
		if (leftSubtitle == null)
			leftSubtitle = (TextView) view
					.findViewById(R.id.scoreboard_event_left_subtitle);
		return leftSubtitle;
	}

	public TextView getRightName(View view) {
		if (rightName == null)
			rightName = (TextView) view
					.findViewById(R.id.scoreboard_event_right_name);
		return rightName;
	}

	public TextView getRightSubtitle(View view) {
		if (rightSubtitle == null)
			rightSubtitle = (TextView) view
					.findViewById(R.id.scoreboard_event_right_subtitle);
		return rightSubtitle;
	}

	public TextView getLeftTimeText(View view) {
		if (leftTimeText == null)
			leftTimeText = (TextView) view
					.findViewById(R.id.scoreboard_event_left_time);
		return leftTimeText;
	}

	public TextView getRightTimeText(View view) {
		if (rightTimeText == null)
			rightTimeText = (TextView) view
					.findViewById(R.id.scoreboard_event_right_time);
		return rightTimeText;
	}

	public TextView getMessageText(View view) {
		if (messageText == null)
			messageText = (TextView) view
					.findViewById(R.id.scoreboard_event_message);
		return messageText;
	}

	/**
	 * If the id is absent from the row, findViewById gives null, so the field stays null and the
	 * next call searches again.
	 */
	public TextView getTimeText(View view) {
		if (timeText == null)
			timeText = (TextView) view
					.findViewById(R.id.scoreboard_event_time);
		return timeText;
	}
}
