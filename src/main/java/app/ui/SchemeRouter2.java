/*
 * Static helper that builds a SmartRouter route from a URL and a parameter map, using the
 * application context, and opens it.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import java.util.ArrayList;
import java.util.Map;

import kotlin.text.u;

public final class SchemeRouter2 {
	
	/**
	 * Opens a URL through SmartRouter with "use_spark" set; http(s) URLs are wrapped
	 * in the webview scheme. Non-null Boolean, Double, Integer and non-empty String
	 * parameters are passed along.
	 */
	public static final void openRoute(String url, Map<String, ? extends Object> params) {
		boolean isHttp = u.LJJIII(url, "http", false);
		boolean isHttps = u.LJJIII(url, "https", false);
		
		String resolvedUrl;
		if (isHttp || isHttps) {
			// The whole URL is percent-encoded so it survives as a single query value. For
			// example, a colon becomes %3A and a slash becomes %2F.
			String encoded = Uri.encode(url);
			resolvedUrl = StringBuilderUtils.toText(
					StringBuilderUtils.newBuilder().append("aweme://webview?url=").append(encoded));
		} else {
			resolvedUrl = url;
		}
		
		Context context = AppContextHolder6.get().getApplicationContext();
		
		SmartRoute route = SmartRouter.buildRoute(context, resolvedUrl);
		route.withParam("use_spark", true);
		
		ArrayList resultCollection = new ArrayList(params.size());
		for (Object entryObj : params.entrySet()) {
			Map.Entry entry = (Map.Entry) entryObj;
			String key = (String) entry.getKey();
			Object value = entry.getValue();
			
			// Null values are dropped, as are values of any type other than Boolean, Double,
			// Integer or non-empty String. For example, a Long, a Float or an empty string is not
			// forwarded.
			if (value != null) {
				if (value instanceof Boolean) {
					route.withParam(key, ((Boolean) value).booleanValue());
				} else if (value instanceof Double) {
					route.withParam(key, ((Number) value).doubleValue());
				} else if (value instanceof Integer) {
					route.withParam(key, ((Number) value).intValue());
				} else if (value instanceof String && ((CharSequence) value).length() > 0) {
					route.withParam(key, (String) value);
				}
			}
			
			resultCollection.add(route);
		}
		
		// The route is opened once, after all parameters are attached.
		route.open();
	}
}
