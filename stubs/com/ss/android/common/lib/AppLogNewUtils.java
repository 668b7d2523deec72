package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stands for the maker's event-log SDK (a stub: no log server here). An event goes to the
 * device log under the tag "AppLog".
 */
public final class AppLogNewUtils {
    private AppLogNewUtils() {
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", event + " " + params);
    }
}
