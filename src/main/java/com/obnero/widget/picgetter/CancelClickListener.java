/*
 * Click handler for the negative button of the picture-source dialog; it does nothing itself, and
 * the button dismisses the dialog as usual.
 */
package com.obnero.widget.picgetter;

import android.content.DialogInterface;

/**
 * 
 * @name CancelClickListener
 * @package com.obnero.widget.picgetter
 * @type CancelClickListener
 * @module picGetter
 */


final class CancelClickListener implements DialogInterface.OnClickListener
{

	final PicClickListener parent;

	CancelClickListener(PicClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{

	}
}
