package com.pribevan.d;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts: a for a refusal or failure, b for a success.
 */
public class k {
    public static void a(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void b(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
