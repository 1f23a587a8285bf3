/*
 * Helpers bound to one activity: a one-button alert that can also finish that activity, and
 * opening an app's Play Store page, falling back to the web page when nothing handles the market
 * scheme.
 */
package com.solravik.tvfun.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class CommonUtils {

    private final Activity activity;

    public CommonUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * With kill false, the button only dismisses the dialog and the activity stays open; with
     * true, it also finishes the activity.
     */
    public void showMessageDialogAndKill(String title, String message, String buttonText, final boolean kill) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (kill) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }

    public void openInStore(String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ex) {
            // Reached only when no activity resolves the market URI. This second start has no
            // catch, so its failure goes to the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
