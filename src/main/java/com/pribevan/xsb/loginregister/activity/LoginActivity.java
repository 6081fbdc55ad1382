/*
 * Login screen that offers phone-and-password login and third-party login through WeChat, QQ or
 * Weibo. Each third-party icon is shown only if that app is installed. It also links to
 * registration, password reset and the OA login screen. A LoginBroadcast receiver finishes this
 * page with RESULT_OK when another page sends the broadcast. A third-party result arrives in the
 * MvpNetResult handlers with no request code, and a phone login result arrives with request code
 * 1. Both success paths hand the LoginResponse to the presenter and then report a statistics
 * event. mPlatformType links the chosen platform to the later third-party statistics call.
 */
package com.pribevan.xsb.loginregister.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.d.ToastUtils;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.xsb.loginregister.c.AppUtils;
import com.pribevan.xsb.loginregister.c.KeyboardUtils;
import com.pribevan.xsb.loginregister.c.LoginBroadcast;
import com.pribevan.xsb.loginregister.presenter.LoginPresenter;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb.loginregister.view.LoginView;
import com.pribevan.xsb.loginregister.widget.EasyEditText;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_statistics.StatisticsEvent;
import com.pribevan.xsb_statistics.StatisticsReporter;

//登录页面
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R2.id.et_pwd)
    EasyEditText et_pwd;
    @BindView(R2.id.et_name)
    PhoneEditText et_name;
    @BindView(R2.id.btn_login)
    TextView btn_login;
    @BindView(R2.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R2.id.iv_qq)
    ImageView iv_qq;
    @BindView(R2.id.iv_weibo)
    ImageView iv_weibo;
    @BindView(R2.id.xsb_view_title)
    TitleView xsb_view_title;

    /**
     * Set in onThirdClick just before a third-party request and read by thirdPartyLoginStatistics
     * when the result arrives.
     */
    private PlatformType mPlatformType;

    @Override
    public int layoutId() {
        return R.layout.loginregister_activity_login;
    }

    @Override
    public void initView(final LoginPresenter presenter) {
        //注册广播:判断是否已经有1个登陆页面存在了
        LoginBroadcast.getInstance().register(this, new LoginBroadcast.Receiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A received broadcast closes this page with RESULT_OK instead of leaving a second
                // login page open.
                setResult(RESULT_OK);
                finish();
            }
        });

        //判断微信。qq。微博是否可用
        iv_wechat.setVisibility(AppUtils.isInstalled(this, "com.tencent.mm") ? View.VISIBLE : View.GONE);
        // Each icon is hidden with GONE rather than INVISIBLE, so it takes no space when its app
        // is missing.
        iv_qq.setVisibility(AppUtils.isInstalled(this, "com.tencent.mobileqq") ? View.VISIBLE : View.GONE);
        iv_weibo.setVisibility(AppUtils.isInstalled(this, "com.sina.weibo") ? View.VISIBLE : View.GONE);

        xsb_view_title.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view, int position) {
                Log.e("LoginActivity","onLeftClick");
                // Closes any OALoginActivity first, then finishes this page 500 ms later through a
                // runnable posted on the title view.
                AppManager.getAppManager().finishActivity(OALoginActivity.class);
                xsb_view_title.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },500);

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMengTools sees every result first for third-party sign-in. A result with request code
        // 1000 and RESULT_OK then also closes this page with RESULT_OK.
        UMengTools.onActivityResult(this, requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // UMeng resources are released before the base teardown, and the broadcast receiver is
        // unregistered after it.
        UMengTools.release(this);
        super.onDestroy();
        LoginBroadcast.getInstance().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // KeyboardUtils.hideOnTouchOutside sees every touch before normal dispatch, and the event
        // is always passed on afterwards.
        KeyboardUtils.hideOnTouchOutside(getCurrentFocus(),me, this);
        return super.dispatchTouchEvent(me);
    }

    @OnClick({R2.id.iv_wechat, R2.id.iv_qq, R2.id.iv_weibo, R2.id.tv_register, R2.id.tv_forget_pwd, R2.id.btn_login,R2.id.iv_oa})
    void onThirdClick(View v) {
        // Each third-party branch records the platform before calling the presenter, so the
        // statistics step can name it.
        if (v.getId() == R.id.iv_wechat) {
            mPlatformType = PlatformType.WEIXIN;
            presenter.thirdPartyLogin(PlatformType.WEIXIN);
        } else if (v.getId() == R.id.iv_qq) {
            mPlatformType = PlatformType.QQ;
            presenter.thirdPartyLogin(PlatformType.QQ);
        } else if (v.getId() == R.id.iv_weibo) {
            mPlatformType = PlatformType.SINA;
            presenter.thirdPartyLogin(PlatformType.SINA);
        } else if (v.getId() == R.id.tv_register) {
            RegisterOneActivity.start(this);
        } else if (v.getId() == R.id.tv_forget_pwd) {
            ForgetPwdOneActivity.start(this);
        } else if (v.getId() == R.id.btn_login) {
            // Sends the phone without spaces and the password trimmed of surrounding whitespace.
            presenter.login(et_name.getNoSpaceText(),et_pwd.getText().toString().trim());
        } else if (v.getId() == R.id.iv_oa){
            startActivity(new Intent(this,OALoginActivity.class));
        }
    }

    /**
     * 登陆成功
     *
     * @param loginResponse
     */
    private void handleLoginSuccess(LoginResponse loginResponse) {
        // Copies download_link onto the account before the account is cached.
        loginResponse.account.download_link = loginResponse.download_link;
        XSBCoreApplication.getInstance().setAccount(loginResponse.account);
        XSBCoreApplication.getInstance().setSessionId(loginResponse.session);

        disMissProgress();
        ToastUtils.showSuccess(this, "登录成功");
        XSBCoreApplication.getInstance().bindPushCliendId();
        //判断手机号码是否存在
        if (TextUtils.isEmpty(loginResponse.account.mobile)) {//如果为空
            // TextUtils.isEmpty treats both null and "" as missing, and either one opens the
            // bind-phone path.
            JumpUtils.activityJump(this, R.string.loginregister_bind_phone_path);
        }

        // Identifies the user to statistics by account id and nick name.
        StatisticsReporter.setUser(loginResponse.account.id,loginResponse.account.nick_name);

        LoginBroadcast.getInstance().send(this);//发送广播，告诉其他已经存在的登陆页面关掉
    }

    /**
     * 统一的登录成功提示
     */
    public void loginSuccessUi(){
        // Same dismiss-and-toast pair as in handleLoginSuccess, offered without the account
        // handling.
        disMissProgress();
        ToastUtils.showSuccess(this, "登录成功");
    }

    /**
     * No netRequestCode is given, which keeps this handler apart from the phone login handlers
     * that use code 1.
     */
    @MvpNetResult()
    public void onThirdPartyLoginSuccess(LoginResponse loginResponse) {
        presenter.loginSuccess(loginResponse);

        // The event is built from mPlatformType as it stands when the result arrives.
        thirdPartyLoginStatistics(loginResponse.account.id);
    }

    @MvpNetResult(isSuccess = false)
    public void onThirdPartyLoginFail(String msg, int errorCode) {
        disMissProgress();
        ToastUtils.showError(this, msg);
    }

    /**
     * 手机号密码登陆
     */
    @MvpNetResult(netRequestCode = 1)
    public void onZBLoginSuccess(LoginResponse loginResponse) {
        presenter.loginSuccess(loginResponse);

        // Reads et_name again when the result arrives, so the reported mobile is the field's
        // current text.
        ZBLoginStatistics(loginResponse.account.id);
    }

    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    public void onZBLoginFail(String msg, int errorCode) {
        disMissProgress();
        ToastUtils.showError(this, msg);
    }

    private void thirdPartyLoginStatistics(String userId){
        // The event title is the platform name followed by a fixed suffix.
        StatisticsEvent baseStatistics = StatisticsEvent.create(mPlatformType.getName()+"-登陆点击","A0001","Login","登录页");
        baseStatistics.put("userID",userId)
                .put("loginType",mPlatformType.getName());
        StatisticsReporter.report(baseStatistics);
    }

    private void ZBLoginStatistics(String userId){
        StatisticsEvent baseStatistics = StatisticsEvent.create("浙报通行证→手机号密码登录成功","A0001","Login","主登录页");
        baseStatistics.put("userID",userId)
                .put("mobilePhone",et_name.getNoSpaceText())
                .put("loginType","手机号");
        StatisticsReporter.report(baseStatistics);
    }
}
