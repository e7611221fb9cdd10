/*
 * Feeds the match's event records to a list view, one row per record, and draws each row in one of
 * three layouts. Record types 3 and 4 are shown as centered text. Other records are drawn on the
 * right for team 1 or on the left for team 2, with player picture, name, action text and time.
 * Rows are recycled through EventRowHolder, which caches the looked-up child views, and each row
 * is fully reset before it is drawn. The time label is computed as elapsed time in the period or
 * overtime.
 */
package com.obnero.scorekeeper.basketball.ui.match;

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
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.scorekeeper.basketball.player.RunningMatch;

import java.util.ArrayList;

final class EventRecordAdapter extends BaseAdapter {

	/** 外部类 **/
	final MatchRunningEventLayout layout;
	
	//用于加载布局Resource
	private LayoutInflater inflater;
	//数据集合引用
	private ArrayList histories;
	//本场比赛实例引用
	private RunningMatch match;

	public EventRecordAdapter(MatchRunningEventLayout layout, RunningMatch match,
			ArrayList histories) {
		super();
		this.layout = layout;
		this.inflater = LayoutInflater.from(layout.context);
		this.histories = histories;
		this.match = match;
	}

	/**
	 * 格式化输出事件记录的时间信息
	 * 
	 * @param resource
	 *            资源引用
	 * @param history
	 *            事件实例的引用
	 */
	private String formatRecordText(Resources resource,
			RunningRecord history) {
		String result;
		// Periods numbered above periodCount are overtimes, counted from 1. Example: with
		// periodCount 4, overtimeLength 300 and a record in quarter 5 at quarterTime 120, the
		// label shows overtime 1 at 180 seconds elapsed.
		if (history.quarter <= match.periodCount) {
			// Shows elapsed rather than remaining time. For example, periodLength 600 and quarterTime
			// 150 give 450.
			int elapsed = match.periodLength - history.quarterTime;
			result = resource.getString(R.string.EventLabel,
					history.quarter + "", DisplayHelper.formatDuration(elapsed));
		} else {
			int elapsed = match.overtimeLength - history.quarterTime;
			result = resource.getString(R.string.EventLabel_Extra,
					(history.quarter - match.periodCount) + "",
					DisplayHelper.formatDuration(elapsed));
		}
		return result;
	}
	
	public int getCount() {
		return histories.size();
	}

	public Object getItem(int position) {
		return histories.get(position);
	}

