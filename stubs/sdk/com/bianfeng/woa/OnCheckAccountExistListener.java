// Stand-in for the Bianfeng WOA account SDK: reply to WoaSdk.checkAccountExist.
package com.bianfeng.woa;

public interface OnCheckAccountExistListener {

    void onSuccess(boolean isExist, String uid);

    void onFailure(int code, String message);
}
