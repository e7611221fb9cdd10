/*
 * Opens the picture-source dialog when the pick area of a PicGetterView is tapped. Choosing an
 * item hands off to PicSourceItemListener, and the negative button hands off to
 * CancelClickListener.
 */
package com.obnero.widget.picgetter;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.obnero.scorekeeper.basketball.R;

/**
 * 
 * @name PicClickListener
 * @package com.obnero.widget.picgetter
 * @type PicClickListener
 * @module picGetter
 */

final class PicClickListener implements View.OnClickListener
{

	final PicGetterView view;

	PicClickListener(PicGetterView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		// Every source choice starts an activity through view.activity, so without setActivity the
		// dialog is not shown at all.
		if (view.activity == null)
		{
			Log.e("newpower", "please invoke setActivity method ");
			return;
		}

		String[] choices = view.context.getResources().getStringArray(R.array.picSources);
		new AlertDialog.Builder(view.context).setTitle(R.string.choosePicSourcesTitle)
				.setItems(choices, new PicSourceItemListener(this))
				.setNegativeButton(R.string.CancelButtonText, new CancelClickListener(this)).create().show();

	}
}
