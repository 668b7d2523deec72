/*
 * Router result callback for a ScanPresenter. Open and empty results go to OpenResultHelper. A
 * success records a ScanSuccessEvent and reports the performance event. The remaining callbacks do
 * nothing.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OpenResultCallback;

/**
 * ScanRouteCallback - Router callback that records the scan success event.
 */
public final class ScanRouteCallback implements OpenResultCallback {
    public final ScanPresenter activity;

    public ScanRouteCallback(ScanPresenter activity) { this.activity = activity; }

    @Override
    public void onOpen(Intent info) {
        OpenResultHelper.onOpen(this, info);
    }

    @Override
    public void onEmpty() {
        OpenResultHelper.onEmpty(this);
    }

    @Override
    public void onSuccess(Intent data) {
        // Assumes the presenter's statsListener is a ScanTracker; the tracker's activity supplies
        // the event reporter.
        ScanTracker w = (ScanTracker) activity.statsListener;
        // The event carries neither an exit reason nor a success flag, and it is added before
        // report is called with the success key.
        w.activity.eventReporter.addEvent(new ScanSuccessEvent(null, null));
        w.activity.eventReporter.report("scan_qrcode_success_with_performance_time");
    }

    // ── OpenResultCallback stubs ──────────────────────────────────────────────
    @Override public void onIntercept(String reason) {}
    @Override public void onFail(String scene, String reason) {}
    @Override public void onMatched(String host) {}
    @Override public void onMissed(String url) {}
    @Override public void onActionResult(Object result) {}
}
