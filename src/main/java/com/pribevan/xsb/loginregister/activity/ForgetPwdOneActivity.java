/*
 * Runs the first step of a password reset. The user types a phone number, the presenter checks it,
 * and through ForgetPwdOneView the presenter calls showNextPage, which opens the second step with
 * that number.
 */
package com.pribevan.xsb.loginregister.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.xsb.loginregister.c.KeyboardUtils;
import com.pribevan.xsb.loginregister.presenter.ForgetPwdOnePresenter;
import com.pribevan.xsb.loginregister.view.ForgetPwdOneView;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

public class ForgetPwdOneActivity extends BaseActivity<ForgetPwdOnePresenter> implements ForgetPwdOneView {

    @BindView(R2.id.et_name)
    PhoneEditText et_name;
    @BindView(R2.id.btn_next)
    TextView btn_next;

    @OnClick(R2.id.btn_next)
    void onClick(View view) {//点击下一步
        // Passes the number without spaces; whether the next page opens is up to the presenter.
        presenter.checkPhoneNumber(et_name.getNoSpaceText());
    }

    @Override
    public int layoutId() {
        return R.layout.loginregister_activity_forget_pwd_one;
    }

    @Override
    public void initView(ForgetPwdOnePresenter presenter) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Every touch goes to the keyboard helper first and is then dispatched normally.
        KeyboardUtils.hideOnTouchOutside(getCurrentFocus(),me, this);
        return super.dispatchTouchEvent(me);
    }

    @Override
    public void showNextPage(String number) {
        // Carries the checked number to step two as the "phoneNumber" extra.
        ForgetPwdTwoActivity.start(this,number);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPwdOneActivity.class);
        context.startActivity(intent);
    }
}
