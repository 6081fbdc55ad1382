/*
 * First registration step. The protocol line is filled with the app label, and the register button
 * sends the phone number without spaces to RegisterOnePresenter.checkPhoneNumber. The
 * RegisterOneView callback showNextPage opens RegisterTwoActivity with a number. The second
 * protocol link opens UserProtocolActivity.
 */
package com.pribevan.xsb.loginregister.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.xsb.loginregister.c.KeyboardUtils;
import com.pribevan.xsb.loginregister.presenter.RegisterOnePresenter;
import com.pribevan.xsb.loginregister.view.RegisterOneView;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

/**
 * description： 注册页面一
 */

public class RegisterOneActivity extends BaseActivity<RegisterOnePresenter> implements RegisterOneView {

    @BindView(R2.id.tv_user_protocol_1)
    TextView tv_user_protocol_1;
    @BindView(R2.id.et_name)
    PhoneEditText et_name;
    @BindView(R2.id.btn_register)
    TextView btn_register;

    @Override
    public int layoutId() {
        return R.layout.loginregister_activity_register_one;
    }

    @Override
    public void initView(RegisterOnePresenter presenter) {
        // getAppName may return null, which is then passed as the format argument.
        tv_user_protocol_1.setText(getString(R.string.loginregister_register_protocol_part1, getAppName()));
    }

    public static void start(Context context) {
        // No extras are needed here, unlike RegisterTwoActivity.start.
        Intent intent = new Intent(context, RegisterOneActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R2.id.btn_register, R2.id.tv_user_protocol_2})
    void onViewClick(View view) {
        // One handler serves both views, so clicks are told apart by view id.
        if (view.getId() == R.id.btn_register) {
            String phone = et_name.getNoSpaceText();
            presenter.checkPhoneNumber(phone);
        } else if (view.getId() == R.id.tv_user_protocol_2) {
            UserProtocolActivity.start(this);
        }
    }

    @Override
    public void showNextPage(String phone) {
        // The phone is forwarded as given; RegisterTwoActivity.start puts it under the
        // "phoneNumber" extra.
        RegisterTwoActivity.start(this, phone);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to KeyboardUtils.hideOnTouchOutside before normal dispatch; the
        // dispatch result is returned unchanged.
        KeyboardUtils.hideOnTouchOutside(getCurrentFocus(), ev, this);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reads this package's application label through the PackageManager. Returns null when the
     * package info is missing or the lookup throws NameNotFoundException.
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
