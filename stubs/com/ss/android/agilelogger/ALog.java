package com.ss.android.agilelogger;

import android.util.Log;

/**
 * Stands for the maker's ALog file logger (a stub): lines go to the device log. The long name is
 * the error-level entry that the app's calls go through.
 */
public final class ALog {
    private ALog() {
    }

    public static void com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
