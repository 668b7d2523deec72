/*
 * Abstract bridge method named sendPaypalTokenData with SECURE access; SendPaypalTokenDataHandler
 * supplies its handle implementation.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SendPaypalTokenDataMethod extends BaseBridgeMethod2<SendPaypalTokenDataParams, SendPaypalTokenDataResult> {
    public static final Map<String, Object> TICKET_ID_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "33519"));

    /**
     * Params and results match the key paths of SendPaypalTokenDataParams and
     * SendPaypalTokenDataResult.
     */
    @BridgeMethod(
            name = "sendPaypalTokenData",
            params = {"tokenizedData", "code", "_jsb_secure_dataflow_id"},
            results = "tokenizedData"
    )
    public final String name = "sendPaypalTokenData";
    /**
     * Final, so every subclass reports the same access level.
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
