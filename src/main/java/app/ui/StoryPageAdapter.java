/*
 * Converts StoryPage to and from protobuf bytes using tags 1 to 12. Tag 1 is the repeated story
 * list; the cursors are int64; offset, total and is_ttl_story are int32; need_normal is bool; and
 * the ids are strings. encodedSize, encode and decode must agree on each tag and adapter: a size
 * that differs from what encode writes would misframe the message when nested, and a mismatched
 * adapter would misread the field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StoryPageAdapter extends ProtoAdapter<StoryPage> {
    public StoryPageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StoryPage.class);
    }

    @Override
    public int encodedSize(StoryPage value) {
        // Example: offset 5, min_cursor 1000 and need_normal true, with the rest null or empty,
        // gives 2 bytes for tag 2, 1+2 for tag 4 (1000 needs two varint bytes) and 2 for tag 9, 7
        // in total.
        return StoryMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.story_list)
            + INT32.encodedSizeWithTag(2, value.offset)
            + INT32.encodedSizeWithTag(3, value.total)
            + INT64.encodedSizeWithTag(4, value.min_cursor)
            + INT64.encodedSizeWithTag(5, value.max_cursor)
            + STRING.encodedSizeWithTag(6, value.folder_id)
            + INT64.encodedSizeWithTag(7, value.head_cursor)
            + INT64.encodedSizeWithTag(8, value.tail_cursor)
            + BOOL.encodedSizeWithTag(9, value.need_normal)
            + STRING.encodedSizeWithTag(10, value.has_insert_id)
            + INT32.encodedSizeWithTag(11, value.is_ttl_story)
            + STRING.encodedSizeWithTag(12, value.has_insert_create_time)
            + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StoryPage value) throws IOException {
        // Fields are written in tag order, each list element as its own tag-1 record, and null
        // fields are skipped.
        StoryMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.story_list);
        INT32.encodeWithTag(writer, 2, value.offset);
        INT32.encodeWithTag(writer, 3, value.total);
        INT64.encodeWithTag(writer, 4, value.min_cursor);
        INT64.encodeWithTag(writer, 5, value.max_cursor);
        STRING.encodeWithTag(writer, 6, value.folder_id);
        INT64.encodeWithTag(writer, 7, value.head_cursor);
        INT64.encodeWithTag(writer, 8, value.tail_cursor);
        BOOL.encodeWithTag(writer, 9, value.need_normal);
        STRING.encodeWithTag(writer, 10, value.has_insert_id);
        INT32.encodeWithTag(writer, 11, value.is_ttl_story);
        STRING.encodeWithTag(writer, 12, value.has_insert_create_time);
        // Unknown bytes are written after every known field.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public StoryPage decode(ProtoReader reader) throws IOException {
        StoryPage value = new StoryPage();
        long token = reader.beginMessage();
        // Fields may arrive in any order; a scalar tag seen twice keeps its last value, while tag
        // 1 appends.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                // Each tag-1 record is one StoryMessage, read within its own length and appended.
                case 1: value.story_list.add(StoryMessage.ADAPTER.decode(reader)); break;
                case 2: value.offset = INT32.decode(reader); break;
                case 3: value.total = INT32.decode(reader); break;
                case 4: value.min_cursor = INT64.decode(reader); break;
                case 5: value.max_cursor = INT64.decode(reader); break;
                case 6: value.folder_id = STRING.decode(reader); break;
                case 7: value.head_cursor = INT64.decode(reader); break;
                case 8: value.tail_cursor = INT64.decode(reader); break;
                // Wire's BOOL adapter maps varint 1 to true and 0 to false and throws IOException
                // on any other value.
                case 9: value.need_normal = BOOL.decode(reader); break;
                case 10: value.has_insert_id = STRING.decode(reader); break;
                case 11: value.is_ttl_story = INT32.decode(reader); break;
                case 12: value.has_insert_create_time = STRING.decode(reader); break;
                default: {
                    // Unknown tags are read by wire type so the reader moves past them.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
                }
            }
        }
        // Ends the message with the token from beginMessage, which checks that its length was used
        // up.
        reader.endMessage(token);
        return value;
    }
}
