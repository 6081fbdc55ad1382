package com.pribevan.xsb_statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Reports statistics events and the signed-in user to the analytics SDK.
 */
public class StatisticsReporter {
    public static void report(StatisticsEvent event) {
        SensorsDataAPI.sharedInstance().track(event.name, new JSONObject(event.properties));
    }

    public static void setUser(String userId, String nickName) {
        SensorsDataAPI.sharedInstance().login(userId);
    }
}
