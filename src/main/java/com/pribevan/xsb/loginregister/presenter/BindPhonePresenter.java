/*
 * Checks a phone number before asking LoginRegisterApi to send it a code, and checks phone plus
 * code before sending the bind request. Both requests go through the inherited getHttpData with a
 * numeric tag, after a loading dialog is shown. The view field is cast to Context throughout, so
 * the attached view must be a Context.
 */
package com.pribevan.xsb.loginregister.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pribevan.d.ToastUtils;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.b.LoginRegisterApi;
import com.pribevan.xsb.loginregister.c.ValidateUtils;
import com.pribevan.xsb.loginregister.request.BindPhoneRequest;
import com.pribevan.xsb.loginregister.request.SendValidateCodeRequest;

public class BindPhonePresenter extends IBasePresenter {
    public void getCaptcha(String phone) {
        // An invalid number ends the call here with a toast, so no dialog is shown and no request
        // is built.
        if (!ValidateUtils.isPhoneValid(phone)) {
            ToastUtils.showError((Context) v, "手机号不合规");
            return;
        }
        // The loading text comes from a string resource read through the view's Context. The
        // dialog is opened just before the request starts.
        v.showProgressDialog(((Context) v).getString(R.string.xsb_view_loading_string),false);
        getHttpData(LoginRegisterApi.getInstance().sendValidateCode(new SendValidateCodeRequest(phone)), 1);
    }
    public void bindPhone(String phone, String captcha) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showError((Context) v, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showError((Context) v, "请输入验证码");
            return;
        }
        // Empty fields are checked first so each gets its own message. Only a phone that
        // isPhoneValid accepts reaches the request, tagged 2 where getCaptcha uses 1.
        if (ValidateUtils.isPhoneValid(phone)) {
            v.showProgressDialog(((Context) v).getString(R.string.xsb_view_loading_string),false);
            getHttpData(LoginRegisterApi.getInstance().bindPhone(new BindPhoneRequest(phone, captcha)), 2);
        } else ToastUtils.showError((Context) v, "请检查你的手机号");
    }
}
