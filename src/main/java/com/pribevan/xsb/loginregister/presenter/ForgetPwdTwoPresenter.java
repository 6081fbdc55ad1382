/*
 * Runs the second step of a password reset using two SDKs. getCaptcha first asks WoaSdk whether
 * the phone has an account. Only if it does, it asks Passport for an SMS code and keeps the
 * returned uid in mUid. resetPassword depends on that uid: it checks it and validates the input.
 * It then has Passport validate the code, and only then calls WoaSdk.resetPassword and opens
 * LoginActivity on success. Each callback that ends a flow closes the progress dialog first.
 */
package com.pribevan.xsb.loginregister.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bianfeng.passport.OnGetSmsCaptchaListener;
import com.bianfeng.passport.OnValidateSmsCaptchListener;
import com.bianfeng.passport.Passport;
import com.bianfeng.woa.OnCheckAccountExistListener;
import com.bianfeng.woa.OnResetPasswordListener;
import com.bianfeng.woa.WoaSdk;
import com.pribevan.d.LogUtils;
import com.pribevan.d.ToastUtils;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb.loginregister.activity.LoginActivity;
import com.pribevan.xsb.loginregister.c.ErrorMessageUtils;
import com.pribevan.xsb.loginregister.c.ValidateUtils;
import com.pribevan.xsb.loginregister.view.ForgetPwdTwoView;
import com.pribevan.xsb_statistics.StatisticsEvent;
import com.pribevan.xsb_statistics.StatisticsReporter;

public class ForgetPwdTwoPresenter extends IBasePresenter<ForgetPwdTwoView> {

    /**
     * Uid from the last successful Passport code request. It stays null until then, blocks
     * resetPassword while empty, and is passed to WoaSdk.resetPassword. A later successful request
     * overwrites it.
     */
    private String mUid;

    public void getCaptcha(final String phone){
        final Context context = (Context) v;
        v.showProgressDialog("加载中...", false);
        // The dialog opened above stays up across both nested SDK calls. It is closed in whichever
        // callback ends the flow.
        WoaSdk.checkAccountExist(context, phone, new OnCheckAccountExistListener() {
            @Override
            public void onSuccess(boolean isExist, String uid) {
                if (!isExist) {
                    v.disMissProgress();
                    ToastUtils.showError(context, "该手机号未注册");
                    return;
                }
                // The uid delivered by checkAccountExist is ignored. The one kept is what Passport
                // returns.
                Passport.getSmsCaptcha(context, new OnGetSmsCaptchaListener() {
                    @Override
                    public void onSuccess(String uid) {
                        LogUtils.debug("WoaSdk","获取验证码成功，接收到uid=" + uid);
                        mUid = uid;
                        v.disMissProgress();
                        // The countdown and keyboard focus happen only after a code was actually
                        // sent.
                        v.showCountDown();
                        v.focusAndOpenKeyBoard();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        v.disMissProgress();
                        String msg = ErrorMessageUtils.getMessage(context,code, message);
                        ToastUtils.showError(context, msg);
                    }
                }, phone);
            }

            @Override
            public void onFailure(int code, String message) {
                v.disMissProgress();
                String msg = ErrorMessageUtils.getMessage(context,code, message);
                ToastUtils.showError(context, msg);
            }
        });
    }

    public void resetPassword(String phone, final String password, final String captcha){
        // The click is reported before any check, so rejected attempts are counted too.
        StatisticsReporter.report(StatisticsEvent.create("浙报通行证→在设置新密码页面，重置密码", "A0001", "AppTabClick", "重置密码页").put("clickTabName","重置密码"));
        // An empty mUid means no code request has succeeded on this presenter, so there is no uid
        // to reset against.
        if (TextUtils.isEmpty(mUid)) {
            ToastUtils.showError((Context)v, "请先获取验证码，再进行修改密码");
            return;
        }
        if(!ValidateUtils.isPhoneValid(phone)) {
            ToastUtils.showError((Context)v, "密码长度须为6-15位数字和字母组合");
            return;
        }
        if(ValidateUtils.hasSpecialChar(password)) {
            ToastUtils.showError((Context)v, "密码长度须为6-15位数字和字母组合");
            return;
        }
        v.showProgressDialog("加载中...", false);
        // Order matters here: Passport validates the code first. The WoaSdk reset runs only from
        // that success callback, using the phone, mUid and the new password.
        Passport.validateSmsCaptch((Context) v, new OnValidateSmsCaptchListener() {
            @Override
            public void onSuccess() {
                WoaSdk.resetPassword((Context) v, phone, mUid, password, new OnResetPasswordListener() {
                    @Override
                    public void onFailure(int code, String message) {
                        v.disMissProgress();
                        ToastUtils.showError((Context)v, "密码修改失败，请重试");
                    }

                    @Override
                    public void onSuccess() {
                        v.disMissProgress();
                        ToastUtils.showSuccess((Context) v, "密码修改成功");
                        Intent intent = new Intent((Context) v, LoginActivity.class);
                        ((Context) v).startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                v.disMissProgress();
                // ErrorMessageUtils turns the SDK code and message into the text shown to the
                // user.
                String msg = ErrorMessageUtils.getMessage((Context)v,code, message);
                ToastUtils.showError((Context)v, msg);
            }
        }, phone, captcha);
    }
}
