/*
 * Singleton runnable that, inside a trace span, dispatches a realtime_live_center_status event
 * whose JSON body sets visibility to "0", stamped with the current time in milliseconds.
 */
package app.ui;

import org.json.JSONObject;

public final class SendPauseEventTask implements Runnable {
    public static final SendPauseEventTask INSTANCE = new SendPauseEventTask();

    @Override
    public final void run() {
        TraceLogger.begin("LiveCenterMainView@9a36.sendJSPauseEvent$1");
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("visibility", "0");
            EventSender2.dispatchEvent("realtime_live_center_status", jSONObject, System.currentTimeMillis(), false);
        } catch (Throwable th) {
            // Throwables the filter reports as handled are swallowed; others are rethrown
            // unchanged, which skips the closing trace call.
            if (!ExceptionFilter.isHandled(th)) {
                throw sneakyThrow(th);
            }
        }
        TraceLogger.end("LiveCenterMainView@9a36.sendJSPauseEvent$1");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
