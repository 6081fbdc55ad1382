/*
 * Reports whether a package is installed by asking the PackageManager for its info; the not-found
 * exception means false.
 */
package com.pribevan.xsb.loginregister.c;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether an app is installed.
 */
public class AppUtils {
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
