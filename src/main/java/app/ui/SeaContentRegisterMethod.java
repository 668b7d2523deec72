/*
 * Abstract base for the "ec_content_register" bridge method, with private access, taking register
 * params and producing a register result; a concrete subclass is needed.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SeaContentRegisterMethod extends BaseBridgeMethod6<SeaContentRegisterParams, SeaContentRegisterResult> {
    public static final Map<String, Object> TICKET_INFO = PairMaps.mapOf(new Pair("TicketID", "40225"));
    public final AccessLevel access = AccessLevel.PRIVATE;
    @BridgeMethodDeclaration(name = "ec_content_register", params = {"name", "type"})
    public final String name = "ec_content_register";

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
