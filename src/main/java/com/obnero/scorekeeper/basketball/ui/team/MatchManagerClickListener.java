/*
 * Opens MatchManagerActivity for the team shown in a TeamProfileActivity, passing team.id as the
 * "teamId" extra, with the platform fade-in and fade-out animations; the activity's team must be
 * non-null when clicked.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.Intent;
import android.view.View;

import com.obnero.scorekeeper.basketball.ui.manage.MatchManagerActivity;

/*package*/ final class MatchManagerClickListener
    implements View.OnClickListener {
  MatchManagerClickListener(TeamProfileActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
	  Intent intent = new Intent();
      intent.setClass(this.activity.activityContext, MatchManagerActivity.class);
      intent.putExtra("teamId", this.activity.team.id);
      this.activity.activityContext.startActivity(intent);
      this.activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
  }

  final TeamProfileActivity activity;
}
