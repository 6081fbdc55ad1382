package com.pribevan.xsb.loginregister.c;

import android.content.Context;
import android.text.TextUtils;

/**
 * The text shown for an account SDK failure.
 */
public class ErrorMessageUtils {
    public static String getMessage(Context context, int code, String message) {
        return TextUtils.isEmpty(message) ? "操作失败（" + code + "），请重试" : message;
    }
}
