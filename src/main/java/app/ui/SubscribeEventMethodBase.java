/*
 * Declares x.subscribeEvent as a bridge method with public access, taking eventName and timestamp
 * and answering with code; getName and getAccess return the field values.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SubscribeEventMethodBase extends BaseBridgeMethod2<SubscribeEventParams, SubscribeEventResult> {
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "31210"));

    @BridgeMethodSpec(name = "x.subscribeEvent", params = {"eventName", "timestamp"}, results = "code")
    public final String name = "x.subscribeEvent";

    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
