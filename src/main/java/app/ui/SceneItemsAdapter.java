/*
 * Wire ProtoAdapter for SceneItemsResponse that sizes and decodes field 1 as repeated
 * TransitNotice and field 2 as a string-to-ItemList map. The map adapter delegates each value to
 * ItemList.ADAPTER, so nested lists are decoded through ItemListAdapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

public final class SceneItemsAdapter extends ProtoAdapter<SceneItemsResponse> {
    /**
     * Built once per adapter instance and shared by both the size and the decode path.
     */
    public final ProtoAdapter<Map<String, ItemList>> sceneItemsAdapter =
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ItemList.ADAPTER);

    public SceneItemsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SceneItemsResponse.class);
    }

    @Override
    public int encodedSize(SceneItemsResponse value) {
        // The size is the repeated tag-1 notices, plus the tag-2 map entries, plus the retained
        // unknown-field bytes.
        return TransitNotice.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                + sceneItemsAdapter.encodedSizeWithTag(2, value.scene_items)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SceneItemsResponse value) {
        // Encoding writes nothing.
    }

    @Override
    public SceneItemsResponse decode(ProtoReader reader) {
        SceneItemsResponse message = new SceneItemsResponse();
        long token = reader.beginMessage();
        while (true) {
            int fieldTag = reader.nextTag();
            if (fieldTag == -1) {
                break;
            }
            switch (fieldTag) {
                case 1:
                    message.items.add(TransitNotice.ADAPTER.decode(reader));
                    break;
                case 2:
                    // Each tag-2 occurrence decodes as a single-entry map that putAll merges in,
                    // so a repeated key replaces the earlier ItemList.
                    message.scene_items.putAll(sceneItemsAdapter.decode(reader));
                    break;
                default:
                    // Unknown tags are consumed with their raw wire-encoding adapter and discarded
                    // so decoding stays aligned.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return message;
    }
}
