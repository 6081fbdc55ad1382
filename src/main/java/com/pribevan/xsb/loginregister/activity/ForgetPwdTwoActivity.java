/*
 * Runs the second step of a password reset for the number passed in the "phoneNumber" extra. The
 * captcha button asks the presenter for a code, and the presenter answers through showCountDown
 * and focusAndOpenKeyBoard. An RxJava combineLatest over the code and password fields drives the
 * OK button's enabled state. That subscription lives in a CompositeDisposable that onDestroy
 * disposes. The OK button sends phone, password and code to the presenter for the reset.
 */
package com.pribevan.xsb.loginregister.activity;

import android.content.Context;
import android.content.Intent;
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
import com.pribevan.mvp.BaseActivity;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.xsb.loginregister.c.KeyboardUtils;
import com.pribevan.xsb.loginregister.presenter.ForgetPwdTwoPresenter;
import com.pribevan.xsb.loginregister.view.ForgetPwdTwoView;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.EasyEditText;

public class ForgetPwdTwoActivity extends BaseActivity<ForgetPwdTwoPresenter> implements ForgetPwdTwoView {

    @BindView(R2.id.et_pwd)
    EasyEditText et_pwd;
    @BindView(R2.id.et_validate_code)
    EasyEditText et_validate_code;
    @BindView(R2.id.mCodeCountDownButton)
    CountDownButton mCodeCountDownButton;
    @BindView(R2.id.btn_ok)
    TextView btn_ok;

    /**
     * Read from the intent in initView and used for both the captcha and the reset request. It is
     * null if the activity was opened without the extra.
     */
    private String mPhoneNumber;
    /**
     * Holds the text-watching subscription so that onDestroy can end it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    @Override
    public int layoutId() {
        return R.layout.loginregister_activity_forget_pwd_two;
    }

    @Override
    public void initView(final ForgetPwdTwoPresenter presenter) {
        mPhoneNumber = getIntent().getStringExtra("phoneNumber");
        mCodeCountDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {//获取验证码
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                presenter.getCaptcha(mPhoneNumber);
            }
        });

        // combineLatest emits only after both sources have emitted at least once. Until the user
        // has typed in both fields, the OK button keeps its layout state. After that, every change
        // in either field recomputes the flag from the latest text of both.
        Disposable disposable = Observable.combineLatest(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                et_validate_code.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each keystroke emits the whole current text, not just the change.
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
                        // The countdown button is enabled by the password field's length, and 6 or
                        // more characters are needed. For example, "abcde" disables it and
                        // "abcdef" enables it.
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
                // Example: code "1234" with password "" gives false, and typing "a" into the
                // password then gives true.
                return code.length() > 0 && password.length() > 0;
            }
        })
        .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enabled) throws Exception {
                setOkEnabled(enabled);
            }

            // Helper inside the consumer; it simply forwards the combined flag to the OK button.
            public void setOkEnabled(Boolean enabled){
                btn_ok.setEnabled(enabled);
            }
        });

        // Without this, onDestroy could not stop the combined stream.
        mCompositeDisposable.add(disposable);

    }

    @Override
    public void showCountDown() {
        // Called back through ForgetPwdTwoView once the captcha request has gone through.
        mCodeCountDownButton.startCountDown();
    }

    @Override
    public void focusAndOpenKeyBoard() {
        et_validate_code.requestFocus();
        KeyboardUtils.showKeyboard(this,et_validate_code);
    }

    @Override
    protected void onDestroy() {
        // Disposes the text subscription before the base class tears the activity down.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    public static void start(Context context,String phoneNum) {
        Intent intent = new Intent(context, ForgetPwdTwoActivity.class);
        // The key must match the one read in initView, or mPhoneNumber ends up null.
        intent.putExtra("phoneNumber",phoneNum);
        context.startActivity(intent);
    }

    @OnClick(R2.id.btn_ok)
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (view.getId() == R.id.btn_ok) {
            // Argument order is phone, password, then code; both text fields are trimmed.
            presenter.resetPassword(mPhoneNumber,et_pwd.getText().toString().trim(),et_validate_code.getText().toString().trim());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        KeyboardUtils.hideOnTouchOutside(getCurrentFocus(),me, this);
        return super.dispatchTouchEvent(me);
    }
}
