/*
 * Converts StandardUi to and from protobuf bytes, using tags 1 to 4 for head_icon, content, action
 * and background_color. decode walks a nested chain of tag tests until the end of the message.
 * encodedSize sums the four tagged sizes plus the unknown-field bytes. encode writes the fields in
 * ascending tag order, then those bytes, so decode and encode must agree on every tag number.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class StandardUiAdapter extends ProtoAdapter {

    public StandardUiAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StandardUi.class);
    }

    @Override
    public final Object decode(ProtoReader reader) {
        StandardUi standardUi = new StandardUi();
        // The token from beginMessage is needed by endMessage when -1 is reached.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 means the message's bytes are used up, so the object is returned as filled so
            // far.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return standardUi;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            // Unrecognised fields are read by wire encoding and discarded, so they
                            // do not appear in unknownFields.
                            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        } else {
                            standardUi.background_color = ProtoAdapter.STRING.decode(reader);
                        }
                    } else {
                        standardUi.action = StandardUiAction.ADAPTER.decode(reader);
                    }
                } else {
                    // A repeated tag 2 replaces the earlier content and does not merge with it.
                    standardUi.content = StandardUiContent.ADAPTER.decode(reader);
                }
            } else {
                standardUi.head_icon = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        StandardUi standardUi = (StandardUi) obj;
        // The string adapter is shared by tag 1 and tag 4.
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Null fields add 0; background_color "abcdef" adds 8 bytes: key 1, length 1, data 6.
        return standardUi.unknownFields().size() + StandardUiContent.ADAPTER.encodedSizeWithTag(2, standardUi.content) + StandardUiAction.ADAPTER.encodedSizeWithTag(3, standardUi.action) + protoAdapter.encodedSizeWithTag(1, standardUi.head_icon) + protoAdapter.encodedSizeWithTag(4, standardUi.background_color);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        StandardUi standardUi = (StandardUi) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Fields are written in ascending tag order; encodeWithTag writes nothing for a null
        // value.
        protoAdapter.encodeWithTag(protoWriter, 1, standardUi.head_icon);
        StandardUiContent.ADAPTER.encodeWithTag(protoWriter, 2, standardUi.content);
        StandardUiAction.ADAPTER.encodeWithTag(protoWriter, 3, standardUi.action);
        protoAdapter.encodeWithTag(protoWriter, 4, standardUi.background_color);
        // Unknown-field bytes come last and are empty for a decoded instance.
        protoWriter.writeBytes(standardUi.unknownFields());
    }
}
