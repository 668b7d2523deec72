/*
 * Declares the SearchTop1ToTako bridge method. It sets the method's name and private access level,
 * and through the annotation it lists the request keys the method accepts and the code and msg
 * results. Handling is left to subclasses such as SearchTop1ToTakoHandler. DEFAULT_PARAMS holds
 * one fixed entry, built once when the class loads.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SearchTop1ToTakoMethod extends BaseBridgeMethod6<SearchTop1ToTakoParams, Object> {
    public static final Map<String, Object> DEFAULT_PARAMS;

    @BridgeMethod(name = "SearchTop1ToTako", params = {"origin_type", "enter_method", "extra_info", "auto_send_msg_content", "carryup_scene", "nimble_params", "search_landing_page_request", "passExtra", "carryup_type"}, results = {"code", "msg"})
    public final String name = "SearchTop1ToTako";

    public final AccessLevel access = AccessLevel.PRIVATE;

    static {
        Map<String, Object> mutableMap = MapUtils.mapOf(new Pair<>("TicketID", "38729"));

        DEFAULT_PARAMS = mutableMap;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
