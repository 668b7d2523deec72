/*
 * Converts StreakPetMessageContent to and from protobuf bytes, where tag 201 holds a nested
 * StreakPetCommandMessage handled by that message's ADAPTER. decode fills a
 * StreakPetMessageContentBuilder and keeps every other tag as an unknown field. encode writes tag
 * 201 and then the unknown bytes, and encodedSize adds up the same parts. redact rebuilds the
 * wrapper with a redacted command and no unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class StreakPetMessageContentAdapter extends ProtoAdapter {
    public StreakPetMessageContentAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StreakPetMessageContent.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        StreakPetMessageContentBuilder builder = new StreakPetMessageContentBuilder();
        long length = protoReader.beginMessage();
        while (true) {
            int i = protoReader.nextTag();
            if (i == -1) {
                protoReader.endMessage(length);
                return builder.build();
            } else if (i != 201) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(i, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                builder.streakPetCmd = StreakPetCommandMessage.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object context) {
        StreakPetMessageContent streakPetMessageContent = (StreakPetMessageContent) context;
        StreakPetCommandMessage.ADAPTER.encodeWithTag(protoWriter, 201, streakPetMessageContent.streak_pet_cmd);
        protoWriter.writeBytes(streakPetMessageContent.unknownFields());
    }

    @Override
    public final int encodedSize(Object context) {
        StreakPetMessageContent streakPetMessageContent = (StreakPetMessageContent) context;
        // Tag 201 needs a two-byte key, because the field number shifted left by three is 1608,
        // which is more than 127.
        return StreakPetCommandMessage.ADAPTER.encodedSizeWithTag(201, streakPetMessageContent.streak_pet_cmd) + streakPetMessageContent.unknownFields().size();
    }

    @Override
    public final Object redact(Object context) {
        StreakPetMessageContentBuilder newBuilder = ((StreakPetMessageContent) context).newBuilder();
        StreakPetCommandMessage streakPetCommandMessage = newBuilder.streakPetCmd;
        // A null command stays null; otherwise its own adapter redacts it, which in turn redacts
        // its pet value and action infos.
        if (streakPetCommandMessage != null) {
            newBuilder.streakPetCmd = StreakPetCommandMessage.ADAPTER.redact(streakPetCommandMessage);
        }
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
