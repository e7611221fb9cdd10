/*
 * Closes the given QrCodeActivity when the attached view is clicked, by calling its finish method.
 */
package com.obnero.scorekeeper.basketball.ui.qrcode;

import android.view.View;

/*package*/ final class FinishClickListener implements View.OnClickListener {
  FinishClickListener(QrCodeActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    activity.finish();
  }

  final QrCodeActivity activity;
}
