/*
 * Compound view that shows a picture and lets the user replace it from the camera, the gallery or
 * the app's own picture chooser. A tap on the pick area opens the source dialog, and the chosen
 * source starts an activity for result through the host activity. The host must pass its results
 * to handleActivityResult, which crops, decodes or loads the picture and shows it. The listener
 * classes read and write picPath, saveDir, action and activity as shared package state.
 */
package com.obnero.widget.picgetter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * @name PicGetterView
 * @package com.obnero.widget.picgetter
 * @type PicGetterView
 * @module picGetter
 */

public class PicGetterView extends FrameLayout
{

	/**
	 * Creates the picPath folder and any missing parents if it does not exist; setSaveDir calls
	 * it, and so does each camera capture.
	 */
	final void ensurePicDir()
	{
		File picDir = new File(picPath);
		if (!picDir.exists())
		{
			picDir.mkdirs();
		}
	}

	/**
	 * Holds the save folder, or, after a stored picture is chosen through request code 4, that
	 * picture's name.
	 */
	public final String getPicPath()
	{
		return picPath;
	}

	/**
	 * handle the activity result
	 * 
	 * <pre>
	 * protected void onActivityResult(int requestCode, int resultCode, Intent data)
	 * {
	 * 	playerPicGetter.handleActivityResult(requestCode, resultCode, data);
	 * }
	 * 
	 * <pre>
	 * 
	 */
	public final void handleActivityResult(int requestCode, int resultCode,
      Intent data)
	{

		// A cancelled activity leaves the picture unchanged; any other result code is handled by
		// request code.
		if (resultCode != Activity.RESULT_CANCELED)
		{
			switch (requestCode)
			{
				// The camera wrote its shot to temp.jpg under picPath, so that file goes to
				// cropping whether or not cropEnabled is set.
				case 1:
					File temp = new File(picPath + "/temp.jpg");
					BitmapUtils.cropImage(activity, Uri.fromFile(temp), aspectX, aspectY, outputX, outputY);
					break;
				case 2:

					if(data==null)
						 return ;
					Uri picUri = data.getData();
					// Without cropping, the gallery picture is decoded and shown here, but the
					// listener is not called; only the request code 3 branch notifies it.
					if(cropEnabled)
					{
						BitmapUtils.cropImage(activity, picUri, aspectX, aspectY,outputX,outputY);
					}else{
						Log.e("uri",picUri.toString());
						ContentResolver resolver=context.getContentResolver();
						Bitmap bitmap;
						// The stream is closed by try-with-resources; an undecodable picture gives
						// null, which clears the view.
						try (InputStream in = resolver.openInputStream(picUri)) {
							bitmap = BitmapFactory.decodeStream(in);
							picView.setImageBitmap(bitmap);
						} catch (IOException e) {
							Log.e("Exception", e.getMessage(), e);
						}      
					}

					break;
				case 4:
					if(data==null)
						return;
					String picName=null;
					 // The chooser returns a picture name, shown as an emblem for team pictures
					 // and as a plain image for player pictures; with any other action nothing
					 // changes.
					 if(action.equals("com.obnero.scorekeeper.basketball.action.CHOOSE_TEAM_PIC"))
					 {
						 picName=data.getStringExtra("teamPic");
						 DisplayHelper.setEmblemImage(picView, picName);
						 picPath=picName;
						
					 }else if(action.equals("com.obnero.scorekeeper.basketball.action.CHOOSE_PLAYER_PIC"))
					 {
						 picName=data.getStringExtra("playerPic");
						 DisplayHelper.setImage(picView, picName);	
						 picPath=picName;
					 }

					break;
				case 3:
					if (data != null)
					{
						Bundle extras = data.getExtras();
						if (extras != null)
						{

							Bitmap rawBitmap = extras.getParcelable("data");
							Bitmap result = rawBitmap;
							// With a nonzero radius, an opaque rounded rectangle is drawn on a
							// transparent canvas, then SRC_IN keeps the source bitmap only inside
							// it. For 120x120 and radius 10, each corner outside a quarter circle
							// of radius 10 turns transparent.
							if (cornerRadius != 0)
							{
								float roundPX = cornerRadius;

								result = Bitmap.createBitmap(rawBitmap.getWidth(), rawBitmap.getHeight(),
		                  Bitmap.Config.ARGB_8888);
								Canvas canvas = new Canvas(result);

								

								Paint paint = new Paint();

								Rect rect = new Rect(0, 0, rawBitmap.getWidth(), rawBitmap.getHeight());

								RectF rectF = new RectF(rect);

								paint.setAntiAlias(true);

								canvas.drawARGB(0, 0, 0, 0);

								paint.setColor(0xff424242);

								canvas.drawRoundRect(rectF, roundPX, roundPX, paint);

								paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

								canvas.drawBitmap(rawBitmap, rect, rect, paint);
							}

							ByteArrayOutputStream baos = new ByteArrayOutputStream();

							result.compress(Bitmap.CompressFormat.JPEG, quality, baos);

							picView.setImageBitmap(result);

							if (listener != null)
							{
								listener.onPicSet(result);
							}

						}
					}

					break;
			}

		}

	}

