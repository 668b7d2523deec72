/*
 * Ends a scale gesture inside a trace section. It turns scaling off, which notifies the callback
 * only if scaling was on, clears the pending reset and sets currentScale back to 1.
 */
package app.ui;

public final class ScaleResetRunnable implements Runnable {
    public final ScaleGestureHandler handler;

    public ScaleResetRunnable(ScaleGestureHandler scaleGestureHandler) {
        this.handler = scaleGestureHandler;
    }

    @Override
    public final void run() {
        TraceLogger.begin("CustomScaleGestureHandler@2348.handleScaleGesture$1");
        try {
            this.handler.setScaling(false);
            this.handler.isResetPending = false;
            this.handler.currentScale = 1.0f;
        } catch (Throwable e) {
            // A throwable is rethrown only when ExceptionGuard.handle does not handle it.
            if (!ExceptionGuard.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("CustomScaleGestureHandler@2348.handleScaleGesture$1");
    }
}
