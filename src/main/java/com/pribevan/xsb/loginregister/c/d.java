package com.pribevan.xsb.loginregister.c;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The "a login finished" broadcast between the open login pages.
 */
public class d {
    public static final String ACTION = "com.pribevan.xsb.loginregister.LOGIN_FINISHED";
    private static final d INSTANCE = new d();
    private final Map<Context, a_2> receivers = new LinkedHashMap<>();

    public static d a() {
        return INSTANCE;
    }

    public void a(Context context, a_2 receiver) {
        receivers.put(context, receiver);
    }

    public void a(Context context) {
        receivers.remove(context);
    }

    /**
     * Sends to every registered page, the sender's own too.
     */
    public void b(Context context) {
        Intent intent = new Intent(ACTION);
        for (a_2 receiver : new ArrayList<>(receivers.values())) {
            receiver.a(context, intent);
        }
    }

    public interface a_2 {
        void a(Context context, Intent intent);
    }
}
