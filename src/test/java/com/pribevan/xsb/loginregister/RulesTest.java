/*
 * Robolectric tests, on the Screens harness and its per-test server, for the validation rules, the
 * refusal toasts, the two custom widgets, how server refusals and transport failures reach a page,
 * closing pages and account storage. Refusal tests type into real pages, click and wait until the
 * latest toast equals the expected text exactly, so changed message text breaks them.
 */
package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pribevan.mvp.utils.AppManager;
import com.pribevan.xsb.loginregister.activity.BindPhoneActivity;
import com.pribevan.xsb.loginregister.activity.ForgetPwdTwoActivity;
import com.pribevan.xsb.loginregister.activity.LoginActivity;
import com.pribevan.xsb.loginregister.activity.OALoginActivity;
import com.pribevan.xsb.loginregister.activity.RegisterOneActivity;
import com.pribevan.xsb.loginregister.activity.RegisterTwoActivity;
import com.pribevan.xsb.loginregister.c.LoginBroadcast;
import com.pribevan.xsb.loginregister.c.ValidateUtils;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The rules, refusals and error paths that the user flows rest on.
 */
public class RulesTest extends Screens {

    /**
     * click asserts the view is enabled and idles; the toast wait then polls up to 10 s, covering
     * replies that arrive on another thread.
     */
    private static void clickForToast(Activity page, int id, String toast) throws InterruptedException {
        click(page, id);
        waitForToast(toast);
    }

