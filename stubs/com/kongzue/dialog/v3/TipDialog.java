package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for Kongzue DialogV3's TipDialog (no registry serves it): a plain dialog with the
 * message, shown until dismiss is called or the user cancels it.
 */
public class TipDialog {

    public enum TYPE { SUCCESS }

    private static Dialog shown;

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        dismiss();
        shown = new AlertDialog.Builder(context).setMessage(message).show();
        return new TipDialog();
    }

    public static void dismiss() {
        if (shown != null) {
            shown.dismiss();
            shown = null;
        }
    }
}
