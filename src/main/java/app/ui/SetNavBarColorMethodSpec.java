/*
 * Abstract spec that fixes the bridge name minis.setNavigationBarColor, with public access, for
 * subclasses typed on NavBarColorParamModel and SuccessResultModel.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetNavBarColorMethodSpec
        extends BaseBridgeMethod6<NavBarColorParamModel, SuccessResultModel> {

    public static final Map<String, Object> extras = MapFactory.mapOf(
            new Pair<>("TicketID", "37714")
    );

    /**
     * The params and results keys in this annotation match the key paths declared in
     * NavBarColorParamModel and SuccessResultModel.
     */
    @BridgeMethodInfo(
            name = "minis.setNavigationBarColor",
            params = {"frontColor", "backgroundColor"},
            results = "is_success"
    )
    public final String name = "minis.setNavigationBarColor";
    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
