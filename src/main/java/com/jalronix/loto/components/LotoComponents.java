/*
 * Static helpers build dialogs with the app's LotoDialogStyle. createDialog puts together an
 * AlertDialog from whichever parts are non-null and returns it unshown. showErrorDialog shows a
 * fixed-title error dialog that can't be cancelled. showProgressDialog shows a loading dialog and
 * returns it. The two AlertDialog helpers make their buttons bold and white-text colored in an
 * on-show listener.
 */
package com.jalronix.loto.components;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalronix.loto.R;
import com.jalronix.loto.utils.Utils;

public class LotoComponents {
    /**
     * Any null title, view, message or button text leaves that part out. The returned dialog is
     * not shown, so the caller must call show().
     */
    public static AlertDialog createDialog(Context context, View contentView, String title, String message, String btnPositiveText, DialogInterface.OnClickListener onPositiveClick, String btnNegativeText, DialogInterface.OnClickListener onNegativeClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LotoDialogStyle);
        if (title != null) {
            builder.setTitle(Utils.toHTMLText("<font color='#168bcf'><b>" + title + "</b></font>"));
        }
        if (contentView != null) {
            builder.setView(contentView);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (btnPositiveText != null) {
            builder.setPositiveButton(btnPositiveText, onPositiveClick);
        }
        if (btnNegativeText != null) {
            builder.setNegativeButton(btnNegativeText, onNegativeClick);
        }

        final AlertDialog dialog = builder.create();
        // Styling waits for the show event because getButton returns the dialog's buttons only
        // once the dialog has been shown.
        dialog.setOnShowListener(dlg -> {
            if (btnPositiveText != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.lotoColorButtonWhiteText));
            }
            if (btnNegativeText != null) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.lotoColorButtonWhiteText));
            }
        });

        return dialog;
    }

    public static void showErrorDialog(Activity activity, String errorMessage, DialogInterface.OnClickListener tamamClickListener) {
        // Does nothing when the activity is null or finishing, so no dialog is attached to a
        // window that is closing.
        if (activity != null && !activity.isFinishing()) {
            AlertDialog dialog = new AlertDialog.Builder(activity, R.style.LotoDialogStyle)
                    .setTitle(Utils.toHTMLText("<font color='#00a1d5'><b>Hata!</b></font>"))
                    .setMessage(errorMessage)
                    .setPositiveButton("Tamam", tamamClickListener)
                    .setCancelable(false)
                    .create();

            dialog.setOnShowListener(dlg -> {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.lotoColorButtonWhiteText));
            });
            dialog.show();
        }
    }

    public static ProgressDialog showProgressDialog(Context context, String message, boolean indeterminate) {
        ProgressDialog loadingDialog = new ProgressDialog(context, R.style.LotoDialogStyle);
        loadingDialog.setTitle("Yükleniyor");
        loadingDialog.setMessage(message);
        // setIndeterminate is called only for true; false leaves the dialog's default mode.
        if (indeterminate)
            loadingDialog.setIndeterminate(indeterminate);

        // Shown right away. The caller holds the returned dialog and dismisses it.
        loadingDialog.show();
        return loadingDialog;
    }
}
