/*
 * Runnable built by StrategyLoopTrigger for each business whose status changed, handing the new
 * and old status to that business's DowngradeBizHandler inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradePipeline;

public final class StrategyLoopTask implements Runnable {
    public final String key;
    public final DowngradeBizHandler handler;
    public final int newStatus;
    public final int oldStatus;

    public StrategyLoopTask(String str, DowngradeBizHandler downgradeBizHandler, int i, int i2) {
        this.key = str;
        this.handler = downgradeBizHandler;
        this.newStatus = i;
        this.oldStatus = i2;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveInnerFlowDowngradePipeline@6461.triggerStrategyLoop$1$1$1$1$1");
        try {
            // Checked when run, so a business whose handler left bizHandlers after dispatch is
            // skipped; unlike DecisionNewlyTask, no stashed states are passed.
            if (LiveInnerFlowDowngradePipeline.bizHandlers.containsKey(this.key)) {
                this.handler.handle(new SceneRequest(Integer.valueOf(this.newStatus), Integer.valueOf(this.oldStatus), SceneContext.current(), null, false, 48));
            }
        } catch (Throwable th) {
            // Non-recoverable throwables are rethrown, skipping the trace end.
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.triggerStrategyLoop$1$1$1$1$1");
    }
}
