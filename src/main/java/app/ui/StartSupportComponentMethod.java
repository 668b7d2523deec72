/*
 * Abstract bridge method declaring startSupportComponent, with scene, showSupportResult and
 * extraParams as inputs and isSuccess, isLogin and data as outputs, at private access level.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class StartSupportComponentMethod extends BaseBridgeMethod6<IncentiveParamModel2, IncentiveResultModel2> {
    public static final Map<String, Object> DEFAULT_PARAMS = MapFactory.mapOf(new Pair<>("TicketID", "39019"));
    @BridgeMethod(name = "startSupportComponent", params = {"scene", "showSupportResult", "extraParams"}, results = {"isSuccess", "isLogin", "data"})
    public final String name = "startSupportComponent";
    /**
     * getName and getAccess return these fixed final fields, so subclasses cannot change the name
     * or access level.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
