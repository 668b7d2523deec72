/*
 * Timer task that advances a tick-based template progress kept on the shared
 * TemplateSourceService. Each run increments elapsedTicks and maps it to 30 plus 0.7 per tick,
 * then logs and reports the result. Once the count reaches 100 it is pinned to 99, and the
 * service's timer is cancelled and cleared. run wraps this in trace sections and rethrows only the
 * throwables that ExceptionFilter does not handle.
 */
package app.ui;

import java.util.Timer;

public final class TemplateProgressTimerTask extends BaseTask6 {
    public final TemplateSourceService service;
    public final TemplateListener listener;

    public TemplateProgressTimerTask(TemplateSourceService service, TemplateListener listener) {
        super();
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        TraceLogger.begin("TemplateSourceServiceImpl@4504.startTimer$1$1");
        boolean started = TraceHelper2.beginTrace(this.bpeaTraceContext);
        try {
            try {
                updateProgress();
            } catch (Throwable t) {
                if (!ExceptionFilter.isHandled(t)) {
                    throw t;
                }
            }
        } finally {
            if (started) {
                TraceHelper2.endTrace();
            }
        }
        TraceLogger.end("TemplateSourceServiceImpl@4504.startTimer$1$1");
    }

    public final void updateProgress() {
        TemplateSourceService self = this.service;
        self.elapsedTicks = self.elapsedTicks + 1;
        if (this.service.elapsedTicks >= 100) {
            // Pinning keeps progress below 100: 99 ticks give 99.3, which truncates to 99.
            this.service.elapsedTicks = 99;
            Timer timer = this.service.timer;
            if (timer != null) {
                timer.cancel();
            }
            this.service.timer = null;
        }
        // Tick 1 gives 30, tick 50 gives 65 and tick 99 gives 99, so the reported value stays
        // between 30 and 99.
        int progress = (int) (this.service.elapsedTicks * 0.7 + 30.0);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("progress: ");
        sb.append(progress);
        TemplateLogger.log("TemplateSourceService", StringBuilderUtils.release(sb));
        this.listener.onProgress(progress);
    }
}
