// Stand-in for the Bianfeng WOA account SDK: reply to WoaSdk.registerBySmsCaptcha.
package com.bianfeng.woa;

public interface OnRegisterBySmsListener {

    void onSuccess(String uid);

    void onFailure(int code, String message);
}
