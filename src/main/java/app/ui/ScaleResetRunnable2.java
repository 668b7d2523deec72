/*
 * Does the same reset as ScaleResetRunnable under a different trace label: scaling off, pending
 * reset cleared, currentScale back to 1.
 */
package app.ui;

public final class ScaleResetRunnable2 implements Runnable {
    public final ScaleGestureHandler handler;

    public ScaleResetRunnable2(ScaleGestureHandler scaleGestureHandler) {
        this.handler = scaleGestureHandler;
    }

    @Override
    public final void run() {
        TraceLogger.begin("CustomScaleGestureHandler@2348.handleScaleGesture$2");
        try {
            this.handler.setScaling(false);
            this.handler.isResetPending = false;
            this.handler.currentScale = 1.0f;
        } catch (Throwable e) {
            // Throwables that ExceptionGuard.handle leaves unhandled are rethrown.
            if (!ExceptionGuard.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("CustomScaleGestureHandler@2348.handleScaleGesture$2");
    }
}
