/*
 * Runs a backup (mode 1) or a restore (mode 2) on a background thread for BackupAcitivity.
 * onPreExecute shows an indeterminate progress dialog, and doInBackground calls BackupDataHelper
 * and stores the outcome in succeeded. onPostExecute then shows a success or error toast and
 * dismisses the dialog. A successful backup also saves the current time in "last_backup_time" and
 * updates the activity's label. Any other mode does no work and shows no toast.
 */
package com.obnero.scorekeeper.basketball.ui.data;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.util.PrefUtils;
import com.obnero.util.ToastUtils;

final class DataTransferTask extends AsyncTask {

    final BackupAcitivity activity;
    private Context context;
    private int mode;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask runs those two in that
     * order and makes the write visible to the UI thread.
     */
    private boolean succeeded;
    private ProgressDialog progressDialog;

    @Override
    protected final Object doInBackground(Object... params) {
        if (mode == 1) {
            succeeded = BackupDataHelper.createBackup(context, activity.database);
        } else if (mode == 2) {
            succeeded = BackupDataHelper.restoreBackup(context, activity.contentResolver);
        }
        return null;
    }

    public DataTransferTask(BackupAcitivity activity, Context context, int mode) {
        this.activity = activity;
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (succeeded) {
            if (mode == 1) {
                ToastUtils.show(context, R.string.backup_over);
                // rewrite backup time
                long when = System.currentTimeMillis();
                // The time recorded is when the backup finished, not when it started;
                // BackupAcitivity reads it back on its next onCreate.
                PrefUtils.putLong(context, "last_backup_time", when);
                activity.lastBackupText.setText(BackupAcitivity.formatTime(when));
            } else if (mode == 2) {
                ToastUtils.show(context, R.string.restore_over);
            }
        } else {
            if (mode == 1) {
                ToastUtils.show(context, R.string.backup_error);
            } else if (mode == 2) {
                ToastUtils.show(context, R.string.restore_error);
            }
        }
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // A freshly built task has no dialog yet, so this dismiss only matters if onPreExecute ran
        // before on the same task.
        if (progressDialog != null)
            progressDialog.dismiss();
        String title = "";
        if (mode == 1) {
            title = context.getString(R.string.backup);
        } else if (mode == 2) {
            title = context.getString(R.string.restore);
        }
        // ProgressDialog.show already displays the dialog, with true making it indeterminate; the
        // show call after it acts on a dialog that is already visible.
        progressDialog = ProgressDialog.show(activity, title, context.getString(R.string.message_wait), true);
        progressDialog.show();
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
    }
}
