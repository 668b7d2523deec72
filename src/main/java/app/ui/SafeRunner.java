package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeRunner {

    /**
     * Any Throwable, including Errors, is reported and swallowed, never rethrown.
     */
    public static final void runSafely(Function0<Unit> function) {
        try {
            function.invoke();
        } catch (Throwable error) {
            ErrorReporter.report(error);
        }
    }
}
