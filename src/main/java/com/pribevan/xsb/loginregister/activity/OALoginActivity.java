/*
 * Account-and-password login screen. The login button sends the space-free name and the trimmed
 * password to OALoginPresenter.OALogin. The network outcome arrives through the two @MvpNetResult
 * methods: success goes back to the presenter, and failure is shown as an error toast. A
 * LoginBroadcast receiver is registered in initView and removed in onDestroy; when a broadcast
 * arrives, it closes the screen with RESULT_OK.
 */
package com.pribevan.xsb.loginregister.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pribevan.d.ToastUtils;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb.loginregister.c.KeyboardUtils;
import com.pribevan.xsb.loginregister.c.LoginBroadcast;
import com.pribevan.xsb.loginregister.presenter.OALoginPresenter;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb.loginregister.widget.EasyEditText;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;

public class OALoginActivity extends BaseActivity<OALoginPresenter> {
    @BindView(R2.id.et_pwd)
    EasyEditText et_pwd;
    @BindView(R2.id.et_name)
    PhoneEditText et_name;

    @OnClick(R2.id.tv_other_login)
    void other_login() {
        // LoginActivity is started on top without finishing this screen, so back navigation
        // returns here.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R2.id.tv_forget_pwd)
    void forget_pwd() {
        JumpUtils.activityJump(this,getString(R.string.loginregister_forget_password));
    }

    @Override
    public void initView(OALoginPresenter presenter) {
        // Registration here must stay paired with the unregister in onDestroy, or the receiver
        // outlives the activity.
        LoginBroadcast.getInstance().register(this, new LoginBroadcast.Receiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // RESULT_OK is set before finish so a caller that started this screen for a result
                // sees success.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        KeyboardUtils.hideOnTouchOutside(getCurrentFocus(), ev, this);
        return super.dispatchTouchEvent(ev);
    }


    @OnClick(R2.id.btn_login)
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // Only btn_login passes the id check. The password is trimmed, so " abc123 " is sent as
        // "abc123", while the name goes through getNoSpaceText.
        if (view.getId() == R.id.btn_login) {
            presenter.OALogin(et_name.getNoSpaceText(), et_pwd.getText().toString().trim());
        }
    }

    @MvpNetResult
    public void onOALoginSuccess(LoginResponse loginResponse) {
        presenter.loginSuccess(loginResponse);
    }

    @MvpNetResult(isSuccess = false)
    public void onOALoginFail(String errorMsg, int errorCode) {
        // The progress state is ended before the server's errorMsg is shown.
        disMissProgress();
        ToastUtils.showError(this, errorMsg);
    }

    public void loginSuccessUi() {
        disMissProgress();
        ToastUtils.showSuccess(this, "登录成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginBroadcast.getInstance().unregister(this);

    }
}
