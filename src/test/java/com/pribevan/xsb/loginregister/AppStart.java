/*
 * Robolectric test that resolves this package's launch intent, builds that activity through setup
 * so it is created, started and resumed, then draws its decor view into an ARGB_8888 bitmap of the
 * view's size and compresses it as PNG at quality 100. The server runs only while the test does:
 * finally stops it even when launching or writing fails.
 */
package com.pribevan.xsb.loginregister;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pribevan.appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: runs the app server stand-in, opens the manifest's launcher activity and saves its
 * first screen to target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppServer server = new AppServer(context.getString(R.string.loginregister_server_url));
        try {
            // The intent names the class only as a string, so Class.forName and asSubclass turn it
            // into the activity type that buildActivity takes.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File("target/screens/start.png");
            // Creates target/screens on a first run; opening the output stream would fail without
            // it.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("start screen: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
