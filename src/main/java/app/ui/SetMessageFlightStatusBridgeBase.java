/*
 * Base for the ecim.setMessageFlightStatus bridge method; it fixes the name and PRIVATE access
 * level.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetMessageFlightStatusBridgeBase extends BaseBridgeMethod6<SetMessageFlightStatusParams, SetMessageFlightStatusResult> {

    public static final Map<String, Object> ticketInfo = SingletonMaps.mapOf(new Pair<>("TicketID", "37131"));
    /**
     * The spec lists five params and no results, in line with the empty
     * SetMessageFlightStatusResult; the param list must match SetMessageFlightStatusParams.
     */
    @BridgeMethodSpec(name = "ecim.setMessageFlightStatus", params = {"uuid", "conversationId", "flightStatus", "tenantId",
            "containerId"})
    public final String name;
    public final BridgeAccessLevel access;

    public SetMessageFlightStatusBridgeBase() {
        this.name = "ecim.setMessageFlightStatus";
        this.access = BridgeAccessLevel.PRIVATE;
    }

    @Override
    public final BridgeAccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
