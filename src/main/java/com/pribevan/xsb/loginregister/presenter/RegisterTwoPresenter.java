/*
 * Registers a phone account through WoaSdk and then logs it in to the app server. getCaptcha
 * refuses numbers that already have an account. Otherwise it requests an SMS code with the phone
 * and password, and keeps the returned uid in mUid. registerByCaptcha requires that uid and
 * validates the phone and password. It registers with the uid and code, and on a non-empty uid
 * calls ZBLogin. ZBLogin sends a BIANFENG LoginRequest through getHttpData with tag 0, using the
 * WoaSdk session id as token.
 */
package com.pribevan.xsb.loginregister.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bianfeng.woa.OnCheckAccountExistListener;
import com.bianfeng.woa.OnGetSmsCaptchaListener;
import com.bianfeng.woa.OnRegisterBySmsListener;
import com.bianfeng.woa.WoaSdk;
import com.pribevan.d.LogUtils;
import com.pribevan.d.ToastUtils;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb.loginregister.b.LoginRegisterApi;
import com.pribevan.xsb.loginregister.c.ErrorMessageUtils;
import com.pribevan.xsb.loginregister.c.ValidateUtils;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.pribevan.xsb.loginregister.view.RegisterTwoView;

public class RegisterTwoPresenter extends IBasePresenter<RegisterTwoView> {

    /**
     * Set only by a successful code request, and registerByCaptcha refuses to run while it is
     * empty. This uid, not the phone, identifies the pending registration to WoaSdk.
     */
    private String mUid;

    public void getCaptcha(final String phone, String password){
        final Context context = (Context) v;
        v.showProgressDialog("加载中...", false);
        WoaSdk.checkAccountExist(context, phone, new OnCheckAccountExistListener() {
            @Override
            public void onSuccess(boolean isExist, String uid) {
                // This is the reverse of the reset flow: here an existing account stops the code
                // request.
                if (isExist) {
                    v.disMissProgress();
                    ToastUtils.showError(context, "该手机号已注册，请直接登录");
                    return;
                }
                // Unlike the reset flow, the code is requested from WoaSdk, and the password is
                // sent along with the request.
                WoaSdk.getSmsCaptcha(context, phone, password, new OnGetSmsCaptchaListener() {
                    @Override
                    public void onSuccess(String uid) {
                        LogUtils.debug("WoaSdk","获取验证码成功，接收到uid=" + uid);
                        mUid = uid;
                        v.disMissProgress();
                        v.showCountDown();
                        v.focusAndOpenKeyBoard();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        v.disMissProgress();
                        String msg = ErrorMessageUtils.getMessage(context,code, message);
                        ToastUtils.showError(context, msg);
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                v.disMissProgress();
                String msg = ErrorMessageUtils.getMessage(context,code, message);
                ToastUtils.showError(context, msg);
            }
        });
    }

    public void registerByCaptcha(String captcha, String phone, String password){
        if (TextUtils.isEmpty(mUid)) {
            ToastUtils.showError((Context)v, "请先获取验证码，再进行注册");
            return;
        }
        if(!ValidateUtils.isPhoneValid(phone)) {
            ToastUtils.showError((Context)v, "手机号不合规");
            return;
        }
        // A password is rejected when hasSpecialChar is true or isPasswordValid is false. If both
        // fail, the hasSpecialChar message is shown because it is checked first.
        if(ValidateUtils.hasSpecialChar(password)) {
            ToastUtils.showError((Context)v, "密码不能包含特殊字符");
            return;
        }
        if(!ValidateUtils.isPasswordValid(password)) {
            ToastUtils.showError((Context)v, "密码须为6-15位数字字母组合");
            return;
        }
        v.showProgressDialog("加载中...", false);
        WoaSdk.registerBySmsCaptcha((Context) v, mUid, captcha, new OnRegisterBySmsListener() {
            @Override
            public void onSuccess(String uid) {
                // A success callback with an empty uid is treated as a failure, so ZBLogin never
                // runs without a uid.
                if (TextUtils.isEmpty(uid)) {
                    v.disMissProgress();
                    LogUtils.debug("WoaSdk", "注册失败，uid为空");
                    ToastUtils.showError((Context)v, "注册失败，请重试");
                    return;
                }
                // The progress dialog is not closed here. The login request starts while it is
                // still showing.
                ZBLogin(phone);
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtils.debug("WoaSdk", "注册失败，" + message);
                v.disMissProgress();
                String msg = ErrorMessageUtils.getMessage((Context)v,code, message);
                ToastUtils.showError((Context)v, msg);
            }
        });
    }

    /***
     * 注册成功后登录
     * @param union_id
     */
    private void ZBLogin(String union_id) {
        LoginRequest request = new LoginRequest();
        request.is_new = 1;
        // The token is the session id WoaSdk holds after registering, which is why ZBLogin runs
        // only from the registration success callback.
        request.auth_token = WoaSdk.getTokenInfo().getSessionId();
        request.union_id = union_id;
        request.auth_type = "BIANFENG";
        // The phone number is sent as both union_id and auth_uid, and is_new is 1 for the newly
        // created account.
        request.auth_uid = union_id;
        getHttpData(LoginRegisterApi.getInstance().login(request), 0);
    }
}
