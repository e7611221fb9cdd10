/*
 * Item click handler for the completed-match list: it asks the manager activity to open the
 * history match at the tapped position, then logs an analytics event using the activity's context.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

final class CompletedMatchClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

@Override
public final void onItemClick(AdapterView parent, View view, int position, long id) {
	activity.openHistoryMatch(position);
	MobclickAgent.onEvent(activity.context, "look_complated_match");
  }

  CompletedMatchClickListener(MatchManagerActivity managerActivity)
  {
      super();
      activity = managerActivity;
  }

  final MatchManagerActivity activity;
}
