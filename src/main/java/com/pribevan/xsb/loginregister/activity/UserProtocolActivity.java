/*
 * Shows the user agreement layout with a plain IBasePresenter and no view setup; start opens it
 * from the given context.
 */
package com.pribevan.xsb.loginregister.activity;

import android.content.Context;
import android.content.Intent;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb.loginregister.R;

/**
 * Shows the user agreement.
 */
public class UserProtocolActivity extends BaseActivity<IBasePresenter> {

    /**
     * BaseActivity uses this layout when no _LayoutAnn class exists for this screen.
     */
    @Override
    public int layoutId() {
        return R.layout.loginregister_activity_user_protocol;
    }

    @Override
    public void initView(IBasePresenter presenter) {
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserProtocolActivity.class));
    }
}
