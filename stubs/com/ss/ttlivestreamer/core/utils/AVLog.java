package com.ss.ttlivestreamer.core.utils;

import android.util.Log;

/**
 * Stands for the live streaming engine's log (a stub: the engine is not served): writes its error
 * lines to the Android log.
 */
public final class AVLog {
    private AVLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    /** An error line that the engine also keeps in its own log file; here it goes to the log. */
    public static void ioe(String tag, String message) {
        Log.e(tag, message);
    }
}
