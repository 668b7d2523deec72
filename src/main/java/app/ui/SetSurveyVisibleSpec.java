/*
 * Fixes the name setSurveyVisible and private access for SetSurveyVisibleHandler, and keeps a
 * static single-entry default param map.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Bridge spec declaring the setSurveyVisible method's contract.
 */
public abstract class SetSurveyVisibleSpec extends BaseBridgeMethod6<SetSurveyVisibleParam, SetSurveyVisibleResult> {

    public static final Map<String, Object> DEFAULT_PARAMS = MapHelpers.mapOf(new Pair<>("TicketID", "34752"));

    /**
     * The annotation names visible as the only param, matching SetSurveyVisibleParam.getVisible;
     * getName returns this same string.
     */
    @BridgeMethod(name = "setSurveyVisible", params = "visible")
    public final String name = "setSurveyVisible";
    public final BridgeAccess access = BridgeAccess.PRIVATE;

    @Override
    public final BridgeAccess getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

}
