// Stand-in for the push service SDK: a client id fixed for this install, and alias binding that
// is only logged.
package com.pribevan.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushClient {

    private static final String TAG = "PushClient";
    private static final String PREFS = "push_client";
    private static final String KEY_CLIENT_ID = "client_id";

    private PushClient() {
    }

    public static String getClientId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_CLIENT_ID, id).apply();
        }
        return id;
    }

    public static void bindAlias(Context context, String clientId, String alias) {
        Log.i(TAG, "bindAlias clientId=" + clientId + " alias=" + alias);
    }
}
