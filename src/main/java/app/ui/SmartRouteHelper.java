/*
 * Helpers for opening routes from a bundle and tracking notice clicks. trackGdLabelClick acts only
 * when the bundle carries a non-empty gd_label, then hands a parameter map and an event name to a
 * TaskRunner on the tracker's upload executor. openNextRouter reads next_router, logs it, builds a
 * SmartRoute on the fragment, fills and tracks it, and opens it.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;

public final class SmartRouteHelper {
    public static final SmartRouteHelper INSTANCE = new SmartRouteHelper();

    public static void trackGdLabelClick(Bundle bundle) {
        if (StringParser.isNotEmpty(bundle != null ? bundle.getString("gd_label") : null)) {
            Map map = MapUtilsKt.mutableMapOf(new Pair<>("enter_from", "push"), new Pair<>("action_type", "click"));
            // activity_classification_status is added only when notices are detached; otherwise
            // the map keeps its two entries.
            if (InboxSettings.service.isNoticeDetached()) {
                map.put("activity_classification_status", "1");
            }

            ValueBox valueBox = new ValueBox<>();
            // The event name is passed to the task inside a ValueBox.
            valueBox.element = "inbox_activity_notice";
            EventTracker.getUploadExecutor().execute(new TaskRunner(map, valueBox, 10));
        }
    }

    public static void openNextRouter(Fragment fragment, Bundle bundle, int i) {
        if (bundle != null) {
            String string = bundle.getString("next_router");
            // Nothing happens when the bundle, the key or its value is missing, or when a0.LJJJ
            // returns true for the string.
            if (string != null && !a0.LJJJ(string)) {
                int logLevel = LogConfig.level;
                AppLogger.info("RouterHelper",
                        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("next router = ").append(string).append(" args = ")
                        .append(bundle)));
                int requestCode = i;
                int defaultRequestCode = 0;
                // Both branches fill and track the route before opening it; a request code of 0
                // opens it without one, while any other code, such as 5, goes to
                // open(requestCode).
                if (requestCode == defaultRequestCode) {
                    SmartRoute route = SmartRouter.buildRoute(fragment, string);
                    InboxLogFiller.fill(/* SmartRoute */route, /* Fragment */fragment);
                    RouteTracker.track(/* SmartRoute */route, /* Fragment */fragment);
                    route.open();
                } else {
                    SmartRoute route2 = SmartRouter.buildRoute(fragment, string);
                    InboxLogFiller.fill(/* SmartRoute */route2, /* Fragment */fragment);
                    RouteTracker.track(/* SmartRoute */route2, /* Fragment */fragment);
                    route2.open(requestCode);
                }
            }
        }
    }
}
