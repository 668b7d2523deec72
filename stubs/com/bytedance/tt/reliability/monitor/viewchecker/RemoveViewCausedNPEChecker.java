package com.bytedance.tt.reliability.monitor.viewchecker;

import android.view.View;

/**
 * Stands for the maker's view checker (a stub: the reliability monitor is not served). It notes
 * where a view was removed from its parent, to name the place if a later draw of the parent fails
 * on it; here nothing is noted.
 */
public final class RemoveViewCausedNPEChecker {
    private RemoveViewCausedNPEChecker() {
    }

    public static void recordViewRemovedPoint(View parent, View child) {
    }
}
