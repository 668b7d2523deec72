/*
 * Abstract bridge method named sendVenmoDeviceData, taking VenmoDeviceDataParams and returning
 * VenmoDeviceDataResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SendVenmoDeviceDataMethod2 extends BaseBridgeMethod2<VenmoDeviceDataParams, VenmoDeviceDataResult> {
    public static final Map<String, Object> TICKET_ID_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "31104"));

    /**
     * Declares one parameter, deviceData, and two results, code and msg.
     */
    @BridgeMethod(
            name = "sendVenmoDeviceData",
            params = {"deviceData"},
            results = {"code", "msg"}
    )
    public final String name = "sendVenmoDeviceData";
    /**
     * PRIVATE here, unlike the SECURE level of sendPaypalDeviceData and sendPaypalTokenData.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
