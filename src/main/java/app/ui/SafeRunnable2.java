/*
 * Runnable used by ConcurrencyUtils.submitSafely. It invokes a Kotlin task inside trace markers
 * and logs any Exception with its tag instead of letting it escape.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeRunnable2 implements Runnable {
    public final Function0<Unit> task;
    public final String tag;

    public SafeRunnable2(Function0<Unit> function0, String str) {
        this.task = function0;
        this.tag = str;
    }

    public final void runSafely() {
        try {
            this.task.invoke();
        } catch (Exception e) {
            ExtKtKt.logError("Starship-Solaria", "safeSubmit>>>tag:" + this.tag + " error:" + e.getMessage(), e);
        }
    }

    @Override
    public final void run() {
        // Errors that are not Exceptions get past runSafely and reach this catch, where only
        // ignorable ones are dropped.
        TraceLogger.begin("StarshipExtKt@61ff.safeExecute$1");
        try {
            runSafely();
            TraceLogger.end("StarshipExtKt@61ff.safeExecute$1");
        } catch (Throwable th) {
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("StarshipExtKt@61ff.safeExecute$1");
            } else {
                throw th;
            }
        }
    }
}
