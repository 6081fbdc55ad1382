// Stand-in for the Bianfeng WOA account SDK: reply to WoaSdk.resetPassword.
package com.bianfeng.woa;

public interface OnResetPasswordListener {

    void onSuccess();

    void onFailure(int code, String message);
}
