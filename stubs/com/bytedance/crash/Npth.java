package com.bytedance.crash;

import android.util.Log;

import java.util.Map;

/**
 * Stands for the crash reporting SDK (a stub: the SDK is not served). A business exception that
 * the code reports goes to the log, with its type, message and extras.
 */
public final class Npth {
    private static final String TAG = "Npth";

    private Npth() {
    }

    public static void reportBizException(String type, Throwable throwable, String message, Map<String, String> tags,
            Map<String, String> extras, boolean sync) {
        Log.w(TAG, type + ": " + message + (extras != null ? " " + extras : ""), throwable);
    }
}
