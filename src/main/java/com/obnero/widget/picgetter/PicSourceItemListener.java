/*
 * Starts the activity for the chosen picture source, tagged with the request code that
 * handleActivityResult switches on. Index 0 opens the camera (code 1), index 1 the gallery picker
 * (code 2), and any other index the app's picture chooser (code 4).
 */
package com.obnero.widget.picgetter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.obnero.scorekeeper.basketball.ui.ChoosePicAcitivity;

import java.io.File;

/**
 * 
 * @name PicSourceItemListener
 * @package com.obnero.widget.picgetter
 * @type PicSourceItemListener
 * @module picGetter
 */


final class PicSourceItemListener implements DialogInterface.OnClickListener
{

	final PicClickListener parent;

	PicSourceItemListener(PicClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// A picture name left in picPath by an earlier chooser result is dropped, so the camera
		// file lands in the save folder.
		parent.view.picPath = parent.view.saveDir;
		if (which == 0)
		{
			parent.view.ensurePicDir();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(parent.view.picPath, "/temp.jpg")));
			parent.view.activity.startActivityForResult(intent, 1);
		} else if (which == 1)
		{
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			parent.view.activity.startActivityForResult(intent, 2);
		} else
		{
			Intent intent = new Intent();
			// The action tells the chooser which kind of picture to list; this branch relies on
			// setAction having been called.
			if(parent.view.action.equals("com.obnero.scorekeeper.basketball.action.CHOOSE_TEAM_PIC"))
			{
				intent.putExtra("picType", "teamPic");
			}else if(parent.view.action.equals("com.obnero.scorekeeper.basketball.action.CHOOSE_PLAYER_PIC"))
			{
				intent.putExtra("picType", "playerPic");
			}
			intent.setClass(parent.view.activity, ChoosePicAcitivity.class);
			parent.view.activity.startActivityForResult(intent, 4);

		}

	}
}
