/*
 * Wire protobuf message pairing a flat TransitNotice list with a map from scene key to ItemList;
 * SceneItemsAdapter fills both during decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class SceneItemsResponse extends Message<SceneItemsResponse, SceneItemsBuilder> {
    public static final ProtoAdapter<SceneItemsResponse> ADAPTER = new SceneItemsAdapter();

    public List<TransitNotice> items = EmptyListHolder.newList();

    /**
     * A LinkedHashMap keeps scene keys in the order their tag-2 entries were decoded.
     */
    public Map<String, ItemList> scene_items = new LinkedHashMap<>();

    public SceneItemsResponse() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public SceneItemsBuilder newBuilder() {
        return null;
    }
}
