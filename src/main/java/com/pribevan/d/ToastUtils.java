package com.pribevan.d;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for a refusal or failure and for a success.
 */
public class ToastUtils {
    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSuccess(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
