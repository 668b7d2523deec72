/*
 * Routes a JSON payload to an in-app page. The payload is parsed into a string map, its url entry
 * is tagged with the caller's enter_from value when one is given, and the result is opened through
 * SmartRouter from the top activity. A remote setting chooses between appending a pre-encoded
 * suffix and rebuilding the URI with a real query parameter.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;

import java.lang.reflect.Type;
import java.util.Map;

public final class SchemeRouteProcessor implements JsonProcessor {
    @Override
    public final String getName() {
        return "AweRouterProcessor";
    }

    @Override
    public final void process(Object obj, Integer num, Map map) {
        String str = (String) obj;
        // A null payload, unparsable JSON or a missing url means nothing is opened.
        if (str != null) {
            Object obj2;
            Type type = new StringMapTypeToken().getType();
            Activity activity = null;
            Map map2 = null;
            try {
                GsonHelper.INSTANCE.getClass();
                map2 = (Map) GsonHelper.fromJsonType(str, type);
            } catch (Exception unused) {
                // Invalid JSON leaves the parameters empty
            }
            if (map != null) {
                obj2 = map.get("enter_from");
            } else {
                obj2 = null;
            }
            String str2;
            // enter_from is used only when the extra map holds it as a String; otherwise it is
            // empty and the url passes through unchanged.
            if (!(obj2 instanceof String) || (str2 = (String) obj2) == null) {
                str2 = "";
            }
            if (map2 != null) {
                String str4 = (String) map2.get("url");
                if (str4 != null) {
                    if (str2.length() != 0) {
                        SettingsManager.getInstance().getClass();
                        if (!SettingsManager.getBooleanValue("enable_awerouter_enter_param_fix", false)) {
                            // With the setting off, the percent-encoded form of &enter_from= plus
                            // the raw value is appended, so "a" with "feed" gives
                            // "a%26enter_from%3Dfeed".
                            str4 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str4).append("%26enter_from%3D").append(str2));
                        } else {
                            Object result;
                            try {
                                String decode = Uri.decode(str4);
                                Uri parse = UriProtector.parse(str4);
                                Uri parse2 = UriProtector.parse(decode);
                                String scheme = parse.getScheme();
                                boolean z = true;
                                String scheme2;
                                // The url counts as encoded only when its scheme shows up after decoding
                                if (scheme != null && scheme.length() != 0 || (scheme2 = parse2.getScheme()) == null
                                        || scheme2.length() == 0) {
                                    z = false;
                                    decode = str4;
                                }
                                String uri = UriProtector.parse(decode).buildUpon().appendQueryParameter("enter_from", str2).build().toString();
                                result = uri;
                                if (z) {
                                    result = Uri.encode(uri);
                                }
                                ResultCompat.constructor_impl(result);
                            } catch (Throwable th) {
                                result = new ResultFailure(th);
                                ResultCompat.constructor_impl(result);
                            }
                            // Any exception while parsing or building falls back to the url as it
                            // was.
                            if (ResultCompat.isFailure_impl(result)) {
                                result = str4;
                            }
                            str4 = (String) result;
                        }
                    }
                    // With no top holder, the route is built with a null activity.
                    ScenePageHost host = ActivityStack.getTopHolder();
                    SmartRouter.buildRoute(host != null ? host.getActivity() : activity, str4).open();
                }
            }
        }
    }
}
