/*
 * When FeatureFlags109.sduiErrorEnabled is set, sends an sdui_error event with the code, the
 * message and the extra text through the host's SDUIEventManager. Any failure is rethrown as it
 * is.
 */
package app.ui;

import com.bytedance.sdui.event.SDUIEventManager;

import org.json.JSONObject;

public final class SduiErrorReporter
{
  public static final int CODE_OK = 0;
  
  public static void reportError(LottieHost paramLottieHost, ErrorResponse3 paramErrorResponse3, String paramString)
  {
    try
    {
      if (FeatureFlags109.sduiErrorEnabled)
      {
        SDUIEventManager eventManager = paramLottieHost.eventManager;
        JSONObject localJSONObject = new JSONObject();
        localJSONObject.put("code", paramErrorResponse3.code);
        localJSONObject.put("msg", paramErrorResponse3.getMessage());
        localJSONObject.put("extra", paramString);
        eventManager.sendEvent("sdui_error", localJSONObject);
      }
    }
    catch (Throwable localThrowable)
    {
      // JSONObject.put declares the checked JSONException. sneakyThrow rethrows it without a
      // throws clause, and the throw keyword satisfies the compiler because sneakyThrow never
      // returns normally.
      throw sneakyThrow(localThrowable);
    }
  }
  
  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
}
