/*
 * Shows a confirmation dialog whose message and buttons come from string resources. Only the
 * positive button acts; the negative button has a null listener, so AlertDialog simply closes.
 */
package com.demo.junkcleaner;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.mdhlkj.antivirus.four.R;

public class OkDialogUtil {

    /**
     * Asks whether to leave; confirming finishes the activity.
     */
    public static void showExitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_hint)
                .setPositiveButton(R.string.exit_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed first, so it is not left on the window of the
                        // activity being finished.
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.exit_cancel, null)
                .show();
    }
}
