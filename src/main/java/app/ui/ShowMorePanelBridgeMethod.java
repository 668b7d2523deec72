/*
 * Abstract bridge method named "minis.fyf_card_show_more_panel" with public access. It takes
 * ShowMorePanelParams and produces ShowMorePanelResult. Subclasses supply the behavior, while this
 * class fixes the name and access level that the getters return.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShowMorePanelBridgeMethod extends BaseBridgeMethod6<ShowMorePanelParams, ShowMorePanelResult> {
    public static final Map<String, Object> DEFAULTS = MapUtils.mapOf(new Pair("TicketID", "38662"));
    /**
     * The annotation lists the three parameter names the call carries, matching the keys in
     * ShowMorePanelParams.
     */
    @BridgeMethodName(name = "minis.fyf_card_show_more_panel", params = {"title", "clientKey", "objectID"})
    public final String name = "minis.fyf_card_show_more_panel";
    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
