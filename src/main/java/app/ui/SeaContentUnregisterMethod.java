/*
 * Abstract base for the "ec_content_unregister" bridge method, with private access, taking
 * unregister params and producing an unregister result; a concrete subclass is needed.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SeaContentUnregisterMethod extends BaseBridgeMethod6<SeaContentUnregisterParams, SeaContentUnregisterResult> {
    public static final Map<String, Object> TICKET_INFO = PairMaps.mapOf(new Pair("TicketID", "40226"));
    public final AccessLevel access = AccessLevel.PRIVATE;
    @BridgeMethodDeclaration(name = "ec_content_unregister", params = {"name", "type"})
    public final String name = "ec_content_unregister";

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
