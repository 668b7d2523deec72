package app.ui;

public final class SafeRunner {

    public static final int DEFAULT_CODE = 0;

    /**
     * Catches every Throwable, Errors included, reports it and returns normally.
     */
    public static void safeRun(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable, "safeRun error, please check!!");
        }
    }
}
