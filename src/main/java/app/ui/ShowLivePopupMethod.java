/*
 * Base bridge method for the showLivePopup call, with private access and no parameters. It names
 * the empty parameter and result models, and ShowLivePopupHandler supplies the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShowLivePopupMethod extends BaseBridgeMethod6<ShowLivePopupParams, ShowLivePopupResult> {
    public static final Map<String, Object> TICKET_EXTRA = MapFactory.mapOf(new Pair<>("TicketID", "26436"));
    @BridgeMethod(name = "showLivePopup", params = "")
    public final String name;
    public final AccessLevel access;

    public ShowLivePopupMethod() {
        this.name = "showLivePopup";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Class tokens for the parameter and result interfaces, matching the class's generic types.
     */
    @Override
    public final Class<? extends ShowLivePopupParams> provideParamModel() {
        return ShowLivePopupParams.class;
    }

    @Override
    public final Class<? extends ShowLivePopupResult> provideResultModel() {
        return ShowLivePopupResult.class;
    }
}
