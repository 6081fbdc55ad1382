package com.pribevan.mvp.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the screen that a path names; a path is the screen's class name.
 */
public class JumpUtils {
    public static void activityJump(Context context, int pathResId) {
        activityJump(context, context.getString(pathResId));
    }

    public static void activityJump(Context context, String path) {
        context.startActivity(new Intent().setClassName(context, path));
    }
}
