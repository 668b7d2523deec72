/*
 * Encodes and decodes StreakPetRefreshValue, whose only known field is a nested
 * StreakPetCommandMessage under tag 1. decode loops over tags until the end of the message, reads
 * tag 1 through the nested ADAPTER and keeps every other tag as an unknown field. The field may be
 * absent: redact checks it for null, and encode and encodedSize rely on the Wire adapter writing
 * and counting nothing for null.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class StreakPetRequestAdapter extends ProtoAdapter<StreakPetRefreshValue> {
    public StreakPetRequestAdapter() {
        // LENGTH_DELIMITED because the message is embedded with a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, StreakPetRefreshValue.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public StreakPetRefreshValue decode(ProtoReader reader) {
        StreakPetRequestBuilder builder = new StreakPetRequestBuilder();
        // The token from beginMessage is returned to endMessage so the reader checks the message
        // boundary.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    // Tags other than 1 keep their raw bytes and wire encoding, so they are
                    // written back out unchanged.
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // A repeated tag 1 leaves only the last command read.
                    builder.streakPetCmd = StreakPetCommandMessage.ADAPTER.decode(reader);
                }
            } else {
                reader.endMessage(token);
                // build sets no required fields, so a message with no tag 1 decodes with
                // streak_pet_cmd null.
                return builder.build();
            }
        }
    }

    @Override
    public int encodedSize(StreakPetRefreshValue streakPetRefreshValue) {
        // Sums the unknown bytes and the tagged nested command, the same two parts encode writes;
        // a null command contributes 0.
        return streakPetRefreshValue.unknownFields().size() + StreakPetCommandMessage.ADAPTER.encodedSizeWithTag(1, streakPetRefreshValue.streak_pet_cmd);
    }

    @Override
    public StreakPetRefreshValue redact(StreakPetRefreshValue origin) {
        StreakPetRequestBuilder newBuilder = origin.newBuilder();
        StreakPetCommandMessage streakPetCommandMessage = newBuilder.streakPetCmd;
        // The null check is needed here because the command is optional, unlike the required
        // configs in the LinkMic adapters.
        if (streakPetCommandMessage != null) {
            newBuilder.streakPetCmd = StreakPetCommandMessage.ADAPTER.redact(streakPetCommandMessage);
        }
        // Unknown fields are removed from the redacted copy.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, StreakPetRefreshValue value) {
        StreakPetCommandMessage.ADAPTER.encodeWithTag(writer, 1, value.streak_pet_cmd);
        // Unknown bytes follow the known field on the wire.
        writer.writeBytes(value.unknownFields());
    }
}
