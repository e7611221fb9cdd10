/*
 * One button switches on screen state: while adding a team it opens the QR scanner for a result,
 * and while viewing it shares the current team through QrCodeActivity; other states ignore the
 * click.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.Intent;
import android.view.View;

import com.obnero.scorekeeper.basketball.ui.qrcode.QrCodeActivity;
import com.zxing.activity.CaptureActivity;

final class ScanOrShareClickListener implements View.OnClickListener
{
	TeamProfileActivity activity;
	
	ScanOrShareClickListener(TeamProfileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		if (this.activity.state == TeamProfileState.AddNewTeamState)
		{
			//进入球队信息二维码扫描。
			Intent intent = new Intent(this.activity,CaptureActivity.class);
			// Request code 0 marks the returned scan result.
			this.activity.startActivityForResult(intent, 0);
		}
		else if (this.activity.state == TeamProfileState.ViewTeamState)
		{
			if (this.activity.team != null)
			{
				Intent intent = new Intent(this.activity.context, QrCodeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The team object itself goes in as the SHARE_INFO extra.
				intent.putExtra("SHARE_INFO", this.activity.team);
				this.activity.context.startActivity(intent);
			}
		}
	}
}