	/**
	 * Crop aspect ratio and output size passed to BitmapUtils.cropImage for camera shots and, when
	 * cropping is on, for gallery picks.
	 */
	private int aspectX;

	private int aspectY;

	private boolean cropEnabled;

	private int outputX;

	private int outputY;

	/**
	 * set the activity that starts the camera, gallery and crop activities
	 * 
	 * @param activity
	 */
	public final void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	public final void setPicGetterListener(PicGetterListener listener)
	{
		this.listener = listener;
	}

	private PicGetterListener listener;

	Context context;

	// request code is 1 , image capture from camera
	// 2 pic file from gallery
	Activity activity;

	String picPath = "";

	/**
	 * The folder setSaveDir named; picPath goes back to it when a new source is chosen.
	 */
	String saveDir = "";

	public final void setAction(String action)
	{
		this.action = action;
	}

	/**
	 * Compared with the team and player chooser actions to choose the extra sent to the chooser
	 * and how its result is shown.
	 */
	String action;

	/**
	 * set the image by file path
	 * 
	 * @param imageName
	 * @param imageType
	 *           1 for team 2 for player
	 */
	public final void setPicture(String imageName, int imageType)
	{
		// imageType 1 shows the name as a team emblem and 2 as a player image; any other value
		// leaves the picture as it is.
		if (imageType == 1)
		{
			DisplayHelper.setEmblemImage(picView, imageName);
		} else if (imageType == 2)
		{
			DisplayHelper.setImage(picView, imageName);
		}
	}

	public final void setEditable(boolean enabled)
	{
		pickArea.setClickable(enabled);
	}

	/**
	 * Turns cropping on, so a gallery pick also comes back as request code 3 and reaches the listener.
	 */
	public final void enableCrop()
	{
		cropEnabled = true;
	}

	public final void setSaveDir(String picPath)
	{
		// Both fields get the folder so that picPath can later be reset to it, and the folder is
		// created right away.
		this.picPath = picPath;
		saveDir = picPath;
		ensurePicDir();
	}

	/**
	 * @param context
	 * @param attrs
	 */
	public PicGetterView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The defaults give a square 120x120 output, no rounding and quality 75.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.picGetterViewAttrs);
		layoutRes = array.getResourceId(R.styleable.picGetterViewAttrs_layout, R.layout.picgetter);

		cropEnabled = array.getBoolean(R.styleable.picGetterViewAttrs_crop, false);

		aspectX = array.getInt(R.styleable.picGetterViewAttrs_aspectX, 1);
		aspectY = array.getInt(R.styleable.picGetterViewAttrs_aspectY, 1);

		outputX = array.getInt(R.styleable.picGetterViewAttrs_outputX, 120);
		outputY = array.getInt(R.styleable.picGetterViewAttrs_outputY, 120);

		cornerRadius = array.getInt(R.styleable.picGetterViewAttrs_roundPx, 0);

		quality = array.getInt(R.styleable.picGetterViewAttrs_quality, 75);
		array.recycle();
	}

	int cornerRadius;

	int quality;

	private LinearLayout pickArea;

	private ImageView picView;

	private RelativeLayout rootLayout;

	private LayoutInflater inflater;

	/**
	 * Its root must be a RelativeLayout holding the picgetter_pick_area LinearLayout and the
	 * picgetter_image ImageView, or the casts in onFinishInflate fail.
	 */
	private int layoutRes;

	@Override
	protected void onFinishInflate()
	{

		// Inflated with no parent, then added as the only child. setEditable and setPicture
		// rely on the views found here, so they only work after inflation finishes.
		rootLayout = (RelativeLayout) inflater.inflate(layoutRes, null);
		addView(rootLayout);
		pickArea = (LinearLayout) rootLayout.findViewById(R.id.picgetter_pick_area);
		pickArea.setOnClickListener(new PicClickListener(this));

		picView = (ImageView) rootLayout.findViewById(R.id.picgetter_image);

		super.onFinishInflate();
	}

}
