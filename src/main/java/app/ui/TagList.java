/*
 * Protobuf message that only wraps a repeated list of TracerTag values, converted by ADAPTER, a
 * TracerTagListAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class TagList extends Message<TagList, TagListBuilder> {
    public static final ProtoAdapter<TagList> ADAPTER = new TracerTagListAdapter();
    /**
     * Set to a list object by default rather than null.
     */
    public List<TracerTag> tags = MutableLists.emptyList();

    @Override // com.squareup.wire.Message
    public TagListBuilder newBuilder() {
        return null;
    }

    public TagList() {
        super(ADAPTER, ByteString.EMPTY);
    }

}