	/**
	 * The id is the row position, not a database id, so it shifts when records are added before a
	 * row.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// 创建界面对象
		EventRowHolder holder = null;
		// 获取事件实例的引用
		RunningRecord history = (RunningRecord) histories
				.get(position);
		// 如果新的布局实例还没创建，则需创建；否则复用已有的
		if (convertView == null || convertView.getTag()==null) {
			convertView = inflater.inflate(R.layout.event_record_item, null);
			holder = new EventRowHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (EventRowHolder) convertView.getTag();
		}
		// 从布局资源文件中构建主视图对象
		if (holder.layoutA == null)
			holder.layoutA = (LinearLayout) holder.view
					.findViewById(R.id.leftBox);
		LinearLayout layoutA = holder.layoutA;
		if (holder.layoutB == null)
			holder.layoutB = (LinearLayout) holder.view
					.findViewById(R.id.rightBox);
		LinearLayout layoutB = holder.layoutB;
		if (holder.iconA == null)
			holder.iconA = (ImageView) holder.view.findViewById(R.id.iconA);
		ImageView iconA = holder.iconA;
		if (holder.iconB == null)
			holder.iconB = (ImageView) holder.view.findViewById(R.id.iconB);
		ImageView iconB = holder.iconB;
		if (holder.nameA == null)
			holder.nameA = (TextView) holder.view.findViewById(R.id.playerA);
		TextView nameA = holder.nameA;
		if (holder.nameB == null)
			holder.nameB = (TextView) holder.view.findViewById(R.id.playerB);
		TextView nameB = holder.nameB;
		if (holder.detailA == null)
			holder.detailA = (TextView) holder.view
					.findViewById(R.id.detailA);
		TextView detailA = holder.detailA;
		if (holder.detailB == null)
			holder.detailB = (TextView) holder.view
					.findViewById(R.id.detailB);
		TextView detailB = holder.detailB;
		if (holder.scoreA == null)
			holder.scoreA = (TextView) holder.view.findViewById(R.id.scoreA);
		TextView scoreA = holder.scoreA;
		if (holder.scoreB == null)
			holder.scoreB = (TextView) holder.view.findViewById(R.id.scoreB);
		TextView scoreB = holder.scoreB;
		if (holder.centerText == null)
			holder.centerText = (TextView) holder.view
					.findViewById(R.id.bigLabel);
		TextView centerText = holder.centerText;
		if (holder.centerScore == null)
			holder.centerScore = (TextView) holder.view
					.findViewById(R.id.scoreLabel);
		TextView centerScore = holder.centerScore;
		// 先隐藏所有控件
		layoutA.setVisibility(View.INVISIBLE);
		// Everything is hidden first because recycled rows keep the previous row's visibility. A
		// teamIndex other than 1 or 2 leaves the row blank.
		layoutB.setVisibility(View.INVISIBLE);
		iconA.setVisibility(View.GONE);
		iconB.setVisibility(View.GONE);
		nameA.setVisibility(View.GONE);
		nameB.setVisibility(View.GONE);
		detailA.setVisibility(View.GONE);
		detailB.setVisibility(View.GONE);
		scoreA.setVisibility(View.GONE);
		scoreB.setVisibility(View.GONE);
		centerText.setVisibility(View.GONE);
		centerScore.setVisibility(View.GONE);

		// 下面是三个临时变量
		String iconURL = null;
		// These stay null when isRecordType is neither 1 nor 2, so the side row gets an empty image and
		// text.
		String playerText = null;
		String detailText = null;
		// 标记为3或4时居中绘制，否则按所属团队绘制在左侧或右侧
		if (history.isRecordType == 3
				|| history.isRecordType == 4) {
			// 居中绘制
			centerText.setVisibility(View.VISIBLE);
			centerText.setText(history.msgText);
			centerScore.setVisibility(View.VISIBLE);
			centerScore.setText(formatRecordText(layout.context.getResources(),
					history));
		} else
			switch (history.teamIndex) {
			case 1:
				// 团队一的事件，根据缩放字框显示与否选择性显示，然后填入资源
				layoutA.setVisibility(View.INVISIBLE);
				layoutB.setVisibility(View.VISIBLE);
				iconA.setVisibility(View.GONE);
				iconB.setVisibility(View.VISIBLE);
				nameA.setVisibility(View.GONE);
				nameB.setVisibility(View.VISIBLE);
				detailA.setVisibility(View.GONE);
				detailB.setVisibility(View.VISIBLE);
				scoreA.setVisibility(View.GONE);
				scoreB.setVisibility(View.VISIBLE);
				// 设置时间轴
				scoreB.setText(formatRecordText(layout.context.getResources(),
						history));
				// 根据情形设置右侧显示信息（前两项）
				if (history.isRecordType == 1) {
					// 球员动作，设置球员头像和球员姓名
					iconURL = history.scorer.playerIcon;
					// isRecordType 1 needs history.scorer to be set; 2 needs history.assistant.
					playerText = history.scorer.name;
					// The action text comes from the match's game type together with the record's
					// action code.
					detailText = EventLabels.getEventText(layout.context,
							match.gameType, history.actionType);
				} else if (history.isRecordType == 2) {
					// 替换动作，显示替换上场队员的头像和姓名
					iconURL = history.assistant.playerIcon;
					playerText = history.assistant.name;
					detailText = EventLabels.getEventText(layout.context,
							match.gameType, history.assistAction);
				}
				// 填入数据（最后两项）
				DisplayHelper.setImage(iconB, iconURL);
				nameB.setText(playerText);
				detailB.setText(detailText);
				// The background always follows actionType, even on substitution rows whose text
				// comes from assistAction.
				detailB.setBackgroundResource(DisplayHelper.getIconResource(history.actionType));
				break;
			case 2:
				// 团队二的事件，根据缩放字框显示与否选择性显示，然后填入资源
				layoutA.setVisibility(View.VISIBLE);
				layoutB.setVisibility(View.INVISIBLE);
				iconA.setVisibility(View.VISIBLE);
				iconB.setVisibility(View.GONE);
				nameA.setVisibility(View.VISIBLE);
				nameB.setVisibility(View.GONE);
				detailA.setVisibility(View.VISIBLE);
				detailB.setVisibility(View.GONE);
				scoreA.setVisibility(View.VISIBLE);
				scoreB.setVisibility(View.GONE);
				// 设置时间轴
				scoreA.setText(formatRecordText(layout.context.getResources(),
						history));
				// Same as the team 1 case, mirrored onto the A views.
				if (history.isRecordType == 1) {
					// 球员动作，设置球员头像和球员姓名
					iconURL = history.scorer.playerIcon;
					playerText = history.scorer.name;
					detailText = EventLabels.getEventText(layout.context,
							match.gameType, history.actionType);
				} else if (history.isRecordType == 2) {
					// 替换动作，显示替换上场队员的头像和姓名
					iconURL = history.assistant.playerIcon;
					playerText = history.assistant.name;
					detailText = EventLabels.getEventText(layout.context,
							match.gameType, history.assistAction);
				}
				DisplayHelper.setImage(iconA, iconURL);
				nameA.setText(playerText);
				// Here the background is set before the text, where team 1 sets the text first;
				// the result is the same.
				detailA.setBackgroundResource(DisplayHelper.getIconResource(history.actionType));
				detailA.setText(detailText);
				break;
			}
		return convertView;
	}
}
