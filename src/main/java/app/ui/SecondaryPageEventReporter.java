/*
 * Sends the livesdk_service_plus_audience_secondary_page event. It combines the caller's action
 * type and click position with the anchor, room, entrance and service type taken from the given
 * source.
 */
package app.ui;

public final class SecondaryPageEventReporter {
    public static final int EVENT_VERSION = 0;

    public static void reportSecondaryPageClick(String actionType, String clickPosition, PcsServiceSkuSource pcsServiceSkuSource) {
        EventLogBuilder logBuilder = LiveEventFactory.createEvent("livesdk_service_plus_audience_secondary_page");
        // Each value taken from the source becomes null when the source or its param is missing,
        // so the event is still sent with those keys set to null.
        logBuilder.putValue((pcsServiceSkuSource == null || pcsServiceSkuSource.param == null) ? null : pcsServiceSkuSource.param.anchorID, "anchor_id");
        logBuilder.putValue((pcsServiceSkuSource == null || pcsServiceSkuSource.param == null) ? null : pcsServiceSkuSource.param.roomID, "room_id");
        logBuilder.putValue(actionType, "action_type");
        logBuilder.putValue((pcsServiceSkuSource == null || pcsServiceSkuSource.param == null) ? null : pcsServiceSkuSource.param.showEntrance, "show_entrance");
        logBuilder.putValue(clickPosition, "click_position");
        String etServiceTypeValue = null;
        // service_type also needs a non-null serviceSkuType; otherwise null is passed for it.
        if (pcsServiceSkuSource != null && pcsServiceSkuSource.param != null && pcsServiceSkuSource.param.serviceSkuType != null) {
            etServiceTypeValue = pcsServiceSkuSource.param.serviceSkuType.getEtServiceTypeValue();
        }
        logBuilder.putValue(etServiceTypeValue, "service_type");
        // The event is sent only after every key has been set.
        logBuilder.eventLogger();
    }
}
