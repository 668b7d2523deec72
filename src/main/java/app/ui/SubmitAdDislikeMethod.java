/*
 * Base for the submitAdDislike bridge method, with private access, DislikeParamModel parameters
 * and a DislikeResultModel result. Subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SubmitAdDislikeMethod
        extends BaseBridgeMethod6<DislikeParamModel, DislikeResultModel> {

    public static final Map<String, Object> defaultParams = MapsKt.mapOf(new Pair<>("TicketID", "40355"));

    /**
     * The parameter and result names listed here match the keys in DislikeParamModel and
     * DislikeResultModel.
     */
    @BridgeMethodInfo(
            name = "submitAdDislike",
            params = {"dislikeReasons", "refer", "otherReasons"},
            results = {"code"}
    )
    public final String name;
    public final AccessLevel access;

    public SubmitAdDislikeMethod() {
        name = "submitAdDislike";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
