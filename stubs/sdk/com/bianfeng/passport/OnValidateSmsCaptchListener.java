// Stand-in for the Bianfeng Passport verification-code SDK: reply to Passport.validateSmsCaptch.
package com.bianfeng.passport;

public interface OnValidateSmsCaptchListener {

    void onSuccess();

    void onFailure(int code, String message);
}
