package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Abstract bridge method descriptor for syncing a feed list with the inner feed; it fixes the name
 * and PRIVATE access, and subclasses do the work.
 */
public abstract class SyncDataMethodBase extends BaseBridgeMethod6<app.ui.SyncDataParams, app.ui.SyncDataResult> {
    public static final Map<String, Object> TICKET_INFO = MapFactory.mapOf(new Pair<>("TicketID", "38845"));
    /**
     * The listed parameter keys match the key paths of SyncDataParams. No result keys are
     * declared, which fits the empty SyncDataResult.
     */
    @BridgeMethodDef(name = "syncDataWithInnerFeed", params = {"awemeList", "uniqueKey", "hasMore", "mode"})
    public final String name = "syncDataWithInnerFeed";
    public final AccessLevel access = AccessLevel.PRIVATE;

    public SyncDataMethodBase() {
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
