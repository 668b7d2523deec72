/*
 * Abstract bridge method with a fixed name and PRIVATE access; subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SyncDataWithDramaFeedMethod extends BaseBridgeMethod2<SyncDataWithDramaFeedParams, Object> {
    /**
     * A one-entry static map shared by all instances.
     */
    public static final Map<String, Object> DEFAULT_PARAMS = GuessUserAdapter.mapOf(new Pair("TicketID", "39613"));
    public final AccessLevel access;
    /**
     * The annotation lists the four accepted parameter keys and names data as the result key.
     */
    @BridgeMethodAnnotation(name = "syncDataWithDramaFeed", params = {"awemeList", "collectionList", "enableShortDrama", "uniqueKey"}, results = "data")
    public final String name;

    public SyncDataWithDramaFeedMethod() {
        this.name = "syncDataWithDramaFeed";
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
}
