/*
 * Drives login for a view that is also an Activity: it checks input, signs in with the account SDK
 * or a social platform, then posts a LoginRequest to the app server through getHttpData. The
 * server result reaches the view's MvpNetResult methods by request code: 1 for phone login and 0
 * for third-party login. loginSuccess takes a server LoginResponse, stores the account and
 * session, and broadcasts the login.
 */
package com.pribevan.xsb.loginregister.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bianfeng.woa.OnLoginListener;
import com.bianfeng.woa.WoaSdk;
import com.pribevan.d.ToastUtils;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.b.LoginRegisterApi;
import com.pribevan.xsb.loginregister.c.LoginBroadcast;
import com.pribevan.xsb.loginregister.c.ErrorMessageUtils;
import com.pribevan.xsb.loginregister.c.ValidateUtils;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb.loginregister.view.LoginView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_statistics.StatisticsReporter;

/**
 * Phone-and-password and third-party login for LoginActivity.
 */
public class LoginPresenter extends IBasePresenter<LoginView> {

    /**
     * Signs in with the account SDK, then at the app server (request code 1).
     */
    public void login(final String phone, String password) {
        // The view is cast to Context, so it must be one; the third-party path further needs an
        // Activity.
        final Context context = (Context) v;
        // Checks run in order and stop at the first failure: empty phone, then empty password,
        // then phone format. So 12345 with a non-empty password gets 手机号不合规. The password's format
        // is not checked here.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showError(context, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showError(context, "请输入密码");
            return;
        }
        if (!ValidateUtils.isPhoneValid(phone)) {
            ToastUtils.showError(context, "手机号不合规");
            return;
        }
        // The dialog cannot be cancelled. The SDK failure path hides it, while on success it stays
        // up into the server request.
        v.showProgressDialog(context.getString(R.string.xsb_view_loading_string), false);
        WoaSdk.login(context, phone, password, new OnLoginListener() {
            @Override
            public void onSuccess(String uid) {
                LoginRequest request = new LoginRequest();
                request.is_new = 0;
                // The server gets the SDK's session id as auth_token and the phone number as
                // union_id.
                request.auth_token = WoaSdk.getTokenInfo().getSessionId();
                request.union_id = phone;
                request.auth_type = "BIANFENG";
                request.auth_uid = uid;
                getHttpData(LoginRegisterApi.getInstance().login(request), 1);
            }

            @Override
            public void onFailure(int code, String message) {
                v.disMissProgress();
                ToastUtils.showError(context, ErrorMessageUtils.getMessage(context, code, message));
            }
        });
    }

    /**
     * Signs in with the platform, then at the app server (request code 0).
     */
    public void thirdPartyLogin(final PlatformType platformType) {
        final Context context = (Context) v;
        v.showProgressDialog(context.getString(R.string.xsb_view_loading_string), false);
        UMengTools.login((Activity) context, platformType, new UMengTools.OnLoginListener() {
            @Override
            public void onSuccess(String uid, String accessToken) {
                LoginRequest request = new LoginRequest();
                request.is_new = 0;
                request.auth_token = accessToken;
                request.union_id = uid;
                // auth_type is the enum constant's name.
                request.auth_type = platformType.name();
                getHttpData(LoginRegisterApi.getInstance().login(request), 0);
            }

            @Override
            public void onFailure(String message) {
                v.disMissProgress();
                ToastUtils.showError(context, message);
            }

            @Override
            public void onCancel() {
                // A cancel also hides the dialog and shows its own message.
                v.disMissProgress();
                ToastUtils.showError(context, "已取消登录");
            }
        });
    }

    /**
     * Stores the account and session, closes every login page with RESULT_OK and sends a
     * number-less account to the bind-phone screen.
     */
    public void loginSuccess(LoginResponse response) {
        Activity activity = (Activity) v;
        // The top-level download link is copied into the account before the account is stored.
        response.account.download_link = response.download_link;
        XSBCoreApplication.getInstance().setAccount(response.account);
        // Once stored, the session goes into the header of LoginRegisterApi requests built later.
        XSBCoreApplication.getInstance().setSessionId(response.session);
        v.loginSuccessUi();
        XSBCoreApplication.getInstance().bindPushCliendId();
        // Sets RESULT_OK for whoever started this screen; the screen is not finished here.
        activity.setResult(Activity.RESULT_OK);
        // An account with an empty or null mobile is sent to the screen named by the
        // loginregister_bind_phone_path string.
        if (TextUtils.isEmpty(response.account.mobile)) {
            JumpUtils.activityJump(activity, R.string.loginregister_bind_phone_path);
        }
        StatisticsReporter.setUser(response.account.id, response.account.nick_name);
        // Sent last, to every registered page, this one included.
        LoginBroadcast.getInstance().send(activity);
    }
}
