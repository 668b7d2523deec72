/*
 * Declares the ecSetPNSSwitchState bridge method with PRIVATE access. Its annotation lists the
 * four SetPnsSwitchStateParams keys and no results.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetPnsSwitchStateMethod extends BaseIdlBridgeMethod<SetPnsSwitchStateParams, SetPnsSwitchStateResult> {

    @BridgeMethod(name = "ecSetPNSSwitchState", params = {"consentKey", "state", "collectionFlow", "scenario"})
    public final String name = "ecSetPNSSwitchState";

    /**
     * Built once when the class loads, as a single-entry map shared by all instances.
     */
    public static final Map<String, Object> ticketInfo = MapFactory.mapOf(new Pair<>("TicketID", "33506"));

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
