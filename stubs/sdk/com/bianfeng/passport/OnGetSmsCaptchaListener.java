// Stand-in for the Bianfeng Passport verification-code SDK: reply to Passport.getSmsCaptcha.
package com.bianfeng.passport;

public interface OnGetSmsCaptchaListener {

    void onSuccess(String uid);

    void onFailure(int code, String message);
}
