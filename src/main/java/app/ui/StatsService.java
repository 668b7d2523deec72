package app.ui;

import android.os.Handler;

import com.ss.ttlivestreamer.core.utils.SafeHandlerThread;

import org.json.JSONObject;

public final class StatsService implements Releasable4 {


  public StatsService(JsonCallback3 sink, EventIndexDecorator eventCodec) {
    logSink = sink;
    // The upload thread starts here, so uploadHandler is set from construction on.
    uploadThread =
        HandlerThreadFactory.createSafeHandlerThread(19, "LiveCoreLogUploadThread");
    uploadThread.start();
    SafeHandlerThread t = uploadThread;
    uploadHandler = t != null ? t.getHandler() : null;
  }

  /** Sink for log events. */
  public JsonCallback3 logSink;
  /** Background thread for log uploads. */
  public SafeHandlerThread uploadThread;
  /** Handler bound to {@link #uploadThread}. */
  public Handler uploadHandler;

  @Override
  public void onRelease() {
    // Clearing the sink first drops any later reportLog or logEvent calls.
    logSink = null;
    final SafeHandlerThread t = uploadThread;
    final Handler h = uploadHandler;
    if (h != null) {
      // The quit goes through the upload thread's own handler. The fields are nulled right away,
      // not when the quit runs.
      ViewUtils5.postRunnable(h, () -> {
        HandlerThreadFactory.quitThread(t);
      });
    }
    uploadHandler = null;
    uploadThread = null;
  }


  public void reportLog(JSONObject onInfoLog) {
    // Reads the field once, so a concurrent release cannot null it between the check and the call.
    JsonCallback3 sink = logSink;
    if (sink != null) {
      sink.onResult(onInfoLog);
    }
  }

  public static final int DEFAULT_KEY = 0;

  /**
   * Builds a single event JSON and forwards it to the log sink.
   *
   * @param event event key
   * @param key api name
   * @param localTrigger value
   * @param payload message
   */
  public void logEvent(String event, String key, String localTrigger, String payload) {
    // put declares a checked JSONException. The catch rethrows any failure unchanged without a
    // throws clause.
    try {
      JSONObject statusInfoLogJson = new JSONObject();
      statusInfoLogJson.put("event_key", event);
      statusInfoLogJson.put("api", key);
      statusInfoLogJson.put("value", localTrigger);
      statusInfoLogJson.put("message", payload);
      JsonCallback3 sink = logSink;
      if (sink != null) {
        sink.onResult(statusInfoLogJson);
      }
    } catch (Throwable e) {
      // sneakyThrow always throws. The return type only lets this line be written as a throw
      // statement.
      throw sneakyThrow(e);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
