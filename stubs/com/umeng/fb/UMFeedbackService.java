// Stand-in for Umeng feedback (UMFeedbackService): a plain dialog takes the text and stores it in
// a local file in place of Umeng's server; there are no replies to notify of.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class UMFeedbackService {
	/** File in the app's files dir that collects the feedback; each entry ends with a line break. */
	public static final String FEEDBACK_FILE = "feedback.txt";

	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}

	public static void openUmengFeedbackSDK(final Context context) {
		final EditText edit = new EditText(context);
		new AlertDialog.Builder(context)
				.setTitle("Feedback")
				.setView(edit)
				.setPositiveButton("Send", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String text = edit.getText().toString();
						if (text.length() > 0) {
							try {
								FileWriter writer = new FileWriter(new File(context.getFilesDir(), FEEDBACK_FILE), true);
								writer.write(text + "\n");
								writer.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
