// Stand-in for the Bianfeng WOA account SDK: reply to WoaSdk.getSmsCaptcha.
package com.bianfeng.woa;

public interface OnGetSmsCaptchaListener {

    void onSuccess(String uid);

    void onFailure(int code, String message);
}
