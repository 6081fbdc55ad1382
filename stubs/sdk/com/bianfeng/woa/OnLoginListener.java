// Stand-in for the Bianfeng WOA account SDK: reply to WoaSdk.login.
package com.bianfeng.woa;

public interface OnLoginListener {

    void onSuccess(String uid);

    void onFailure(int code, String message);
}
