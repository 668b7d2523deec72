/*
 * Sends two analytics events, subscribe-failed and purchase-failed, that share one shape. Each
 * event carries the error code, a failure reason, is_shorten_version set to 0, the caller's extra
 * map, and the channel globals. The event is sent only after all of these are added.
 */
package app.ui;

import java.util.Map;

public final class SubscribeFailReporter {
    public static final int DEFAULT_VALUE = 0;

    public static void reportSubscribeFailed(int i, String reason, Map map) {
        EventLogBuilder eventBuilder = EventFactory.createEvent("livesdk_subscribe_failed");
        eventBuilder.addParam(i, "error_code");
        eventBuilder.addParam(reason, "failed_reason");
        eventBuilder.addParam(0, "is_shorten_version");
        // Caller parameters are added after the fixed ones.
        eventBuilder.addParams(map);
        eventBuilder.setChannelGlobals();
        eventBuilder.send();
    }

    public static void reportPurchaseFailed(int i, String reason, Map map) {
        EventLogBuilder eventBuilder = EventFactory.createEvent("livesdk_subscription_purchase_failed");
        eventBuilder.addParam(i, "error_code");
        eventBuilder.addParam(reason, "failed_reason");
        eventBuilder.addParam(0, "is_shorten_version");
        eventBuilder.addParams(map);
        eventBuilder.setChannelGlobals();
        eventBuilder.send();
    }
}
