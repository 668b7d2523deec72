/*
 * Singleton Runnable that posts a new GroupPresenter through EventDispatcher inside a trace
 * section. Only throwables that ExceptionFilter marks as ignorable are swallowed.
 */
package app.ui;

public final class ShareEndEventTask implements Runnable {
    public static final ShareEndEventTask INSTANCE = new ShareEndEventTask();

    @Override
    public final void run() {
        TraceLogger.begin("ShareToast@d04e.shareEndEventRunnable$1");
        try {
            EventDispatcher.post(new GroupPresenter());
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("ShareToast@d04e.shareEndEventRunnable$1");
    }
}
