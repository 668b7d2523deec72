/*
 * Abstract bridge method base that names the call pipo.setStellarCardHeight with private access
 * and types it to CardHeightParams and CardHeightResult; subclasses supply handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetStellarCardHeightBase extends BaseBridgeMethod6<CardHeightParams, CardHeightResult> {
    /**
     * Static metadata map shared by every instance of this method.
     */
    public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "32437"));
    @BridgeMethod(name = "pipo.setStellarCardHeight", params = "cardHeight", results = "result")
    public final String name;
    public final AccessLevel access;

    public SetStellarCardHeightBase() {
        // Set once in the constructor; getName and getAccess just return these fields.
        name = "pipo.setStellarCardHeight";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
