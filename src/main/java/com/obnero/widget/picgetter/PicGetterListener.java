package com.obnero.widget.picgetter;

import android.graphics.Bitmap;

/**
 * 
 * @name PicGetterListener
 * @package com.obnero.widget.picgetter
 * @type PicGetterListener
 * @module picGetter
 */


public interface PicGetterListener
{

	/**
	 * Called with the bitmap shown after a request-code-3 result.
	 */
	public void onPicSet(Bitmap bitmap);

}
