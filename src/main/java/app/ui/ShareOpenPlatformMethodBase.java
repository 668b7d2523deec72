/*
 * Registers the bridge method as shareOpenPlatform with public access. The annotation lists its
 * parameter and result keys, and a static defaultParams map holds one fixed entry. getName and
 * getAccess return these final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShareOpenPlatformMethodBase extends
        BaseBridgeMethod6<ShareOpenPlatformParams, Object> {
    @BridgeMethodInfo(name = "shareOpenPlatform", params = {"action_type", "client_key", "anchor_source_type", "extra",
            "enter_from", "enter_method", "hashtags"}, results = "code")
    public final String name = "shareOpenPlatform";
    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * The map is built once when the class is initialized and is shared by all instances.
     */
    public static final Map<String, Object> defaultParams =
            MapUtils.mapOf(new Pair<>("TicketID", "31627"));

}
