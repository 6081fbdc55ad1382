package com.pribevan.d;

import android.util.Log;

/**
 * Logging.
 */
public class g {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
