/*
 * Runnable that wraps a Function0 block. run executes the block through SafeGuardRunner.runBlock,
 * swallows any Throwable that ExceptionFilter.shouldIgnore accepts, and rethrows the rest.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafePostOnMainRunnable implements Runnable {
    public final Function0<Unit> $block;

    public SafePostOnMainRunnable(Function0<Unit> function0) {
        this.$block = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("SafeGuard@9839.safePostOnMain$1");
        try {
            SafeGuardRunner.runBlock(this.$block);
        } catch (Throwable e) {
            // Ignored errors continue on to the trace end; any other error propagates out of run.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("SafeGuard@9839.safePostOnMain$1");
    }
}
