/*
 * Abstract Robolectric base for the flow and rule tests: each test gets a fresh AppServer on the
 * URL from resources, started before it and stopped after it. Static helpers act as a user would:
 * start or open a page, type into fields, click only enabled views, and idle or poll the main
 * looper until a condition or toast appears. Composite helpers sign in through a third-party app
 * and register a number end to end, reading codes from logged SMS.
 */
package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pribevan.appserver.AppServer;
import com.pribevan.xsb.loginregister.activity.LoginActivity;
import com.pribevan.xsb.loginregister.activity.RegisterOneActivity;
import com.pribevan.xsb.loginregister.activity.RegisterTwoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * Runs the app server stand-in and drives screens as a person would: typing, clicking and waiting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    /**
     * Set anew for each test by startServer and stopped by stopServer; a test may swap in a new
     * one.
     */
    AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer(RuntimeEnvironment.getApplication().getString(R.string.loginregister_server_url));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static String newPhone() {
        // Pads a random tail to 8 digits after 139, so 42 gives 13900000042; every result has 11
        // digits.
        return String.format("139%08d", new Random().nextInt(100000000));
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Opens the screen that the intent a page started names.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails the test when a page started a different screen than the one expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity activity) {
        // Returns and consumes the next intent the activity started, or null when it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A disabled view fails the test with its resource name instead of being clicked.
        assertTrue("disabled: " + view.getResources().getResourceEntryName(id), view.isEnabled());
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 s, idling the main looper each round so replies posted
        // from other threads get handled; a timeout reports the latest toast.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            idle();
            Thread.sleep(20);
        }
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The code in the last SMS that an account SDK stand-in logged for the number.
     */
    static String sms(String tag, String phone) {
        // Scans newest first, so the last code sent to the number wins; no matching entry fails
        // the test.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        String prefix = "SMS to " + phone + ": ";
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).msg.startsWith(prefix)) {
                return logs.get(i).msg.substring(prefix.length());
            }
        }
        throw new AssertionError("no SMS to " + phone);
    }

    static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registering a package makes it look installed to pages that query the package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Signs in with WeChat on LoginActivity; a new WeChat account has no number, so the page opens
     * the bind-phone screen: its intent is returned.
     */
    static Intent signInWithWeChat() throws InterruptedException {
        // The app must look installed for the login page to show its icon.
        installApp("com.tencent.mm");
        LoginActivity page = start(LoginActivity.class);
        click(page, R.id.iv_wechat);
        // Success shows as the login page finishing with RESULT_OK after starting the bind page,
        // whose intent next returns.
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        return next(page);
    }

    /**
     * Registers the number from RegisterOneActivity on: the next page, the SDK's code, the password.
     */
    static RegisterTwoActivity register(String phone, String password) throws InterruptedException {
        RegisterOneActivity first = start(RegisterOneActivity.class);
        type(first, R.id.et_name, phone);
        click(first, R.id.btn_register);
        // RegisterOneActivity must start RegisterTwoActivity; the code is read from the WoaSdk log
        // only after it was requested.
        RegisterTwoActivity page = open(RegisterTwoActivity.class, next(first));
        type(page, R.id.et_pwd, password);
        click(page, R.id.btn_get_code);
        type(page, R.id.et_validate_code, sms("WoaSdk", phone));
        click(page, R.id.btn_register);
        waitFor(page::isFinishing);
        return page;
    }
}
