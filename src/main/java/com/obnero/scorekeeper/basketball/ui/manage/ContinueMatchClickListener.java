/*
 * Item click handler for the running-match list: it asks the manager activity to reopen the match
 * at the tapped position, then logs an analytics event using the activity's context.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

final class ContinueMatchClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.openRunningMatch(position);
		MobclickAgent.onEvent(activity.context, "continue_match");
	  }

	  ContinueMatchClickListener(MatchManagerActivity managerActivity)
	  {
	      super();
	      activity = managerActivity;
	  }

	  final MatchManagerActivity activity;
}
