package com.pribevan.xsb.loginregister.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pribevan.d.ToastUtils;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb.loginregister.c.ValidateUtils;
import com.pribevan.xsb.loginregister.view.RegisterOneView;

public class RegisterOnePresenter extends IBasePresenter<RegisterOneView> {



    /**
     * 检测手机号码格式是否正确
     */
    public void checkPhoneNumber(String phone) {
        // An empty number gets its own prompt. A non-empty number goes to the next page only if
        // isPhoneValid accepts it, and nothing is sent from here.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showError((Context) v, "请输入手机号码");
            return;
        } else {
            if (ValidateUtils.isPhoneValid(phone)) {
                //可以发送短信验证码
                v.showNextPage(phone);
            } else
                ToastUtils.showError((Context) v, "手机号不合规");
        }
    }


}
