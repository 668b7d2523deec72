/*
 * Base class for the bnpl.jumpToAppSettings bridge method. It fixes the method name and SECURE
 * access level, so subclasses supply only the handling. defaultParams is a single-entry static map
 * built once.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract
class SecureBridgeMethod extends BaseBridgeMethod6<JumpParams, JumpResult2> {
    public final AccessLevel access;
    @BridgeMethodSpec(
            name = "bnpl.jumpToAppSettings",
            params = {"_jsb_secure_dataflow_id"}
    )
    public final String name;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public SecureBridgeMethod() {
        AccessLevel accessLevel = AccessLevel.SECURE;
        this.access = accessLevel;
        this.name = "bnpl.jumpToAppSettings";
    }

    public static final Map<String, Object> defaultParams;

    static {
        defaultParams = MapBuilder.mapOf(new Pair<>("TicketID", "32210"));
    }
}
