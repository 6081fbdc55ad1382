/*
 * Writes a debug-level message to the Android log under a tag.
 */
package com.pribevan.d;

import android.util.Log;

/**
 * Logging.
 */
public class LogUtils {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
