/*
 * Converts StreakPetCommandMessage to and from protobuf bytes and makes redacted copies. decode
 * fills a StreakPetCommandMessageBuilder from tags 1 to 3 and keeps other tags as unknown fields.
 * encode writes cmd_type, pet_value, each action info and then the unknown bytes, and encodedSize
 * must sum the same parts. redact goes through newBuilder, redacts the nested values with their
 * own adapters, drops the unknown fields and builds again.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class StreakPetCommandMessageAdapter extends ProtoAdapter {
    public StreakPetCommandMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StreakPetCommandMessage.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        StreakPetCommandMessageBuilder builder = new StreakPetCommandMessageBuilder();
        long length = protoReader.beginMessage();
        while (true) {
            int i = protoReader.nextTag();
            if (i == -1) {
                protoReader.endMessage(length);
                return builder.build();
            }
            if (i == 1) {
                try {
                    // If the enum adapter throws EnumConstantNotFoundException, cmdType keeps its
                    // earlier value, which is null unless an earlier tag 1 set it.
                    builder.cmdType = StreakPetCommand.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // Keep an unrecognized enum value as an unknown field.
                    builder.addUnknownField(i, FieldEncoding.VARINT, (long) e.value);
                }
            } else if (i == 2) {
                builder.petValue = StreakPetResponse.ADAPTER.decode(protoReader);
            } else if (i != 3) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(i, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // Each tag 3 appends one decoded StreakPetActionInfo to the builder's list,
                // keeping wire order.
                builder.actionInfos.add(StreakPetActionInfo.ADAPTER.decode(protoReader));
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object context) {
        StreakPetCommandMessage streakPetCommandMessage = (StreakPetCommandMessage) context;
        StreakPetCommand.ADAPTER.encodeWithTag(protoWriter, 1, streakPetCommandMessage.cmd_type);
        StreakPetResponse.ADAPTER.encodeWithTag(protoWriter, 2, streakPetCommandMessage.pet_value);
        // Writes one tag 3 entry per list element, so an empty list writes nothing.
        StreakPetActionInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 3, streakPetCommandMessage.action_infos);
        protoWriter.writeBytes(streakPetCommandMessage.unknownFields());
    }

    @Override
    public final int encodedSize(Object context) {
        StreakPetCommandMessage streakPetCommandMessage = (StreakPetCommandMessage) context;
        return StreakPetCommand.ADAPTER.encodedSizeWithTag(1, streakPetCommandMessage.cmd_type) + StreakPetResponse.ADAPTER.encodedSizeWithTag(2, streakPetCommandMessage.pet_value) + StreakPetActionInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, streakPetCommandMessage.action_infos) + streakPetCommandMessage.unknownFields().size();
    }

    @Override
    public final Object redact(Object context) {
        // Works on a builder from newBuilder and returns a newly built message rather than
        // changing the one passed in.
        StreakPetCommandMessageBuilder newBuilder = ((StreakPetCommandMessage) context).newBuilder();
        StreakPetResponse streakPetResponse = newBuilder.petValue;
        // pet_value is redacted only when present; cmd_type is an enum and is kept as it is.
        if (streakPetResponse != null) {
            newBuilder.petValue = StreakPetResponse.ADAPTER.redact(streakPetResponse);
        }
        ListUtils15.redactElements(newBuilder.actionInfos, StreakPetActionInfo.ADAPTER);
        // Clearing the unknown fields leaves the redacted copy holding only the three declared
        // fields.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
