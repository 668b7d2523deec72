/*
 * Sends one custom event named SafeConcurrentHashMapNPE that carries the given payload under a
 * "key" field. run wraps report in begin and end trace markers and swallows only throwables that
 * ExceptionFilter treats as handled. report sets a fixed tag, an empty event name and a fixed
 * scope, then passes the built event to HybridEventReporter.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class SafeMapErrorReportTask implements Runnable {
    public final Object payload;

    public SafeMapErrorReportTask(Object payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SafeConcurrentHashMap@fbb7.reportError$1");
        try {
            report();
        } catch (Throwable error) {
            if (!ExceptionFilter.isHandled(error)) {
                throw error;
            }
        }
        TraceLogger.end("SafeConcurrentHashMap@fbb7.reportError$1");
    }

    public final void report() {
        try {
            NativeInfoBuilder builder = new NativeInfoBuilder("SafeConcurrentHashMapNPE");
            builder.bizTag = "sparkTrace";
            builder.eventName = "";
            builder.scope = EventScope.Slardar;
            JSONObject extra = new JSONObject();
            // JSONObject.put throws JSONException for a non-finite Double, for example NaN.
            extra.put("key", payload);
            builder.data = extra;
            CustomEventData data = builder.build();
            HybridEventReporter.INSTANCE.getClass();
            HybridEventReporter.report(data);
        } catch (JSONException e) {
            // JSONException is checked, so sneakyThrow rethrows it unwrapped; run then filters it
            // like any other throwable.
            throw SafeMapErrorReportTask.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
