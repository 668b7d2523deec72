/*
 * Base for the sendMessageToClient bridge method. It fixes the method name, declares event and
 * data as its parameters, reports public access and exposes a constant one-entry default params
 * map.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SendMessageMethodBase extends BaseBridgeMethod6<SendMessageParams, Object> {
    public static final Map<String, Object> DEFAULT_PARAMS = MapBuilders.mapOf(new Pair<>("TicketID", "39561"));
    public final AccessLevel access = AccessLevel.PUBLIC;
    @BridgeMethod(name = "sendMessageToClient", params = {"event", "data"})
    public final String name = "sendMessageToClient";

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
