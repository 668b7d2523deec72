/*
 * Abstract base for the getSeriesDetail bridge method. It fixes the method name and sets private
 * access, while subclasses such as CollectionDetailBridgeHandler supply handle. DEFAULT_PARAMS is
 * one static map, built once, with a single TicketID entry.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SeriesDetailBridgeMethod extends BaseBridgeMethod6<SeriesDetailParams, SeriesDetailResult> {
    public static final Map<String, Object> DEFAULT_PARAMS = MapBuilders.mapOf(new Pair<>("TicketID", "36008"));

    @BridgeMethodAnnotation(results = {"collectionDetailModel"}, params = {"collectionId", "keys"}, name = "getSeriesDetail")
    public final String name;
    public final BridgeAccess access;

    public SeriesDetailBridgeMethod() {
        name = "getSeriesDetail";
        access = BridgeAccess.PRIVATE;
    }

    @Override
    public final BridgeAccess getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
