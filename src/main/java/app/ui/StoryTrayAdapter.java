/*
 * Converts ProtoUserAllStoryMetadataV2 messages to and from the protobuf wire format with Wire.
 * decode picks the target field through an if/else chain. It appends to the four repeated fields,
 * tags 1, 4, 6 and 7, and assigns the two int64 times and the badge image. encode writes the
 * fields in tag order and then the raw unknown-field bytes. encodedSize counts exactly those
 * pieces, so the two methods must change together.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class StoryTrayAdapter extends ProtoAdapter<ProtoUserAllStoryMetadataV2> {
    public StoryTrayAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ProtoUserAllStoryMetadataV2.class);
    }
    @Override
    public final ProtoUserAllStoryMetadataV2 decode(ProtoReader reader) {
        ProtoUserAllStoryMetadataV2 traySection = new ProtoUserAllStoryMetadataV2();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Tags are matched with an if/else chain rather than a switch; the branches for 6 and
            // 7 are inverted further down.
            if (nextTag == 1) {
                traySection.story_lite_metadata.add(StoryLiteMetadata2.ADAPTER.decode(reader));
            } else if (nextTag == 2) {
                // INT64 values are read as plain varints; a negative time would take 10 bytes on
                // the wire.
                traySection.latest_story_view_time = ProtoAdapter.INT64.decode(reader);
            } else if (nextTag == 3) {
                traySection.user_story_change_time = ProtoAdapter.INT64.decode(reader);
            } else if (nextTag == 4) {
                // Each tag-4 entry adds one int32 to story_celebration_list.
                traySection.story_celebration_list.add(ProtoAdapter.INT32.decode(reader));
            } else if (nextTag == 5) {
                traySection.story_badge_url = ImageModel2.ADAPTER.decode(reader);
            } else if (nextTag != 6) {
                if (nextTag != 7) {
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                } else {
                    traySection.disable_story_circle_scenes.add(ProtoAdapter.INT32.decode(reader));
                }
            } else {
                traySection.post_type_to_counts.add(PostCount.ADAPTER.decode(reader));
            }
        }
        reader.endMessage(token);
        return traySection;
    }
    @Override
    public final int encodedSize(ProtoUserAllStoryMetadataV2 value) {
        ProtoUserAllStoryMetadataV2 traySection = value;
        // An empty list or a null field adds 0. For example, latest_story_view_time = 100 adds 1
        // key byte and 1 varint byte, which is 2 bytes.
        return StoryLiteMetadata2.ADAPTER.asRepeated().encodedSizeWithTag(1, traySection.story_lite_metadata)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, traySection.latest_story_view_time)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, traySection.user_story_change_time)
                + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(4, traySection.story_celebration_list)
                + ImageModel2.ADAPTER.encodedSizeWithTag(5, traySection.story_badge_url)
                + PostCount.ADAPTER.asRepeated().encodedSizeWithTag(6, traySection.post_type_to_counts)
                + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(7, traySection.disable_story_circle_scenes)
                + traySection.unknownFields().size();
    }
    @Override
    public final void encode(ProtoWriter writer, ProtoUserAllStoryMetadataV2 value) {
        ProtoUserAllStoryMetadataV2 metadata = value;
        // Repeated fields are written with asRepeated, so every element gets its own tag-1 key,
        // matching how decode appends one element per tag.
        StoryLiteMetadata2.ADAPTER.asRepeated().encodeWithTag(writer, 1, metadata.story_lite_metadata);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, metadata.latest_story_view_time);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, metadata.user_story_change_time);
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 4, metadata.story_celebration_list);
        ImageModel2.ADAPTER.encodeWithTag(writer, 5, metadata.story_badge_url);
        PostCount.ADAPTER.asRepeated().encodeWithTag(writer, 6, metadata.post_type_to_counts);
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 7, metadata.disable_story_circle_scenes);
        // Unknown-field bytes are written last without re-encoding; encodedSize adds the same
        // size, so the two totals agree.
        writer.writeBytes(metadata.unknownFields());
    }
}
