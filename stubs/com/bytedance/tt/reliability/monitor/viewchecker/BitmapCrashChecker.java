package com.bytedance.tt.reliability.monitor.viewchecker;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stands for the maker's view checker (a stub: the reliability monitor is not served). It notes
 * where a bitmap was recycled, to name the place if the bitmap is drawn later; here nothing is
 * noted.
 */
public final class BitmapCrashChecker {
    private BitmapCrashChecker() {
    }

    public static void recordBitmapRecyclePoint(Bitmap bitmap) {
    }

    /** Looks at a draw failure of the view for a recycled bitmap; here nothing is noted. */
    public static void doCheck(RuntimeException e, View view) {
    }
}
