/*
 * Sends template success and failure events for the PGC subscription path, each tagged
 * is_from_pgc_subscription "1" and stamped with the send time. The success report first stores the
 * currency in a static field on PgcLogger. The events themselves carry the show entrance, source,
 * a float duration, and either the template count or the error code and log id.
 */
package app.ui;

public abstract class SubscribeTplReporter<RESPONSE_TYPE> {
    public static void reportTplSuccess(TplLogData data) {
        PgcLogger logger = PgcLogger.instance;
        long j = data.duration;
        int i = data.tplCount;
        String str = data.currency;
        String str2 = data.source;
        String str3 = data.showEntrance;
        logger.getClass();
        // The currency is kept only in this static field; it is not added as an event parameter.
        PgcLogger.emptyString = str;
        EventBuilder2 eventBuilder = EventFactory.createEvent("livesdk_subscription_tpl_success");
        eventBuilder.addParam("1", "is_from_pgc_subscription");
        eventBuilder.addParam(str3, "show_entrance");
        eventBuilder.addParam(str2, "source");
        // The long millisecond value is narrowed to float for this parameter.
        eventBuilder.addFloatParam((float) j, "duration");
        eventBuilder.addParam(i, "tpl_count");
        eventBuilder.addParam(System.currentTimeMillis(), "time_stamp_milli");
        eventBuilder.send();
    }

    public static void reportTplFailure(TplLogData data) {
        PgcLogger logger = PgcLogger.instance;
        long duration = System.currentTimeMillis() - 0L;
        Integer i = data.errorCode;
        String category = data.source;
        // The log id comes from data.logId, and the local named currency below actually holds
        // data.showEntrance.
        String errorMsg = data.logId;
        String currency = data.showEntrance;
        logger.getClass();
        EventBuilder2 eventBuilder = EventFactory.createEvent("livesdk_subscription_tpl_fail");
        eventBuilder.addParam("1", "is_from_pgc_subscription");
        eventBuilder.addParam(currency, "show_entrance");
        eventBuilder.addParam(category, "source");
        eventBuilder.addFloatParam((float) duration, "duration");
        // A null error code is passed through as is.
        eventBuilder.addParam(i, "error_code");
        eventBuilder.addParam(errorMsg, "log_id");
        eventBuilder.addParam(System.currentTimeMillis(), "time_stamp_milli");
        eventBuilder.send();
    }
}
