/*
 * Runs a Function0 as a Runnable between trace markers. Throwables that ExceptionFilter deems
 * ignorable are swallowed; the rest are rethrown, which skips the end marker.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafeRunnable3 implements Runnable {
    public final Function0 task;

    public SafeRunnable3(PreloadDoneTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        TraceLogger.begin("ActivityDrawablePreload@6e50.sam$java_lang_Runnable$0");
        try {
            this.task.invoke();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("ActivityDrawablePreload@6e50.sam$java_lang_Runnable$0");
    }
}
