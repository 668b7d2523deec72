/*
 * Fixes the takoCacheData bridge method's name and private access level, and binds its parameter
 * type, with Object as the result type.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class TakoCacheDataMethodBase extends BaseBridgeMethod2<TakoCacheDataParams, Object> {
    public static final Map<String, Object> TICKET_INFO = MapUtils4.mapOf(new Pair("TicketID", "35702"));
    /**
     * The annotation lists data and uuid, the two keys that TakoCacheDataParams reads.
     */
    @BridgeMethodInfo(name = "takoCacheData", params = {"data", "uuid"})
    public final String name = "takoCacheData";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
