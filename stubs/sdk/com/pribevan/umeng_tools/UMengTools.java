// Stand-in for the UMeng social sign-in tools (WeChat, QQ, Weibo): every sign-in succeeds at once
// with a user id fixed for this install and platform.
package com.pribevan.umeng_tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.pribevan.umeng_tools.common.PlatformType;

import java.util.Locale;
import java.util.UUID;

public class UMengTools {

    private static final String TAG = "UMengTools";
    private static final String PREFS = "umeng_tools";
    private static final String KEY_INSTALL_ID = "install_id";

    public interface OnLoginListener {

        void onSuccess(String uid, String accessToken);

        void onFailure(String message);

        void onCancel();
    }

    private UMengTools() {
    }

    public static void login(Activity activity, PlatformType type, OnLoginListener listener) {
        String uid = type.name().toLowerCase(Locale.ROOT) + "_" + installId(activity);
        // The access token is a fresh random UUID on each call, not a token issued by the chosen
        // platform.
        String accessToken = UUID.randomUUID().toString();
        Log.i(TAG, "login " + type.getName() + ": uid=" + uid);
        listener.onSuccess(uid, accessToken);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    }

    public static void release(Activity activity) {
        Log.d(TAG, "release " + activity.getClass().getSimpleName());
    }

    private static String installId(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_INSTALL_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }
}
