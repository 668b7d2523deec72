/*
 * Declares the setSparkContextSubBid bridge method: its name, the two params it accepts and
 * private access, and it leaves handle to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetSparkContextSubBidMethod extends BaseBridgeMethod6<SparkSubBidParams, SparkSubBidResult> {
    @BridgeMethodAnnotation(
            name = "setSparkContextSubBid",
            params = {"subBidToAdd", "subBidToDelete"}
    )
    public final String name = "setSparkContextSubBid";
    /**
     * getAccess and getName return these instance fields, so every subclass reports the same name
     * and PRIVATE access.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> defaults = MapUtils.mapOf(new Pair<>("TicketID", "30250"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

}
