/*
 * Converts StreakValue messages to and from the protobuf wire format with Wire. decode reads
 * tagged fields into a StreakInfoBuilder and builds the value. encode writes each field under its
 * tag, and encodedSize must add up the same fields with the same tags, so that the length an
 * enclosing message declares matches what encode writes. redact builds a new value with users
 * redacted and unknown fields dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class StreakInfoProtoAdapter extends ProtoAdapter<StreakValue> {
    /**
     * Declares the message as length-delimited, which is the encoding any embedded protobuf
     * message uses.
     */
    public StreakInfoProtoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StreakValue.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final StreakValue decode(ProtoReader reader) {
        StreakInfoBuilder builder = new StreakInfoBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Tags 100, 101 and 300 are tested before the switch, which covers 1 to 15 and, in its
            // default branch, 200 to 204. Any other tag ends in the unknown-field path.
            if (nextTag != 100) {
                if (nextTag != 101) {
                    if (nextTag != 300) {
                        switch (nextTag) {
                            case 1:
                                // Each tag-1 entry is one StreakUser, decoded by that type's own
                                // adapter and appended to users.
                                builder.users.add(StreakUser.ADAPTER.decode(reader));
                                continue;
                            case 2:
                                builder.streakStart = ProtoAdapter.INT64.decode(reader);
                                continue;
                            case 3:
                                builder.streakCounter = ProtoAdapter.INT32.decode(reader);
                                continue;
                            case 4:
                                builder.streakTimezone = ProtoAdapter.STRING.decode(reader);
                                continue;
                            case 5:
                                builder.restorableBefore = ProtoAdapter.INT64.decode(reader);
                                continue;
                            case 6:
                                builder.remainRestoreCnt = ProtoAdapter.INT32.decode(reader);
                                continue;
                            case 7:
                                builder.streakLevel = ProtoAdapter.INT32.decode(reader);
                                continue;
                            case 8:
                                builder.streakStartOriginal = ProtoAdapter.INT64.decode(reader);
                                continue;
                            case 9:
                                builder.streakTimezoneOffset = ProtoAdapter.INT32.decode(reader);
                                continue;
                            case 10:
                                builder.totalRestoreCntThisWindow = ProtoAdapter.INT32.decode(reader);
                                continue;
                            case 11:
                                builder.activeBefore = ProtoAdapter.INT64.decode(reader);
                                continue;
                            case 12:
                                builder.endAt = ProtoAdapter.INT64.decode(reader);
                                continue;
                            case 13:
                                // Appends one INT64 per occurrence: three tag-13 entries carrying
                                // 10, 20 and 30 leave dayBeginList as [10, 20, 30].
                                builder.dayBeginList.add(ProtoAdapter.INT64.decode(reader));
                                continue;
                            case 14:
                                builder.activeStart = ProtoAdapter.INT64.decode(reader);
                                continue;
                            case 15:
                                builder.remindAt = ProtoAdapter.INT64.decode(reader);
                                continue;
                            default:
                                switch (nextTag) {
                                    case 200:
                                        builder.restoreRefreshWindowStartTs = ProtoAdapter.INT64.decode(reader);
                                        continue;
                                    case 201:
                                        builder.restoreRefreshDayCnt = ProtoAdapter.INT64.decode(reader);
                                        continue;
                                    case 202:
                                        builder.vGeoTag = ProtoAdapter.INT32.decode(reader);
                                        continue;
                                    case 203:
                                        builder.lastIncrAt = ProtoAdapter.INT64.decode(reader);
                                        continue;
                                    case 204:
                                        builder.lastGrowActionTm = ProtoAdapter.INT64.decode(reader);
                                        continue;
                                    default:
                                        // Unrecognised tags are kept rather than dropped. The
                                        // field's wire encoding is peeked, its raw value is
                                        // decoded with the matching raw adapter and stored on the
                                        // builder, so encode can write it back later through
                                        // unknownFields.
                                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                                        continue;
                                }
                        }
                    } else {
                        builder.versionSource = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    builder.conversationId = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                builder.conversationType = ProtoAdapter.INT32.decode(reader);
            }
        }
        // endMessage must get the token that beginMessage returned for this same message.
        reader.endMessage(token);
        // build does no presence check, so an empty message decodes to a StreakValue whose scalars
        // are all null and whose lists were never added to.
        return builder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(StreakValue value) {
        StreakValue value2 = value;
        // The repeated adapter sizes each user with its own tag and length prefix.
        int encodedSizeWithTag = StreakUser.ADAPTER.asRepeated().encodedSizeWithTag(1, value2.users);
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        int encodedSizeWithTag2 = encodedSizeWithTag + protoAdapter.encodedSizeWithTag(2, value2.streak_start);
        ProtoAdapter<Integer> protoAdapter2 = ProtoAdapter.INT32;
        int encodedSizeWithTag3 = encodedSizeWithTag2 + protoAdapter2.encodedSizeWithTag(3, value2.streak_counter);
        ProtoAdapter<String> protoAdapter3 = ProtoAdapter.STRING;
        // Every field and tag here must match encode one to one. A field written by encode but
        // left out here would make the declared length too short.
        return encodedSizeWithTag3 + protoAdapter3.encodedSizeWithTag(4, value2.streak_timezone) + protoAdapter.encodedSizeWithTag(5, value2.restorable_before) + protoAdapter2.encodedSizeWithTag(6, value2.remain_restore_cnt) + protoAdapter2.encodedSizeWithTag(7, value2.streak_level) + protoAdapter.encodedSizeWithTag(8, value2.streak_start_original) + protoAdapter2.encodedSizeWithTag(9, value2.streak_timezone_offset) + protoAdapter2.encodedSizeWithTag(10, value2.total_restore_cnt_this_window) + protoAdapter.encodedSizeWithTag(11, value2.active_before) + protoAdapter.encodedSizeWithTag(12, value2.end_at) + protoAdapter.asRepeated().encodedSizeWithTag(13, value2.day_begin_list) + protoAdapter.encodedSizeWithTag(14, value2.active_start) + protoAdapter.encodedSizeWithTag(15, value2.remind_at) + protoAdapter2.encodedSizeWithTag(100, value2.conversation_type) + protoAdapter3.encodedSizeWithTag(101, value2.conversation_id) + protoAdapter.encodedSizeWithTag(200, value2.restore_refresh_window_start_ts) + protoAdapter.encodedSizeWithTag(201, value2.restore_refresh_day_cnt) + protoAdapter2.encodedSizeWithTag(202, value2.v_geo_tag) + protoAdapter.encodedSizeWithTag(203, value2.last_incr_at) + protoAdapter.encodedSizeWithTag(204, value2.last_grow_action_tm) + protoAdapter3.encodedSizeWithTag(300, value2.version_source) + value2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final StreakValue redact(StreakValue value) {
        StreakInfoBuilder newBuilder = value.newBuilder();
        ListUtils15.redactElements(newBuilder.users, StreakUser.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, StreakValue value) {
        StreakValue value2 = value;
        StreakUser.ADAPTER.asRepeated().encodeWithTag(writer, 1, value2.users);
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        protoAdapter.encodeWithTag(writer, 2, value2.streak_start);
        ProtoAdapter<Integer> protoAdapter2 = ProtoAdapter.INT32;
        protoAdapter2.encodeWithTag(writer, 3, value2.streak_counter);
        ProtoAdapter<String> protoAdapter3 = ProtoAdapter.STRING;
        protoAdapter3.encodeWithTag(writer, 4, value2.streak_timezone);
        protoAdapter.encodeWithTag(writer, 5, value2.restorable_before);
        protoAdapter2.encodeWithTag(writer, 6, value2.remain_restore_cnt);
        protoAdapter2.encodeWithTag(writer, 7, value2.streak_level);
        protoAdapter.encodeWithTag(writer, 8, value2.streak_start_original);
        protoAdapter2.encodeWithTag(writer, 9, value2.streak_timezone_offset);
        protoAdapter2.encodeWithTag(writer, 10, value2.total_restore_cnt_this_window);
        protoAdapter.encodeWithTag(writer, 11, value2.active_before);
        protoAdapter.encodeWithTag(writer, 12, value2.end_at);
        // Each dayBeginList element is written as its own tag-13 INT64 entry, which matches how
        // decode appends them.
        protoAdapter.asRepeated().encodeWithTag(writer, 13, value2.day_begin_list);
        protoAdapter.encodeWithTag(writer, 14, value2.active_start);
        protoAdapter.encodeWithTag(writer, 15, value2.remind_at);
        protoAdapter2.encodeWithTag(writer, 100, value2.conversation_type);
        protoAdapter3.encodeWithTag(writer, 101, value2.conversation_id);
        protoAdapter.encodeWithTag(writer, 200, value2.restore_refresh_window_start_ts);
        protoAdapter.encodeWithTag(writer, 201, value2.restore_refresh_day_cnt);
        protoAdapter2.encodeWithTag(writer, 202, value2.v_geo_tag);
        protoAdapter.encodeWithTag(writer, 203, value2.last_incr_at);
        protoAdapter.encodeWithTag(writer, 204, value2.last_grow_action_tm);
        protoAdapter3.encodeWithTag(writer, 300, value2.version_source);
        // Unknown fields go out as raw bytes that already carry their own tags, so no tag is
        // written for them here.
        writer.writeBytes(value2.unknownFields());
    }
}
