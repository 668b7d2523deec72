/*
 * Reports subscription outcomes using the same pattern as PayTrackReporter. Its id map carries
 * "trade_order_id" and "flow_id" instead of separate pay and recharge order ids. The create,
 * reactive and change methods differ only in the metric name they send. reportPayUserClick sends
 * no pay-step map. Every method needs a non-null ErrorCodeScene and reads the current client key
 * from MinisSession.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriptionTrackReporter {
    public static final int DEFAULT_CODE = 0;

    /**
     * Same rules as the copy in PayTrackReporter: null arguments are left out, and an empty map is
     * returned when both are null.
     */
    public static Map buildPayStepMap(PayMethod payMethod, PayStep payStep) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (payMethod != null) {
            linkedHashMap.put("pay_method", payMethod.getValue());
        }
        if (payStep != null) {
            linkedHashMap.put("pay_step", payStep.getValue());
        }
        return linkedHashMap;
    }

    /**
     * For example, (null, "F") yields {flow_id=F}; with both arguments null the map is empty.
     */
    public static Map buildTradeOrderIds(String tradeOrderId, String flowId) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (tradeOrderId != null) {
            linkedHashMap.put("trade_order_id", tradeOrderId);
        }
        if (flowId != null) {
            linkedHashMap.put("flow_id", flowId);
        }
        return linkedHashMap;
    }

    /**
     * The error code is sent as a string, and a null sub code is sent as null rather than "null".
     */
    public static void reportSubscriptionCreateResult(ErrorCodeScene error, PayMethod payMethod, PayStep payStep, String tradeOrderId, String flowId) {
        String currentClientKey = MinisSession.getCurrentClientKey();
        Map mapBuildPayStepMap = buildPayStepMap(payMethod, payStep);
        Map mapBuildTradeOrderIds = buildTradeOrderIds(tradeOrderId, flowId);
        String strValueOf = String.valueOf(error.errorCode);
        Integer num = error.subErrorCode;
        SubscriptionMetricsReporter.reportMetrics(currentClientKey, "minis_subscribe_create_jsb_result", strValueOf, num != null ? num.toString() : null, mapBuildPayStepMap, mapBuildTradeOrderIds, error.errorDetail, error.adPlatform, error.adNetworkType);
        // the log text is built but not written anywhere
        StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("onMinisSubscriptionCreateJsbResult, errorCodeScene:").append(error));
    }

    /**
     * Sends "minis_subscribe_reactive_jsb_result", with the same maps and scene fields as the
     * create report.
     */
    public static void reportSubscriptionReactiveResult(ErrorCodeScene error, PayMethod payMethod, PayStep payStep, String tradeOrderId, String flowId) {
        String currentClientKey = MinisSession.getCurrentClientKey();
        Map mapBuildPayStepMap = buildPayStepMap(payMethod, payStep);
        Map mapBuildTradeOrderIds = buildTradeOrderIds(tradeOrderId, flowId);
        String strValueOf = String.valueOf(error.errorCode);
        Integer num = error.subErrorCode;
        SubscriptionMetricsReporter.reportMetrics(currentClientKey, "minis_subscribe_reactive_jsb_result", strValueOf, num != null ? num.toString() : null, mapBuildPayStepMap, mapBuildTradeOrderIds, error.errorDetail, error.adPlatform, error.adNetworkType);
        StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("onMinisSubscriptionReactiveJsbResult, errorCodeScene:").append(error));
    }

    /**
     * Sends "minis_subscribe_change_jsb_result"; the pay method and step are added only when they
     * are non-null.
     */
    public static void reportSubscriptionChangeResult(ErrorCodeScene error, PayMethod payMethod, PayStep payStep, String tradeOrderId, String flowId) {
        String currentClientKey = MinisSession.getCurrentClientKey();
        Map mapBuildPayStepMap = buildPayStepMap(payMethod, payStep);
        Map mapBuildTradeOrderIds = buildTradeOrderIds(tradeOrderId, flowId);
        String strValueOf = String.valueOf(error.errorCode);
        Integer num = error.subErrorCode;
        SubscriptionMetricsReporter.reportMetrics(currentClientKey, "minis_subscribe_change_jsb_result", strValueOf, num != null ? num.toString() : null, mapBuildPayStepMap, mapBuildTradeOrderIds, error.errorDetail, error.adPlatform, error.adNetworkType);
        StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("onMinisSubscriptionChangeJsbResult, errorCodeScene:").append(error));
    }

    /**
     * The metric name here is "minis_subscribe_reactivate_click", spelled differently from the
     * reactive result metric. The pay-step map is passed as null.
     */
    public static void reportPayUserClick(ErrorCodeScene error, String tradeOrderId, String flowId) {
        String currentClientKey = MinisSession.getCurrentClientKey();
        Map mapBuildTradeOrderIds = buildTradeOrderIds(tradeOrderId, flowId);
        String strValueOf = String.valueOf(error.errorCode);
        Integer num = error.subErrorCode;
        SubscriptionMetricsReporter.reportMetrics(currentClientKey, "minis_subscribe_reactivate_click", strValueOf, num != null ? num.toString() : null, null, mapBuildTradeOrderIds, error.errorDetail, error.adPlatform, error.adNetworkType);
        // Builds the click log text in the same way the result reports build theirs.
        StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("onMinisPayUserClick, errorCodeScene:").append(error));
    }
}
