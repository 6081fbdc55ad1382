/*
 * Robolectric tests on the Screens harness that walk user flows through real pages against the
 * per-test server: launch, password, third-party and OA sign-in, registration, password reset,
 * phone binding, the user agreement, the test screens and closing the login page. Success is
 * checked by the page finishing with RESULT_OK, by the latest toast and by the account stored in
 * XSBCoreApplication.
 */
package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.xsb.loginregister.activity.BindPhoneActivity;
import com.pribevan.xsb.loginregister.activity.ForgetPwdOneActivity;
import com.pribevan.xsb.loginregister.activity.ForgetPwdTwoActivity;
import com.pribevan.xsb.loginregister.activity.LoginActivity;
import com.pribevan.xsb.loginregister.activity.OALoginActivity;
import com.pribevan.xsb.loginregister.activity.RegisterOneActivity;
import com.pribevan.xsb.loginregister.activity.RegisterTwoActivity;
import com.pribevan.xsb.loginregister.activity.TestActivity;
import com.pribevan.xsb.loginregister.activity.TestActivityTwo;
import com.pribevan.xsb.loginregister.activity.UserProtocolActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * One test for each user flow of the module, from the screen where the flow starts.
 */
public class UserFlowsTest extends Screens {

    /**
     * A successful sign-in shows as the page finishing, which is what this waits for.
     */
    private static LoginActivity login(String phone, String password) throws InterruptedException {
        LoginActivity page = start(LoginActivity.class);
        type(page, R.id.et_name, phone);
        type(page, R.id.et_pwd, password);
        click(page, R.id.btn_login);
        waitFor(page::isFinishing);
        return page;
    }

    private static Account account() {
        return XSBCoreApplication.getInstance().getAccount();
    }

    @Test
    public void startOpensTheLoginScreenWithIconsOfInstalledApps() {
        Context context = RuntimeEnvironment.getApplication();
        // open asserts that the launcher intent names LoginActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Only this package is installed, so only its icon may be visible and the other two must
        // be gone.
        installApp("com.tencent.mm");
        LoginActivity page = open(LoginActivity.class, launch);
        assertEquals(View.VISIBLE, page.findViewById(R.id.et_name).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_wechat).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_qq).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_weibo).getVisibility());
    }

    @Test
    public void phoneAndPasswordLoginStoresTheAccountAndCloses() throws Exception {
        String phone = newPhone();
        register(phone, "abc123");
        // Clearing the account registration stored makes the later number prove that sign-in
        // itself saved it.
        XSBCoreApplication.getInstance().setAccount(null);
        LoginActivity page = login(phone, "abc123");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, account().mobile);
        assertTrue(XSBCoreApplication.getInstance().getSessionId() != null);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // No next screen: an account that already has a number goes nowhere after sign-in.
        assertNull(next(page));
    }

    @Test
    public void thirdPartyLoginSendsANumberlessAccountToBindPhone() throws Exception {
        open(BindPhoneActivity.class, signInWithWeChat());
        assertNull(account().mobile);
    }

    @Test
    public void oaLoginStoresTheAccountAndCloses() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The OA icon opens the OA page; its success must also finish the login page underneath.
        click(login, R.id.iv_oa);
        OALoginActivity page = open(OALoginActivity.class, next(login));
        String phone = newPhone();
        type(page, R.id.et_name, phone);
        type(page, R.id.et_pwd, "oa-password");
        click(page, R.id.btn_login);
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(phone, account().mobile);
        // Proves the OA success closed the login page too.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registrationStoresTheNewAccountAndCloses() throws Exception {
        String phone = newPhone();
        RegisterTwoActivity page = register(phone, "abc123");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(phone, account().mobile);
    }

    @Test
    public void passwordResetLetsTheNewPasswordSignIn() throws Exception {
        String phone = newPhone();
        register(phone, "abc123");
        ForgetPwdOneActivity first = start(ForgetPwdOneActivity.class);
        type(first, R.id.et_name, phone);
        click(first, R.id.btn_next);
        ForgetPwdTwoActivity page = open(ForgetPwdTwoActivity.class, next(first));
        type(page, R.id.et_pwd, "xyz789");
        click(page, R.id.mCodeCountDownButton);
        // The reset code is read from the log under the Passport tag.
        type(page, R.id.et_validate_code, sms("Passport", phone));
        click(page, R.id.btn_ok);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // After the reset the page starts the login page, and signing in with the new password
        // proves the change.
        open(LoginActivity.class, next(page));
        login(phone, "xyz789");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindPhoneGivesTheAccountItsNumber() throws Exception {
        BindPhoneActivity page = open(BindPhoneActivity.class, signInWithWeChat());
        String phone = newPhone();
        type(page, R.id.et_phone, phone);
        click(page, R.id.mCodeCountDownButton);
        // The code request completes off the main thread, so the test waits until the server holds
        // a code for the number.
        waitFor(() -> server.codeSentTo(phone) != null);
        type(page, R.id.et_validate_code, server.codeSentTo(phone));
        click(page, R.id.btn_bind);
        waitFor(page::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(phone, account().mobile);
    }

    @Test
    public void userAgreementOpensFromBothRegisterPages() {
        RegisterOneActivity first = start(RegisterOneActivity.class);
        // Both register pages use the same id for the agreement link.
        click(first, R.id.tv_user_protocol_2);
        UserProtocolActivity page = open(UserProtocolActivity.class, next(first));
        assertEquals(page.getString(R.string.loginregister_user_protocol),
                ((TextView) page.findViewById(R.id.tv_user_protocol)).getText().toString());
        RegisterTwoActivity second = start(RegisterTwoActivity.class);
        click(second, R.id.tv_user_protocol_2);
        open(UserProtocolActivity.class, next(second));
    }

    @Test
    public void testScreensJumpAndReturnOk() {
        TestActivity first = start(TestActivity.class);
        click(first, R.id.jump);
        TestActivityTwo second = open(TestActivityTwo.class, next(first));
        click(second, R.id.jump);
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
    }

    @Test
    public void closingTheLoginPageClosesTheOaPageFirst() {
        OALoginActivity oa = start(OALoginActivity.class);
        LoginActivity page = start(LoginActivity.class);
        TitleView title = page.findViewById(R.id.xsb_view_title);
        // Clicks the first child of the login page's title view.
        title.getChildAt(0).performClick();
        assertTrue(oa.isFinishing());
        assertFalse(page.isFinishing());
        // The OA page finishes at once but the login page only within 500 ms of looper time, so
        // its own finish is posted with a delay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(page.isFinishing());
    }
}
