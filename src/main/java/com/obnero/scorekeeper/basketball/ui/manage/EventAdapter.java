/*
 * Feeds the event list of one finished match. Each HistoryRecord becomes a row inflated from a
 * shared layout, and the row's child views are cached in an EventViewHolder kept in its tag.
 * getView first hides every part of a possibly recycled row. It then shows either a message line
 * with a time, or a player icon, name and event label on the side chosen by the record's team.
 * Times count down from the period or overtime length of the HistoryMatch given at construction.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.EventLabels;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.HistoryRecord;

import java.util.ArrayList;

final class EventAdapter extends BaseAdapter {

	/**
	 * items must hold HistoryRecord objects because getView casts each entry; the list is kept as
	 * given, not copied.
	 */
	public EventAdapter(MatchHistoryEventLayout layout,
			HistoryMatch match, ArrayList items) {
		super();
		this.layout = layout;
		inflater = LayoutInflater.from(layout.context);
		this.items = items;
		this.match = match;
	}

	/**
	 * Builds the time label: in regulation it uses match.periodLength minus record.quarterTime,
	 * e.g. 600 - 150 gives 450 for formatDuration, filled into the quarter string with the quarter
	 * number.
	 */
	private String formatEventText(Resources resources, HistoryRecord record)
	  {
        int quarterTime;
        String timeText;

	    // Quarters above periodCount are overtime; with periodCount 4, quarter 4 is still
	    // regulation and quarter 5 is the first overtime.
	    if(record.quarter <= match.periodCount)
	    {
	        quarterTime = match.periodLength - record.quarterTime;
	        timeText = String.format(
	        		resources.getString(R.string.quer_number),
	        		new Object[] { "" + record.quarter,
	        		DisplayHelper.formatDuration(quarterTime) });
	    } else
	    {
	        quarterTime = match.overtimeLength - record.quarterTime;
	        timeText = String.format(
        			resources.getString(R.string.ot_quer_number),
        			new Object[] { record.quarter - match.periodCount + "",
        			DisplayHelper.formatDuration(quarterTime) });
	    }
	    return timeText;
	  }

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are list positions, not record ids.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;

        HistoryRecord record = (HistoryRecord)items.get(position);
        EventViewHolder viewHolder;
        // A recycled view is reused only if its tag carries a holder; otherwise a fresh row is
        // inflated and tagged with a new holder.
        if(result == null || result.getTag() == null)
        {
        	result = inflater.inflate(R.layout.listitem_scoreboard_event, null);
        	viewHolder = new EventViewHolder(this, result);
            result.setTag(viewHolder);
        } else{
        	viewHolder = (EventViewHolder)result.getTag();
        }

        // Each getter finds its child once and returns the cached reference on later calls.
        LinearLayout leftLayout = viewHolder.getLeftLayout(result);
        LinearLayout rightLayout = viewHolder.getRightLayout(result);
        ImageView leftIcon = viewHolder.getLeftIcon(result);
        ImageView rightIcon = viewHolder.getRightIcon(result);
        TextView leftName = viewHolder.getLeftName(result);
        TextView leftSubtitle = viewHolder.getLeftSubtitle(result);
        TextView rightName = viewHolder.getRightName(result);
        TextView rightSubtitle = viewHolder.getRightSubtitle(result);
        TextView leftTimeText = viewHolder.getLeftTimeText(result);
        TextView rightTimeText = viewHolder.getRightTimeText(result);
        TextView messageText = viewHolder.getMessageText(result);
        TextView timeText = viewHolder.getTimeText(result);

        // Everything is hidden first because a recycled row keeps the visibility set for its
        // previous record; each branch below shows only what it needs.
        leftLayout.setVisibility(View.INVISIBLE);
        rightLayout.setVisibility(View.INVISIBLE);
        leftIcon.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        leftName.setVisibility(View.GONE);
        leftSubtitle.setVisibility(View.GONE);
        rightName.setVisibility(View.GONE);
        rightSubtitle.setVisibility(View.GONE);
        leftTimeText.setVisibility(View.GONE);
        rightTimeText.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);

        String iconName = null;
        String name = null;
        String eventText = null;

        // Record types 3 and 4 show as a message line with its time, whatever the team index.
        if(record.isRecordType == 3 || record.isRecordType == 4)
        {
        	messageText.setVisibility(View.VISIBLE);
        	messageText.setText(record.msgText);
        	timeText.setVisibility(View.VISIBLE);
        	timeText.setText(formatEventText(layout.context.getResources(), record));
        } else
        {
            // Team 1 fills the right side, team 2 the left side, team 3 a message row; any other
            // index leaves the row fully hidden by the reset above.
            switch(record.teamIndex)
            {
            case 1:
            {
                leftLayout.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.VISIBLE);
                leftIcon.setVisibility(View.GONE);
                rightIcon.setVisibility(View.VISIBLE);
                leftName.setVisibility(View.GONE);
                leftSubtitle.setVisibility(View.VISIBLE);
                rightName.setVisibility(View.GONE);
                rightSubtitle.setVisibility(View.VISIBLE);
                leftTimeText.setVisibility(View.GONE);
                rightTimeText.setVisibility(View.VISIBLE);
                rightTimeText.setText(formatEventText(layout.context.getResources(), record));
                // Type 1 uses the scorer with actionType and type 2 the assistant with
                // assistAction; any other type leaves icon, name and label null when they are set
                // below.
                if(record.isRecordType == 1)
                {
                    iconName = record.scorer.playerIcon;
                    name = record.scorer.name;
                    // The label text depends on both the action code and the match's game type.
                    eventText = EventLabels.getEventText(layout.context, match.gameType, record.actionType);
                } else
                if(record.isRecordType == 2)
                {
                    iconName = record.assistant.playerIcon;
                    name = record.assistant.name;
                    eventText = EventLabels.getEventText(layout.context, match.gameType, record.assistAction);
                }
                DisplayHelper.setImage(rightIcon, iconName);
                leftSubtitle.setText(name);
                rightSubtitle.setText(eventText);
                break;
            }
            case 2:
                leftLayout.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                leftIcon.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.GONE);
                leftName.setVisibility(View.VISIBLE);
                leftSubtitle.setVisibility(View.GONE);
                rightName.setVisibility(View.VISIBLE);
                rightSubtitle.setVisibility(View.GONE);
                leftTimeText.setVisibility(View.VISIBLE);
                rightTimeText.setVisibility(View.GONE);
                leftTimeText.setText(formatEventText(layout.context.getResources(), record));
                // Same scorer or assistant choice as team 1, but the icon goes left and the name
                // and label go to leftName and rightName.
                if(record.isRecordType == 1)
                {
                    iconName = record.scorer.playerIcon;
                    name = record.scorer.name;
                    eventText = EventLabels.getEventText(layout.context, match.gameType, record.actionType);
                } else
                if(record.isRecordType == 2)
                {
                    iconName = record.assistant.playerIcon;
                    name = record.assistant.name;
                    eventText = EventLabels.getEventText(layout.context, match.gameType, record.assistAction);
                }
                DisplayHelper.setImage(leftIcon, iconName);
                leftName.setText(name);
                rightName.setText(eventText);
                break;

            case 3:
            {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(record.msgText);
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(formatEventText(layout.context.getResources(), record));
                break;
            }
            default:
                break;
            }
        }

        return result;
	}

	private LayoutInflater inflater;
	private ArrayList items;
	final MatchHistoryEventLayout layout;
	/**
	 * Supplies the period count, period and overtime lengths and game type used by every row.
	 */
	private HistoryMatch match;
}
