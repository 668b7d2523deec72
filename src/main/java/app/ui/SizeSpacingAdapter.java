/*
 * Converts a box-layout message between objects and protobuf bytes through Wire: an int32 height
 * under tag 1 and padding and margin, both rectangle messages, under tags 2 and 3. encodedSize and
 * encode visit the same three fields plus any held unknown bytes, so the size matches the output.
 * decode builds a new object and uses the rectangle adapter for both nested fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SizeSpacingAdapter extends ProtoAdapter {
    public SizeSpacingAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BoxLayout.class);
    }

    @Override
    public final int encodedSize(Object value) {
        BoxLayout boxLayout = (BoxLayout) value;
        // Padding and margin each add tag + length prefix + rectangle size, or 0 when null.
        // Example: height 40 alone costs 2 bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, boxLayout.height) + Rect2.ADAPTER.encodedSizeWithTag(2, boxLayout.padding) + Rect2.ADAPTER.encodedSizeWithTag(3, boxLayout.margin) + boxLayout.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        BoxLayout boxLayout = (BoxLayout) value;
        ProtoAdapter.INT32.encodeWithTag(writer, 1, boxLayout.height);
        // Padding and margin share one adapter, and only the tag number (2 or 3) tells them apart
        // on the wire.
        Rect2.ADAPTER.encodeWithTag(writer, 2, boxLayout.padding);
        Rect2.ADAPTER.encodeWithTag(writer, 3, boxLayout.margin);
        writer.writeBytes(boxLayout.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        BoxLayout boxLayout = new BoxLayout();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                boxLayout.height = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 2) {
                // A repeated tag 2 replaces the earlier padding rather than merging with it.
                boxLayout.padding = Rect2.ADAPTER.decode(protoReader);
            } else if (nextTag != 3) {
                // Unknown tags are consumed by wire type and dropped.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                boxLayout.margin = Rect2.ADAPTER.decode(protoReader);
            }
        }
        // Restores the reader's outer limit saved by beginMessage, so the caller can keep reading
        // after this box.
        protoReader.endMessage(beginMessage);
        return boxLayout;
    }
}
