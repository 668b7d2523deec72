/*
 * Runnable that starts the target's scroll animation with the stored distance inside a trace
 * section. Throwables that ExceptionFilter approves are dropped; others are rethrown.
 */
package app.ui;

public final class ScrollByPropertyRunnable implements Runnable {
    public final float distance;
    public final SurpriseCouponPopCardView target;

    public ScrollByPropertyRunnable(SurpriseCouponPopCardView surpriseCouponPopCardView, float f) {
        this.target = surpriseCouponPopCardView;
        this.distance = f;
    }

    @Override
    public final void run() {
        String name = "SurpriseCouponPopCardView@7bf6.scrollByProperty$1$2";
        TraceLogger.begin(name);
        try {
            this.target.runScrollAnimation(this.distance);
        } catch (Throwable th) {
            // A swallowed throwable falls through, so the trace section still ends.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end(name);
    }
}
