/*
 * Wire adapter for StoryMessage that writes the story message, then the unread bool. On decode it
 * assigns fields 1 and 2 by tag and discards the others until the end marker.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final  class StoryMessageAdapter extends ProtoAdapter<StoryMessage> {
    public StoryMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StoryMessage.class);
    }

    @Override
    public int encodedSize(StoryMessage value) {
        // A present unread flag, true or false, costs 2 bytes: one key byte and one varint byte.
        // Null costs 0, so null and false encode differently.
        return AwemeStructV2.ADAPTER.encodedSizeWithTag(1, value.story) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.unread) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StoryMessage value) throws IOException {
        AwemeStructV2.ADAPTER.encodeWithTag(writer, 1, value.story);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unread);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public StoryMessage decode(ProtoReader reader) throws IOException {
        StoryMessage message = new StoryMessage();
        long start = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(start);
                return message;
            } else if (tag == 1) {
                // Parsing of the nested story is delegated entirely to AwemeStructV2.ADAPTER.
                message.story = AwemeStructV2.ADAPTER.decode(reader);
            } else if (tag != 2) {
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                message.unread = ProtoAdapter.BOOL.decode(reader);
            }
        }
    }
}
