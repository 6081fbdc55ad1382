/*
 * Logs in with a union id and auth token. After checking both for emptiness, it checks the union
 * id's phone format, then sends a HAIGANG LoginRequest through getHttpData with tag 0.
 * loginSuccess stores the returned account and session on XSBCoreApplication and updates the
 * OALoginActivity UI. It then binds push and sets RESULT_OK, and opens the bind-phone page when
 * the account has no mobile. Finally it sets the statistics user and broadcasts the login.
 */
package com.pribevan.xsb.loginregister.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.pribevan.d.ToastUtils;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.activity.OALoginActivity;
import com.pribevan.xsb.loginregister.b.LoginRegisterApi;
import com.pribevan.xsb.loginregister.c.LoginBroadcast;
import com.pribevan.xsb.loginregister.c.ValidateUtils;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_statistics.StatisticsReporter;

/**
 * @describe 登录逻辑处理
 */

public class OALoginPresenter extends IBasePresenter<IBaseView> {
    /**
     * 登录拉取接口
     */
    public void OALogin(String union_id, String auth_token) {
        if (TextUtils.isEmpty(union_id)) {
            ToastUtils.showError((Context) v, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(auth_token)) {
            ToastUtils.showError((Context) v, "请输入密码");
            return;
        }
        if (ValidateUtils.isPhoneValid(union_id)) {
            v.showProgressDialog("正在登录...", false);
            LoginRequest request = new LoginRequest();
            // is_new is 0 for this login, while the post-registration login in
            // RegisterTwoPresenter sends 1.
            request.is_new = 0;
            request.auth_token =auth_token;
            request.union_id = union_id;
            request.auth_type = "HAIGANG";
            getHttpData(LoginRegisterApi.getInstance().login(request), 0);
        } else ToastUtils.showError((Context) v, "手机号不合规");
    }


    /***
     * 登陆成功
     * @param response
     */
    public void loginSuccess(LoginResponse response) {
        // loginSuccess casts the view directly, so it only works when the view is an
        // OALoginActivity.
        OALoginActivity activity = (OALoginActivity) v;
        //保存下载链接和session等信息
        response.account.download_link = response.download_link;
        XSBCoreApplication.getInstance().setAccount(response.account);
        XSBCoreApplication.getInstance().setSessionId(response.session);
        activity.loginSuccessUi();
        XSBCoreApplication.getInstance().bindPushCliendId();
        // RESULT_OK is set before the possible jump, so the caller sees success whether or not the
        // bind-phone page opens.
        activity.setResult(Activity.RESULT_OK);
        //绑定手机界面
        if(TextUtils.isEmpty(response.account.mobile))
            JumpUtils.activityJump(activity, R.string.loginregister_bind_phone_path);
        StatisticsReporter.setUser(response.account.id, response.account.nick_name);
        // The broadcast is sent last, after the account, session and statistics user are set.
        LoginBroadcast.getInstance().send(activity);
    }
}
