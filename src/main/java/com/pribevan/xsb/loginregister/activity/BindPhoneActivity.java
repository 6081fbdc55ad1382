/*
 * Lets the user attach a phone number to the cached account in two requests. Tapping the countdown
 * button asks the presenter for a captcha, and tapping the bind button sends the number and code.
 * Results come back through methods marked with MvpNetResult: request code 1 is the captcha and
 * request code 2 is the bind. The sentPhone field carries the number from the bind click to the
 * bind-success handler. On success that handler writes the number into the cached Account and
 * finishes with RESULT_OK.
 */
package com.pribevan.xsb.loginregister.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pribevan.d.ToastUtils;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.xsb.loginregister.c.KeyboardUtils;
import com.pribevan.xsb.loginregister.presenter.BindPhonePresenter;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.EasyEditText;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 绑定手机号
 * packageName com.pribevan.xsb.loginregister.activity
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> {

    @BindView(R2.id.et_phone)
    PhoneEditText et_phone;
    @BindView(R2.id.et_validate_code)
    EasyEditText et_validate_code;
    @BindView(R2.id.mCodeCountDownButton)
    CountDownButton mCodeCountDownButton;
    /**
     * Number captured when the bind button is clicked and read again in onBindPhoneSuccess. It
     * stays null until the first bind click.
     */
    private String sentPhone;

    @Override
    public int layoutId() {
        return R.layout.loginregister_activity_bind_phone;
    }

    @Override
    public void initView(final BindPhonePresenter presenter) {
        mCodeCountDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {//获取验证码
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Sends the getNoSpaceText value, which is not the raw text that the length check
                // below measures.
                presenter.getCaptcha(et_phone.getNoSpaceText());
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the countdown only when the field's text length is exactly 13. Both 12
                // and 14 characters disable it, so any other length keeps the captcha button from
                // counting down.
                mCodeCountDownButton.setEnableCountDown(s.length() == 13);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // KeyboardUtils.hideOnTouchOutside sees every touch before normal dispatch, and the event
        // is always passed on afterwards.
        KeyboardUtils.hideOnTouchOutside(getCurrentFocus(),me, this);
        return super.dispatchTouchEvent(me);
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the base class; this activity releases nothing of its own here.
        super.onDestroy();
    }

    @OnClick(R2.id.btn_bind)
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (view.getId() == R.id.btn_bind) {
            sentPhone = et_phone.getNoSpaceText();
            // Pairs the captured number with the captcha text, trimmed of surrounding whitespace.
            presenter.bindPhone(sentPhone,et_validate_code.getText().toString().trim());
        }
    }

    @MvpNetResult(netRequestCode = 1)
    public void onGetCaptchaSuccess(BaseResponse<Object> response) {
        disMissProgress();
        // The countdown starts only after the server reports success, so a failed captcha request
        // leaves the button free to be tapped again.
        mCodeCountDownButton.startCountDown();
        et_validate_code.requestFocus();
        KeyboardUtils.showKeyboard(this,et_validate_code);
    }

    @MvpNetResult(netRequestCode = 1,isSuccess = false)
    public void onGetCaptchaFail(String msg, int errorCode) {
        // Failure of request 1 hides the progress indicator and shows the server message; no
        // countdown is started.
        disMissProgress();
        ToastUtils.showError(this, msg);
    }

    @MvpNetResult(netRequestCode = 2)
    public void onBindPhoneSuccess(BaseResponse<Object> response) {
        disMissProgress();
        ToastUtils.showSuccess(this, "绑定成功");
        Account account = XSBCoreApplication.getInstance().getAccount();
        // Stores the number that was sent, so an edit made while the request ran is not kept.
        account.mobile = sentPhone;
        // Account is fetched, changed and stored back, so later readers of XSBCoreApplication see
        // the bound mobile.
        XSBCoreApplication.getInstance().setAccount(account);//更新缓存，已绑定手机
        // RESULT_OK tells the calling screen that the binding went through.
        setResult(RESULT_OK);
        finish();
    }

    @MvpNetResult(netRequestCode = 2,isSuccess = false)
    public void onBindPhoneFail(String msg, int errorCode) {
        disMissProgress();
        ToastUtils.showError(this, msg);
    }
}
