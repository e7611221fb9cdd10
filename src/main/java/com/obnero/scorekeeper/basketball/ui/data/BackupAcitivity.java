/*
 * Settings screen for backing up and restoring the game data. It shows when the last backup was
 * made, read from the "last_backup_time" preference. Tapping the backup or restore row opens a
 * confirmation dialog, and OK starts a DataTransferTask with mode 1 (backup) or mode 2 (restore).
 * After a successful backup, that task writes the new time back into lastBackupText, which is why
 * the field is not private.
 */
package com.obnero.scorekeeper.basketball.ui.data;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.util.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BackupAcitivity extends BasketballBaseActivity {

    private Button closeButton;
    private RelativeLayout backupRow;
    private RelativeLayout restoreRow;
    /**
     * Package-private so DataTransferTask can set it from onPostExecute once a backup succeeds.
     */
    TextView lastBackupText;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backup);
        closeButton = (Button) findViewById(R.id.backup_close);
        backupRow = (RelativeLayout) findViewById(R.id.backup_row);
        restoreRow = (RelativeLayout) findViewById(R.id.restore_row);
        lastBackupText = (TextView) findViewById(R.id.backup_last_backup_time);

        // A stored value of 0 means no backup has been recorded, and the layout's default text is
        // then left in place.
        long lastBackupTime = PrefUtils.getLong(this, "last_backup_time");
        if (lastBackupTime != 0) {
            lastBackupText.setText(formatTime(lastBackupTime));
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        backupRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.backup);
                builder.setMessage(R.string.backup_warn);
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Mode 1 makes the task call BackupDataHelper.createBackup off the UI
                        // thread.
                        new DataTransferTask(BackupAcitivity.this, context, 1).execute();
                    }
                });
                // The empty handler only closes the dialog, and because the dialog is cancelable
                // the back key closes it too, so nothing runs.
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });

        restoreRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.restore);
                builder.setMessage(R.string.restore_warn);
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Mode 2 makes the task call BackupDataHelper.restoreBackup, which
                        // replaces every table's rows.
                        new DataTransferTask(BackupAcitivity.this, context, 2).execute();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Static so DataTransferTask can format the time it has just saved. It builds a new
     * SimpleDateFormat on each call and uses the device's default time zone and locale.
     */
    static String formatTime(long when) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(when));
    }
}
