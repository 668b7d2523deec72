/*
 * Singleton error callback that casts the received value to Throwable and logs it, bracketed by
 * trace begin and end markers with one fixed label.
 */
package app.ui;

public final class SafetyStatusErrorConsumer<T> implements ValueConsumer {
    public static final SafetyStatusErrorConsumer INSTANCE = new SafetyStatusErrorConsumer<>();

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("LiveBroadcastPreviewFragment@146.querySafetyEducationStatus$2");
        ErrorLogger.logError((Throwable) it);
        TraceLogger.end("LiveBroadcastPreviewFragment@146.querySafetyEducationStatus$2");
    }
}
