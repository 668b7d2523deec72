/*
 * Gives the same bridge name and private access as SetStellarCardHeightBase, but types the call to
 * CardHeightParams2 and CardHeightResult2; the broadcast handler extends it.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetStellarCardHeightLegacyBase extends BaseBridgeMethod6<CardHeightParams2, CardHeightResult2> {
    /**
     * Static metadata map shared by every instance of this method.
     */
    public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "32437"));
    @BridgeMethod(name = "pipo.setStellarCardHeight", params = "cardHeight", results = "result")
    public final String name;
    public final AccessLevel access;

    public SetStellarCardHeightLegacyBase() {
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
