/*
 * Serializes StreakCommandMessage with tags 1 to 3 and decodes it back through
 * StreakCommandMessageBuilder. An enum number with no matching constant is not lost: decode
 * records it as an unknown varint under the same tag, and encode writes it back after the known
 * fields. redact returns a copy whose nested StreakValue is redacted by its own adapter and whose
 * unknown fields are removed.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class StreakCommandMessageAdapter extends ProtoAdapter {
    public StreakCommandMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StreakCommandMessage.class);
    }

    public int encodedSize(Object value) {
        StreakCommandMessage message = (StreakCommandMessage) value;
        // Must add up the same parts that encode writes, including the raw unknown bytes.
        // Otherwise length prefixes computed from this size would not match the bytes written.
        return StreakCmd.ADAPTER.encodedSizeWithTag(1, message.cmd_type) + StreakValue.ADAPTER.encodedSizeWithTag(2, message.streak_value) + StreakActionType.ADAPTER.encodedSizeWithTag(3, message.streak_action) + message.unknownFields().size();
    }

    public void encode(ProtoWriter writer, Object value) {
        StreakCommandMessage message = (StreakCommandMessage) value;
        StreakCmd.ADAPTER.encodeWithTag(writer, 1, message.cmd_type);
        StreakValue.ADAPTER.encodeWithTag(writer, 2, message.streak_value);
        StreakActionType.ADAPTER.encodeWithTag(writer, 3, message.streak_action);
        // Unknown bytes go last, so recorded enum numbers reappear under their original tags.
        writer.writeBytes(message.unknownFields());
    }

    public Object decode(ProtoReader reader) {
        StreakCommandMessageBuilder builder = new StreakCommandMessageBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            // -1 marks the end of this message's bytes.
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            if (tag == 1) {
                try {
                    builder.cmdType = StreakCmd.ADAPTER.decode(reader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // keep unrecognized enum values as unknown varint fields
                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
            } else if (tag == 2) {
                // A repeated tag 2 replaces the earlier nested value instead of merging with it.
                builder.streakValue = StreakValue.ADAPTER.decode(reader);
            } else if (tag == 3) {
                try {
                    builder.streakAction = StreakActionType.ADAPTER.decode(reader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // Same rule as tag 1: an unmatched action number is kept as an unknown varint,
                    // and streakAction keeps whatever value it already had.
                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
            } else {
                // Any other tag is read with the adapter for its wire encoding and kept as an
                // unknown field.
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
        }
    }

    public Object redact(Object value) {
        StreakCommandMessageBuilder builder = ((StreakCommandMessage) value).newBuilder();
        StreakValue streakValue = builder.streakValue;
        if (streakValue != null) {
            // Only the nested message can hold fields of its own, so the two enum fields are
            // copied unchanged.
            builder.streakValue = StreakValue.ADAPTER.redact(streakValue);
        }

        // Dropping unknown fields also drops any enum numbers that decoding could not map.
        builder.clearUnknownFields();
        return builder.build();
    }
}
