/*
 * Second registration step for the phone number passed in the "phoneNumber" extra: the user
 * requests a captcha, types it with a password, and registers. Two RxJava text-change streams are
 * combined so that the register button is enabled only while the code is non-empty and the
 * password has at least 6 characters. The password watcher also toggles whether the get-code
 * button may count down. showCountDown and focusAndOpenKeyBoard implement RegisterTwoView, and the
 * @MvpNetResult methods take the network outcome. On success the account and session are stored in
 * XSBCoreApplication, earlier login and register screens are closed, RESULT_OK is returned and a
 * sign-up statistic is reported.
 */
package com.pribevan.xsb.loginregister.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pribevan.d.ToastUtils;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.xsb.loginregister.c.KeyboardUtils;
import com.pribevan.xsb.loginregister.presenter.RegisterTwoPresenter;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb.loginregister.view.RegisterTwoView;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.EasyEditText;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_statistics.StatisticsEvent;
import com.pribevan.xsb_statistics.StatisticsReporter;

/**
 * description：注册页面二
 */

public class RegisterTwoActivity extends BaseActivity<RegisterTwoPresenter> implements RegisterTwoView {

    @BindView(R2.id.tv_user_protocol_1)
    TextView tv_user_protocol_1;
    @BindView(R2.id.btn_register)
    TextView btn_register;
    @BindView(R2.id.et_validate_code)
    EasyEditText et_validate_code;
    @BindView(R2.id.et_pwd)
    EasyEditText et_pwd;
    @BindView(R2.id.btn_get_code)
    CountDownButton mCodeCountDownButton;
    /**
     * Set once in initView from the intent; null if the activity was started without the extra.
     */
    private String mPhoneNumber;

    /**
     * Holds the text-change subscription so onDestroy can dispose it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public int layoutId() {
        return R.layout.loginregister_activity_register_two;
    }

    @Override
    public void initView(RegisterTwoPresenter presenter) {
        mPhoneNumber = getIntent().getStringExtra("phoneNumber");
        tv_user_protocol_1.setText(getString(R.string.loginregister_register_protocol_part1, getAppName()));
        mCodeCountDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The captcha request sends the stored phone number together with the trimmed
                // password text.
                presenter.getCaptcha(mPhoneNumber, et_pwd.getText().toString().trim());
            }
        });

        // combineLatest emits nothing until both fields have changed at least once. Typing "1234"
        // as the code alone leaves the button in its layout state; then typing "abcdef" as the
        // password emits true.
        Disposable disposable = Observable.combineLatest(Observable.create(new ObservableOnSubscribe<String>() {//验证码EditText
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                et_validate_code.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every edit, deletions included, emits the full current text.
                        emitter.onNext(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }), Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                et_pwd.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        emitter.onNext(s.toString());
                        // Uses the raw length: "abc12" (5) disables the countdown, "abc123" (6)
                        // enables it.
                        mCodeCountDownButton.setEnableCountDown(s.length() >= 6);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }), new BiFunction<String, String, Boolean>() {
            @Override
            public Boolean apply(String code, String password) {
                // Lengths are of the untrimmed text: code "12" with password "abcdef" gives true,
                // and with "abcde" gives false.
                return code.length() > 0 && password.length() >= 6;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enabled) throws Exception {
                updateRegisterButton(enabled);
            }

            public void updateRegisterButton(Boolean enable) {
                btn_register.setEnabled(enable);
            }
        });
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy ends the subscription, so later text events no longer
        // update btn_register.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    public static void start(Context context, String phoneNumber) {
        Intent intent = new Intent(context, RegisterTwoActivity.class);
        // The key must match the one read in initView.
        intent.putExtra("phoneNumber", phoneNumber);
        context.startActivity(intent);
    }

    @OnClick({R2.id.btn_register, R2.id.tv_user_protocol_2})
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (view.getId() == R.id.btn_register) {
            // The argument order is code, phone, password, with each text field trimmed.
            presenter.registerByCaptcha(et_validate_code.getText().toString().trim(), mPhoneNumber, et_pwd.getText().toString().trim());
        } else if (view.getId() == R.id.tv_user_protocol_2) {
            UserProtocolActivity.start(this);
        }
    }

    @Override
    public void showCountDown() {
        mCodeCountDownButton.startCountDown();
    }

    @Override
    public void focusAndOpenKeyBoard() {
        // Focus is requested first so the keyboard opens for the code field.
        et_validate_code.requestFocus();
        KeyboardUtils.showKeyboard(this, et_validate_code);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        KeyboardUtils.hideOnTouchOutside(getCurrentFocus(), ev, this);
        return super.dispatchTouchEvent(ev);
    }

    @MvpNetResult
    public void onLoginSuccess(LoginResponse response) {
        /**
         * 登录注册成功后立即绑定推送的clientid
         */
        XSBCoreApplication.getInstance().bindPushCliendId();
        // download_link is copied from the response onto the account before the account is stored,
        // so the stored account carries it.
        response.account.download_link = response.download_link;
        XSBCoreApplication.getInstance().setAccount(response.account);
        XSBCoreApplication.getInstance().setSessionId(response.session);
        ToastUtils.showSuccess(this, "注册成功");
        // Closing the login and first register screens through AppManager means back navigation
        // after registration does not return to them.
        AppManager.getAppManager().finishActivity(OALoginActivity.class);
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        AppManager.getAppManager().finishActivity(RegisterOneActivity.class);
        setResult(RESULT_OK);
        // finish() only schedules closing, so the statistics report below still runs, using the
        // account id and mPhoneNumber.
        finish();

        //上报埋点
        StatisticsReporter.report(StatisticsEvent.create("注册成功", "A0000", "SignUp", "注册页")
                .put("userID", response.account.id)
                .put("mobilePhone", mPhoneNumber)
                .put("signUpType", "手机号")
        );
    }

    @MvpNetResult(isSuccess = false)
    public void onLoginFail(String errorMsg, int errorCode) {
        // Progress is dismissed before the server's error message is shown.
        disMissProgress();
        ToastUtils.showError(this, errorMsg);
    }

    /**
     * Same app-label lookup as RegisterOneActivity: null when the package info is missing or on
     * NameNotFoundException.
     */
    public String getAppName() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            if (packageInfo == null) return null;
            return packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
