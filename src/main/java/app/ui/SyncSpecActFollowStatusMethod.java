/*
 * Base for the private bridge method syncSpecActFollowStatusNew. It takes uid, secUid and type and
 * returns a numeric followStatus. The class is abstract, so the handling comes from a subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SyncSpecActFollowStatusMethod extends BaseBridgeMethod2<SyncSpecActFollowParams, SyncSpecActFollowStatusResult> {
    public final AccessLevel accessLevel = AccessLevel.PRIVATE;
    @BridgeMethodSpec(name = "syncSpecActFollowStatusNew", params = {"uid", "secUid", "type"}, results = {"followStatus"})
    public final String name = "syncSpecActFollowStatusNew";

    public SyncSpecActFollowStatusMethod() {
    }

    @Override
    public AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public static final Map<String, Object> ticketParams = MapUtils4.mapOf(
            new Pair<>("TicketID", "36971")
    );
}
