/*
 * A Runnable that PreviewPerfMonitor posts to the monitor thread; it stops the graphics monitor if
 * it is running, between trace begin and end markers.
 */
package app.ui;

import com.bytedance.common.graphics.GraphicsMonitor;

public final class StopGraphicsMonitorTask implements Runnable {
    public static final StopGraphicsMonitorTask INSTANCE = new StopGraphicsMonitorTask();

    @Override
    public final void run() {
        TraceLogger.begin("LivePreviewPerformanceMonitor@7c3c.stopGraphicsMonitor$1");

        try {
            if (GraphicsMonitor.isStart()) {
                GraphicsMonitor.stop();
                Logger26.logInfo("LivePreviewPerfMonitor", "stopGraphicsMonitor");
            }
        } catch (Throwable t) {
            // Throwables that ExceptionFilter deems ignorable are swallowed. Others are rethrown,
            // and in that case TraceLogger.end below is not reached.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }

        TraceLogger.end("LivePreviewPerformanceMonitor@7c3c.stopGraphicsMonitor$1");
    }
}
