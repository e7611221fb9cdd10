package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

final class ContinueMatchClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		activity.openRunningMatch(i);
		MobclickAgent.onEvent(activity.context, "continue_match");
	  }

	  ContinueMatchClickListener(MatchManagerActivity matchmanageractivity)
	  {
	      super();
	      activity = matchmanageractivity;
	  }

	  final MatchManagerActivity activity;
}
