/*
 * Converts SourceInfo between protobuf bytes and objects, mapping tag 1 to id, tag 2 to name and
 * tag 3 to the nested ImageModel2 message. decode builds a new instance, while encodedSize and
 * encode follow the same tags in the same order, so their byte counts agree.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SourceInfoAdapter extends ProtoAdapter {
    public SourceInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SourceInfo.class);
    }

    @Override
    public final Object decode(final ProtoReader reader) throws IOException {
        final SourceInfo sourceInfo = new SourceInfo();
        final long beginMessage = reader.beginMessage();
        for (; ; ) {
            final int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1: {
                    // id is read as a varint int64; a later tag 1 overwrites an earlier one.
                    sourceInfo.id = INT64.decode(reader);
                    continue;
                }
                case 2: {
                    sourceInfo.name = STRING.decode(reader);
                    continue;
                }
                case 3: {
                    sourceInfo.source_url = ImageModel2.ADAPTER.decode(reader);
                    continue;
                }
                default: {
                    // Fields this schema does not know are read by the adapter for their wire
                    // encoding and dropped.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    continue;
                }
            }
        }
        reader.endMessage(beginMessage);
        return sourceInfo;
    }

    @Override
    public final int encodedSize(final Object o) {
        final SourceInfo sourceInfo = (SourceInfo) o;
        // For example, id 1 and name "ab" with no image give (1+1) + (1+1+2) = 6 bytes. A negative
        // id takes a 10-byte varint, which is 11 bytes with its tag.
        return INT64.encodedSizeWithTag(1, sourceInfo.id) + STRING.encodedSizeWithTag(2, sourceInfo.name) + ImageModel2.ADAPTER.encodedSizeWithTag(3, sourceInfo.source_url) + sourceInfo.unknownFields().size();
    }

    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) throws IOException {
        final SourceInfo sourceInfo = (SourceInfo) o;
        INT64.encodeWithTag(protoWriter, 1, sourceInfo.id);
        STRING.encodeWithTag(protoWriter, 2, sourceInfo.name);
        // A null source_url writes nothing, matching its zero size above.
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 3, sourceInfo.source_url);
        protoWriter.writeBytes(sourceInfo.unknownFields());
    }
}
