/*
 * Abstract bridge method registered as ec_scroll_to_module, pairing ScrollToModuleParams with
 * ScrollToModuleResult; the annotation on name lists its two parameter keys, and both getters
 * return fixed final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ScrollToModuleBridgeMethod extends BaseBridgeMethod<ScrollToModuleParams, ScrollToModuleResult> {
    public static final Map<String, Object> TICKET_INFO = MapBuilders.mapOf(new Pair<>("TicketID", "34169"));

    @BridgeMethodInfo(name = "ec_scroll_to_module", params = {"toBrick", "scroll"})
    public final String name = "ec_scroll_to_module";

    public final BridgeAccess access = BridgeAccess.PRIVATE;

    @Override
    public final BridgeAccess getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
