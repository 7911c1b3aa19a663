package com.quamenix.engpregnancy.config;

import android.app.ProgressDialog;
import android.content.Context;

import com.quamenix.engpregnancy.PregnancyHelper;

/**
 * The forum screens' one progress dialog, and their network check.
 */
public class Config {

    private static ProgressDialog progressDialog;

    /**
     * Replaces any dialog still showing, so at most one is ever open.
     */
    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static boolean isNetworkAvailable(Context context) {
        return PregnancyHelper.isNetworkAvailabale(context);
    }
}
