/*
 * Abstract bridge method named sendPaypalDeviceData, taking PaypalDeviceDataParams and returning
 * EmptyPaypalDeviceDataResult at SECURE access.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SendPaypalDeviceDataMethod extends BaseBridgeMethod2<PaypalDeviceDataParams, EmptyPaypalDeviceDataResult> {
    public static final Map<String, Object> TICKET_ID_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "33520"));

    /**
     * Params match the key paths in PaypalDeviceDataParams.
     */
    @BridgeMethod(
            name = "sendPaypalDeviceData",
            params = {"deviceCollectionToken", "code", "_jsb_secure_dataflow_id"}
    )
    public final String name = "sendPaypalDeviceData";
    /**
     * Final fields keep the name and access level the same for every subclass.
     */
    public final AccessLevel access = AccessLevel.SECURE;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
