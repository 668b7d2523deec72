/*
 * Does what the primary first-frame task does, starting TaskScheduler, but under its own trace
 * label so the two runs can be told apart.
 */
package app.ui;

public final class SecondaryFirstFrameDelayTask implements Runnable {
    public static final SecondaryFirstFrameDelayTask INSTANCE;

    static {
        SecondaryFirstFrameDelayTask secondaryFirstFrameDelayTask = new SecondaryFirstFrameDelayTask();
        INSTANCE = secondaryFirstFrameDelayTask;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ColdBootBiz@feef.doOnRenderFirstFrameDelay2$2");
        try {
            TaskScheduler.start();
        } catch (Throwable th2) {
            if (!ExceptionFilter.isHandled(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("ColdBootBiz@feef.doOnRenderFirstFrameDelay2$2");
    }
}
