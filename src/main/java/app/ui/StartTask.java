/*
 * Sends a page-start event for the preview page inside a trace section. Errors the guard accepts
 * are swallowed; others are rethrown without reaching the trace end.
 */
package app.ui;

public final class StartTask implements Runnable {
    public static final StartTask INSTANCE = new StartTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("LiveBroadcastPreviewFragment@146.onStart$1");
        try {
            EventBuilder2 create = AdminEventFactory.create("ttlive_page_start");
            create.setPage("preview");
            create.send();
        } catch (Throwable e) {
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBroadcastPreviewFragment@146.onStart$1");
    }
}
