/*
 * Publishes itself from onCreate as the process-wide instance and keeps the signed-in account and
 * session id in a private preferences file. The account is cached in a field and stored as Gson
 * JSON; getAccount parses the preference only while the field is null, so a new instance reads
 * back what an earlier one wrote. The session id is never cached and is read from preferences on
 * every call.
 */
package com.pribevan.xsb_core_net.application;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pribevan.push.PushClient;
import com.pribevan.xsb_core_net.basebean.Account;

/**
 * The application: keeps the signed-in account and session, in memory and in preferences.
 */
public class XSBCoreApplication extends Application {
    private static XSBCoreApplication instance;
    private Account account;

    public static XSBCoreApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    private SharedPreferences preferences() {
        return getSharedPreferences("xsb_core_net", MODE_PRIVATE);
    }

    public Account getAccount() {
        if (account == null) {
            // An absent key gives null JSON, which Gson parses to null.
            account = new Gson().fromJson(preferences().getString("account", null), Account.class);
        }
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
        preferences().edit().putString("account", new Gson().toJson(account)).apply();
    }

    public String getSessionId() {
        return preferences().getString("session", null);
    }

    public void setSessionId(String sessionId) {
        preferences().edit().putString("session", sessionId).apply();
    }

    /**
     * Binds this device's push client id to the signed-in account.
     */
    public void bindPushCliendId() {
        Account account = getAccount();
        if (account != null) {
            PushClient.bindAlias(this, PushClient.getClientId(this), account.id);
        }
    }
}
