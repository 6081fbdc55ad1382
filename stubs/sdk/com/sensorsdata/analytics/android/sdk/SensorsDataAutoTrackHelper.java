// Stand-in for the Sensors Data analytics SDK: view clicks are only logged.
package com.sensorsdata.analytics.android.sdk;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;

public class SensorsDataAutoTrackHelper {

    private static final String TAG = "SensorsDataAutoTrack";

    private SensorsDataAutoTrackHelper() {
    }

    /**
     * This only logs the click, where the Sensors Data SDK records an $AppClick event.
     */
    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        String name = "no_id";
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                name = "0x" + Integer.toHexString(view.getId());
            }
        }
        Log.i(TAG, "click " + name);
    }
}
