/*
 * Holds a source message with an int64 id, a name and an ImageModel2 image, all null until set.
 * SourceInfoAdapter, set as ADAPTER in the static block, handles protobuf reading, sizing and
 * writing.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SourceInfo extends Message<SourceInfo, SourceInfoBuilder> {
    public static final ProtoAdapter<SourceInfo> ADAPTER;
    public Long id;
    public String name;
    public ImageModel2 source_url;

    public SourceInfo() {
        super(SourceInfo.ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public SourceInfoBuilder newTypedBuilder() {
        return null;
    }

    static {
        ADAPTER = new SourceInfoAdapter();
    }
}
