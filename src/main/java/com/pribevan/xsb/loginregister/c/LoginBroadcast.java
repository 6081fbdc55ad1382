/*
 * Passes a login-finished intent to receivers held in-process, keyed by their context, without
 * going through the system broadcast mechanism.
 */
package com.pribevan.xsb.loginregister.c;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The "a login finished" broadcast between the open login pages.
 */
public class LoginBroadcast {
    public static final String ACTION = "com.pribevan.xsb.loginregister.LOGIN_FINISHED";
    private static final LoginBroadcast INSTANCE = new LoginBroadcast();
    /**
     * Keyed by context, so registering again for a context replaces its receiver; insertion order
     * decides delivery order.
     */
    private final Map<Context, Receiver> receivers = new LinkedHashMap<>();

    public static LoginBroadcast getInstance() {
        return INSTANCE;
    }

    public void register(Context context, Receiver receiver) {
        receivers.put(context, receiver);
    }

    public void unregister(Context context) {
        receivers.remove(context);
    }

    /**
     * Sends to every registered page, the sender's own too.
     */
    public void send(Context context) {
        // Every receiver gets the sender's context and the same intent.
        Intent intent = new Intent(ACTION);
        // Iterates over a copy, so a receiver may unregister itself during delivery.
        for (Receiver receiver : new ArrayList<>(receivers.values())) {
            receiver.onReceive(context, intent);
        }
    }

    public interface Receiver {
        void onReceive(Context context, Intent intent);
    }
}