    /**
     * Gives the page its number under phoneNumber, as the previous page would; open checks that
     * the intent names the same class.
     */
    private static <T extends Activity> T withPhone(Class<T> screen, String phone) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("phoneNumber", phone));
    }

    @Test
    public void phoneAndPasswordRules() {
        assertTrue(ValidateUtils.isPhoneValid("13800138000"));
        // Each refused number differs from the accepted one in a single way: ten digits, a leading
        // 2, twelve digits.
        assertFalse(ValidateUtils.isPhoneValid("1380013800"));
        assertFalse(ValidateUtils.isPhoneValid("23800138000"));
        assertFalse(ValidateUtils.isPhoneValid("138001380001"));
        assertTrue(ValidateUtils.hasSpecialChar("abc12#"));
        assertFalse(ValidateUtils.hasSpecialChar("abc123"));
        // Lengths 6 and 15 pass, 5 and 16 fail, and all letters or all digits fail.
        assertTrue(ValidateUtils.isPasswordValid("abc123"));
        assertTrue(ValidateUtils.isPasswordValid("abcdefghij12345"));
        assertFalse(ValidateUtils.isPasswordValid("abc12"));
        assertFalse(ValidateUtils.isPasswordValid("abcdefghij123456"));
        assertFalse(ValidateUtils.isPasswordValid("abcdef"));
        assertFalse(ValidateUtils.isPasswordValid("123456"));
    }

    @Test
    public void phoneFieldGroupsTheNumberAndCodeButtonCountsDown() {
        BindPhoneActivity page = start(BindPhoneActivity.class);
        PhoneEditText phone = page.findViewById(R.id.et_phone);
        CountDownButton button = page.findViewById(R.id.mCodeCountDownButton);
        // Seven characters get one space, since group inserts at 7 only past length 7, and a short
        // number leaves the button disabled.
        phone.setText("1380013");
        assertEquals("138 0013", phone.getText().toString());
        assertFalse(button.isEnabled());
        phone.setText("13800138000");
        assertEquals("138 0013 8000", phone.getText().toString());
        assertEquals("13800138000", phone.getNoSpaceText());
        assertTrue(button.isEnabled());
        button.startCountDown();
        // The first tick has 60000 ms left: (60000 + 999) / 1000 = 60.
        idle();
        assertFalse(button.isEnabled());
        assertEquals("60s", button.getText().toString());
        // timer is set, so this only records the flag and the button stays disabled.
        button.setEnableCountDown(true);
        assertFalse(button.isEnabled());
        // Past 60 s onFinish restores the label saved at start and applies the recorded flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void serverResultsReachTheMethodOfTheirCodeAndOutcome() throws Exception {
        BindPhoneActivity page = open(BindPhoneActivity.class, signInWithWeChat());
        String phone = newPhone();
        type(page, R.id.et_phone, phone);
        click(page, R.id.mCodeCountDownButton);
        TextView button = page.findViewById(R.id.mCodeCountDownButton);
        // The seconds label shows the countdown has started before the sent code is read.
        waitFor(() -> button.getText().toString().endsWith("s"));
        // One extra digit makes the code wrong, so the server refuses it and the page shows that
        // refusal's toast.
        type(page, R.id.et_validate_code, server.codeSentTo(phone) + "0");
        clickForToast(page, R.id.btn_bind, "验证码错误");
        // With the server down the request fails in transport instead; the page must toast that
        // failure and stay open.
        server.stop();
        click(page, R.id.btn_bind);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("网络请求失败"));
        assertFalse(page.isFinishing());
        // A running server again, for stopServer after the test.
        server = new com.pribevan.appserver.AppServer(page.getString(R.string.loginregister_server_url));
    }

    @Test
    public void loginPagesRefuseBadInput() throws Exception {
        String phone = newPhone();
        register(phone, "abc123");
        LoginActivity page = start(LoginActivity.class);
        // Checks go in order: empty number, empty password, the server's refusal of a wrong
        // password for a registered number, then the phone rule.
        clickForToast(page, R.id.btn_login, "请输入手机号");
        type(page, R.id.et_name, phone);
        clickForToast(page, R.id.btn_login, "请输入密码");
        type(page, R.id.et_pwd, "wrong1");
        clickForToast(page, R.id.btn_login, "密码错误");
        type(page, R.id.et_name, "2380013800");
        clickForToast(page, R.id.btn_login, "手机号不合规");
        // Here an invalid number without a password gets the password toast, so this page checks
        // the password first.
        OALoginActivity oa = start(OALoginActivity.class);
        type(oa, R.id.et_name, "2380013800");
        clickForToast(oa, R.id.btn_login, "请输入密码");
        type(oa, R.id.et_pwd, "secret");
        clickForToast(oa, R.id.btn_login, "手机号不合规");
        assertFalse(page.isFinishing() || oa.isFinishing());
    }

    @Test
    public void registrationRefusesBadInput() throws Exception {
        RegisterOneActivity first = start(RegisterOneActivity.class);
        clickForToast(first, R.id.btn_register, "请输入手机号码");
        type(first, R.id.et_name, "2380013800");
        clickForToast(first, R.id.btn_register, "手机号不合规");
        String phone = newPhone();
        RegisterTwoActivity page = withPhone(RegisterTwoActivity.class, phone);
        type(page, R.id.et_validate_code, "123456");
        type(page, R.id.et_pwd, "abc12#");
        // Registering is refused before any code request, even with a code typed in.
        clickForToast(page, R.id.btn_register, "请先获取验证码，再进行注册");
        // After the request, abc12# hits the special-character check and abcdef, all letters, the
        // 6-15 mix rule.
        click(page, R.id.btn_get_code);
        clickForToast(page, R.id.btn_register, "密码不能包含特殊字符");
        type(page, R.id.et_pwd, "abcdef");
        clickForToast(page, R.id.btn_register, "密码须为6-15位数字字母组合");
        // Once registered, the number is refused at the code request itself.
        register(phone, "abc123");
        RegisterTwoActivity again = withPhone(RegisterTwoActivity.class, phone);
        type(again, R.id.et_pwd, "abc123");
        clickForToast(again, R.id.btn_get_code, "该手机号已注册，请直接登录");
    }

    @Test
    public void passwordResetRefusesBadInput() throws Exception {
        // For an unregistered number the reset is refused before a code request, and the request
        // itself is refused.
        ForgetPwdTwoActivity unknown = withPhone(ForgetPwdTwoActivity.class, newPhone());
        type(unknown, R.id.et_validate_code, "123456");
        type(unknown, R.id.et_pwd, "xyz789");
        clickForToast(unknown, R.id.btn_ok, "请先获取验证码，再进行修改密码");
        clickForToast(unknown, R.id.mCodeCountDownButton, "该手机号未注册");
        String phone = newPhone();
        register(phone, "abc123");
        ForgetPwdTwoActivity page = withPhone(ForgetPwdTwoActivity.class, phone);
        type(page, R.id.et_pwd, "xyz789");
        click(page, R.id.mCodeCountDownButton);
        type(page, R.id.et_validate_code, sms("Passport", phone) + "0");
        clickForToast(page, R.id.btn_ok, "验证码错误");
    }

    @Test
    public void bindPhoneRefusesBadInput() throws Exception {
        BindPhoneActivity page = start(BindPhoneActivity.class);
        clickForToast(page, R.id.btn_bind, "请输入手机号");
        // An 11-digit number starting with 2 gets past the empty checks; click asserts enabled, so
        // it also enables the code button, whose click applies the phone rule.
        type(page, R.id.et_phone, "23800138000");
        clickForToast(page, R.id.btn_bind, "请输入验证码");
        type(page, R.id.et_validate_code, "123456");
        clickForToast(page, R.id.btn_bind, "请检查你的手机号");
        clickForToast(page, R.id.mCodeCountDownButton, "手机号不合规");
    }

    @Test
    public void loginBroadcastAndAppManagerCloseOpenPages() {
        LoginActivity login = start(LoginActivity.class);
        OALoginActivity oa = start(OALoginActivity.class);
        OALoginActivity otherOa = start(OALoginActivity.class);
        // finishActivity by class is expected to finish both OA pages and spare the login page.
        AppManager.getAppManager().finishActivity(OALoginActivity.class);
        assertTrue(oa.isFinishing() && otherOa.isFinishing());
        assertFalse(login.isFinishing());
        LoginActivity other = start(LoginActivity.class);
        // The broadcast from one login page must finish it and the other, which ends with
        // RESULT_OK.
        LoginBroadcast.getInstance().send(login);
        assertTrue(login.isFinishing() && other.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
    }

    @Test
    public void storedAccountSurvivesANewApplication() throws Exception {
        Account account = new Account();
        account.id = "7";
        account.mobile = "13800138000";
        XSBCoreApplication.getInstance().setAccount(account);
        // attachBaseContext is protected, so reflection gives the fresh instance a base context;
        // onCreate then makes it the one getInstance returns, with no cached account.
        XSBCoreApplication application = new XSBCoreApplication();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(application, RuntimeEnvironment.getApplication().getBaseContext());
        application.onCreate();
        // The number can only come from the preferences that setAccount wrote.
        assertEquals("13800138000", XSBCoreApplication.getInstance().getAccount().mobile);
    }
}
