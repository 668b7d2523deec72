/*
 * Shared base for the ec_add_session_params bridge method: fixes its name, marks access PRIVATE
 * and leaves handling of the params model to subclasses such as SearchSessionParamsBridge.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SessionParamsBridgeBase extends BaseBridgeMethod6<SessionParamsModel, Object> {
    public static final Map<String, Object> ticketParams = MapUtils.mapOf(new Pair<>("TicketID", "34139"));
    @BridgeMethodName(name = "ec_add_session_params", params = "params")
    public final String name = "ec_add_session_params";
    /**
     * getAccess returns this field, so the method is registered with private access.
     */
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
