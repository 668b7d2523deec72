/*
 * Sends template success and failure events for the non-PGC path. The success report stores the
 * currency in SubscribeLogger.gpCurrency, then sends the source, a float duration, the template
 * count, the log id, the country code and a 1/0 permission flag. The failure report sends the
 * source and error code. When a throwable is attached, it also adds its error code, type, message
 * and log id as strings.
 */
package app.ui;

import java.util.HashMap;

public abstract class SubscribeTplReporterV2<RESPONSE_TYPE> {
    public static void reportTplSuccess(TplFailureLogData data) {
        SubscribeLogger logger = SubscribeLogger.INSTANCE;
        long j = data.duration;
        int i = data.tplCount;
        String str = data.currency;
        String category = data.source;
        String logId = data.logId;
        boolean permission = data.permission;
        logger.getClass();
        // Saved in static state before the event is built; the currency is not an event parameter.
        SubscribeLogger.gpCurrency = str;
        EventBuilder2 eventBuilder = EventFactory.createEvent("livesdk_subscription_tpl_success");
        eventBuilder.addParam(category, "source");
        eventBuilder.addFloatParam((float) j, "duration");
        eventBuilder.addParam(i, "tpl_count");
        eventBuilder.addParam(System.currentTimeMillis(), "time_stamp_milli");
        eventBuilder.addParam(logId, "log_id");
        eventBuilder.addParam(SubscribeLogger.getCountryCode(), "iap_country_code");
        // Encodes the boolean as 1 or 0.
        eventBuilder.addParam(permission ? 1 : 0, "permission");
        eventBuilder.send();
    }

    public static void reportTplFailure(TplFailureLogData data) {
        SubscribeLogger.INSTANCE.getClass();
        EventBuilder2 eventBuilder = EventFactory.createEvent("livesdk_subscription_tpl_fail");
        eventBuilder.addParam(data.source, "source");
        eventBuilder.addFloatParam((float) (System.currentTimeMillis() - 0L), "duration");
        eventBuilder.addParam(data.errorCode, "error_code");
        // Stays null when no throwable is attached, and that null is passed to addParams.
        HashMap hashMap = null;
        Throwable th = data.throwable;
        if (th != null) {
            HashMap hashMap2 = new HashMap();
            // The code is stored as a string, separate from the data.errorCode parameter added
            // above.
            hashMap2.put("error_code", String.valueOf(ErrorUtilsKt.getErrorCode(th)));
            hashMap2.put("error_type", ErrorUtilsKt.getErrorType(th));
            String errorMessage = ErrorUtilsKt.getErrorMessage(th);
            // Falls back from the helper's message to the throwable's own message and then to "".
            if (errorMessage == null && (errorMessage = th.getMessage()) == null) {
                errorMessage = "";
            }
            hashMap2.put("error_message", errorMessage);
            String str = ErrorUtilsKt.getLogId(th);
            // A missing log id is replaced with "".
            hashMap2.put("log_id", str != null ? str : "");
            hashMap = hashMap2;
        }
        eventBuilder.addParams(hashMap);
        eventBuilder.addParam(System.currentTimeMillis(), "time_stamp_milli");
        eventBuilder.addParam(SubscribeLogger.getCountryCode(), "iap_country_code");
        eventBuilder.send();
    }
}
