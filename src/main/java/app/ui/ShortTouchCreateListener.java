/*
 * Load callback tied to a created short-touch view that stores the load outcome in the owner's
 * ShortTouchReport. It sets lynxFailed to 1 on failure and stores lynxLoadTime on success. Timing
 * starts at construction and restarts at each onLoadStart.
 */
package app.ui;

import com.bytedance.android.livesdk.shorttouch.service.ShortTouchService$simpleCreateView$1;

public final class ShortTouchCreateListener implements CardLoadCallback {
    public final ShortTouchService$simpleCreateView$1 owner;
    public long startTimeMillis;

    public ShortTouchCreateListener(ShortTouchService$simpleCreateView$1 shortTouchService$simpleCreateView$1) {
        this.owner = shortTouchService$simpleCreateView$1;
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final void onLoadFailed(String str) {
        ShortTouchService$simpleCreateView$1 shortTouchService$simpleCreateView$1 = this.owner;
        // Throws NullPointerException if owner is null. The key is then built with
        // ReportKeyHelper, not the ReportKeyFactory the card items use.
        shortTouchService$simpleCreateView$1.getClass();
        ShortTouchReport shortTouchReport = ShortTouchReporter.getReport(ReportKeyHelper.createKey(shortTouchService$simpleCreateView$1));
        if (shortTouchReport != null) {
            shortTouchReport.lynxFailed = 1;
        }
    }

    @Override
    public final void onLoadStart() {
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final void onLoadSuccess() {
        ShortTouchService$simpleCreateView$1 shortTouchService$simpleCreateView$1 = this.owner;
        shortTouchService$simpleCreateView$1.getClass();
        ShortTouchReport shortTouchReport = ShortTouchReporter.getReport(ReportKeyHelper.createKey(shortTouchService$simpleCreateView$1));
        if (shortTouchReport != null) {
            // Example: a timer set at 7000 and success at 7420 store 420. If no report exists for
            // the key, nothing is written.
            shortTouchReport.lynxLoadTime = System.currentTimeMillis() - this.startTimeMillis;
        }
    }
}
