/*
 * Shared countdown runnable that, when it fires, handles ShareGuideFilter's pending callback. If
 * one exists, it cancels any queued countdown, clears the current target and params, and then
 * calls the callback, all between trace begin and end markers.
 */
package app.ui;

public final class ShareGuideCountDownRunnable implements Runnable {
    public static final ShareGuideCountDownRunnable INSTANCE = new ShareGuideCountDownRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("ShareGuideHelper@3518.countDownRunnable$1");
        try {
            Callable0 stateCallback = ShareGuideFilter.pendingCallback;
            if (stateCallback != null) {
                ShareGuideFilter.INSTANCE.getClass();
                // Removes any still-queued run of the countdown runnable from the handler before
                // the callback runs.
                ShareGuideFilter.handler.removeCallbacks(ShareGuideFilter.countDownRunnable);

                // Target and params are cleared before the callback, so the callback sees them
                // already reset.
                ShareGuideFilter.currentTarget = null;
                ShareGuideFilter.currentParams = null;

                stateCallback.call();
            }
        } catch (Throwable e) {
            // Ignorable throwables are swallowed; any other is rethrown, which skips
            // TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ShareGuideHelper@3518.countDownRunnable$1");
    }
}
