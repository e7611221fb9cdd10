// Stand-in for the zxing camera scanner (CaptureActivity), a device stand-in: the camera frame is
// read from the image file named by the default-preferences key "capture_frame_path" and decoded
// with zxing core. Finishes with result code 201 and the QR text in extra "result", or
// RESULT_CANCELED when there is no frame or no QR code in it.
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Hashtable;

public class CaptureActivity extends Activity {
	/** Default-preferences key: path of the image file that stands in for the camera frame. */
	public static final String FRAME_PATH_KEY = "capture_frame_path";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		String path = PreferenceManager.getDefaultSharedPreferences(this).getString(FRAME_PATH_KEY, null);
		Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
		if (frame != null) {
			int width = frame.getWidth();
			int height = frame.getHeight();
			int[] pixels = new int[width * height];
			frame.getPixels(pixels, 0, width, 0, 0, width, height);
			Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
			hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
			try {
				String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
						new RGBLuminanceSource(width, height, pixels))), hints).getText();
				setResult(201, new Intent().putExtra("result", text));
			} catch (ReaderException e) {
				e.printStackTrace();
			}
		}
		finish();
	}
}
