package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

final class CompletedMatchClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

@Override
public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
	activity.openHistoryMatch(i);
	MobclickAgent.onEvent(activity.context, "look_complated_match");
  }

  CompletedMatchClickListener(MatchManagerActivity matchmanageractivity)
  {
      super();
      activity = matchmanageractivity;
  }

  final MatchManagerActivity activity;
}
