/*
 * Measures the time from startTime to when this runnable executes, and hands it to
 * TakoAnswerRenderTimeTask on an IO scope for reporting. The work is wrapped in a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;

public final class TakoAnswerBindRunnable implements Runnable {
    public final long startTime;
    public final TakoAnswerBaseAssem answerAssem;

    public TakoAnswerBindRunnable(long startTime, TakoAnswerBaseAssem assem) {
        this.startTime = startTime;
        this.answerAssem = assem;
    }

    @Override
    public final void run() {
        TraceLogger.begin("TakoAnswerBaseAssem@27d.onBind$5");
        try {
            // Elapsed time is taken when run executes, not when the runnable was built. With
            // startTime 1000 and a run at 1350, elapsed is 350 ms.
            long elapsed = System.currentTimeMillis() - this.startTime;
            CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
                    null,
                    null,
                    new TakoAnswerRenderTimeTask(this.answerAssem, elapsed, null),
                    3
            );
        } catch (Throwable throwable) {
            // Throwables the filter marks as handled are swallowed; any other throwable is
            // rethrown.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("TakoAnswerBaseAssem@27d.onBind$5");
    }
}
