// Stand-in for the Bianfeng Passport verification-code SDK: codes for registered numbers,
// kept in memory for the process; accounts are looked up through WoaSdk.
package com.bianfeng.passport;

import android.content.Context;
import android.util.Log;

import com.bianfeng.woa.OnCheckAccountExistListener;
import com.bianfeng.woa.WoaSdk;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Passport {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The code last sent to each number, by phone. */
    private static final Map<String, String> codes = new HashMap<>();

    private Passport() {
    }

    public static void getSmsCaptcha(Context context, final OnGetSmsCaptchaListener listener, final String phone) {
        WoaSdk.checkAccountExist(context, phone, new OnCheckAccountExistListener() {
            @Override
            public void onSuccess(boolean isExist, String uid) {
                if (!isExist) {
                    listener.onFailure(1004, "该手机号未注册");
                    return;
                }
                String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
                codes.put(phone, code);
                // The code is only written to the log, where the Passport service would send it to
                // the phone by text message.
                Log.i("Passport", "SMS to " + phone + ": " + code);
                listener.onSuccess(uid);
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        });
    }

    public static void validateSmsCaptch(Context context, OnValidateSmsCaptchListener listener, String phone, String captcha) {
        String code = codes.get(phone);
        if (code == null || !code.equals(captcha)) {
            listener.onFailure(1003, "验证码错误");
            return;
        }
        codes.remove(phone);
        listener.onSuccess();
    }
}
