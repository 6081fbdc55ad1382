// Stand-in for the Bianfeng WOA account SDK: phone-number accounts kept in memory for the process.
package com.bianfeng.woa;

import android.content.Context;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class WoaSdk {

    private static final String TAG = "WoaSdk";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static class Account {
        final String uid;
        String password;

        Account(String uid, String password) {
            this.uid = uid;
            this.password = password;
        }
    }

    private static class Pending {
        final String phone;
        final String password;
        final String code;

        Pending(String phone, String password, String code) {
            this.phone = phone;
            this.password = password;
            this.code = code;
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Pending> pending = new HashMap<>();
    private static TokenInfo tokenInfo;

    private WoaSdk() {
    }

    public static void checkAccountExist(Context context, String phone, OnCheckAccountExistListener listener) {
        Account account = accounts.get(phone);
        if (account != null) {
            listener.onSuccess(true, account.uid);
        } else {
            listener.onSuccess(false, null);
        }
    }

    public static void getSmsCaptcha(Context context, String phone, String password, OnGetSmsCaptchaListener listener) {
        if (accounts.containsKey(phone)) {
            listener.onFailure(1001, "该手机号已注册");
            return;
        }
        String uid = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        pending.put(uid, new Pending(phone, password, code));
        // The code is only written to the log, where the WOA service would send it to the phone by
        // text message.
        Log.i(TAG, "SMS to " + phone + ": " + code);
        listener.onSuccess(uid);
    }

    public static void registerBySmsCaptcha(Context context, String uid, String captcha, OnRegisterBySmsListener listener) {
        Pending entry = uid == null ? null : pending.get(uid);
        if (entry == null) {
            listener.onFailure(1002, "请先获取验证码");
            return;
        }
        if (!entry.code.equals(captcha)) {
            listener.onFailure(1003, "验证码错误");
            return;
        }
        accounts.put(entry.phone, new Account(uid, entry.password));
        pending.remove(uid);
        tokenInfo = newToken();
        Log.i(TAG, "registered " + entry.phone + " as " + uid);
        listener.onSuccess(uid);
    }

    public static void login(Context context, String phone, String password, OnLoginListener listener) {
        Account account = accounts.get(phone);
        if (account == null) {
            listener.onFailure(1004, "该手机号未注册");
            return;
        }
        if (!Objects.equals(account.password, password)) {
            listener.onFailure(1005, "密码错误");
            return;
        }
        tokenInfo = newToken();
        Log.i(TAG, "login " + phone + " as " + account.uid);
        listener.onSuccess(account.uid);
    }

    public static TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public static void resetPassword(Context context, String phone, String uid, String password, OnResetPasswordListener listener) {
        Account account = accounts.get(phone);
        if (account == null || !Objects.equals(account.uid, uid)) {
            listener.onFailure(1004, "该手机号未注册");
            return;
        }
        account.password = password;
        Log.i(TAG, "password reset for " + phone);
        listener.onSuccess();
    }

    private static TokenInfo newToken() {
        return new TokenInfo(UUID.randomUUID().toString());
    }
}
