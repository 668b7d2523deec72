/*
 * Immutable protobuf wrapper holding one StreakPetCommandMessage at tag 1, with
 * StreakPetRequestBuilder as its builder type and a StreakPetRequestAdapter as its ADAPTER. Its
 * newBuilder, equals, hashCode and toString follow the same pattern as StreakPetMessageContent.
 * They differ only in the tag and in the type name shown in the text.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StreakPetRefreshValue extends Message<StreakPetRefreshValue, StreakPetRequestBuilder> {
    public static final ProtoAdapter<StreakPetRefreshValue> ADAPTER = new StreakPetRequestAdapter();
    public static final long serialVersionUID = 0;
    /**
     * The command sits at tag 1 here, unlike tag 201 in StreakPetMessageContent.
     */
    @WireField(adapter = "com.bytedance.im.message.template.proto.StreakPetCommandMessage#ADAPTER", tag = 1)
    public final StreakPetCommandMessage streak_pet_cmd;

    public StreakPetRefreshValue(StreakPetCommandMessage streakPetCommandMessage) {
        this(streakPetCommandMessage, ByteString.EMPTY);
    }

    public StreakPetRefreshValue(StreakPetCommandMessage streakPetCommandMessage, ByteString byteString) {
        super(ADAPTER, byteString);
        this.streak_pet_cmd = streakPetCommandMessage;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Cached like the other messages, with 0 meaning not yet computed; for example, unknown
        // hash 2 with a null command gives 2*37 + 0 = 74.
        int hashCode = (unknownFields().hashCode() * 37) + (this.streak_pet_cmd != null ? this.streak_pet_cmd.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public StreakPetRequestBuilder newBuilder() {
        StreakPetRequestBuilder streakPetRequestBuilder = new StreakPetRequestBuilder();
        // The builder receives the same command reference; the command itself is not copied.
        streakPetRequestBuilder.streakPetCmd = this.streak_pet_cmd;
        streakPetRequestBuilder.addUnknownFields(unknownFields());
        return streakPetRequestBuilder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.streak_pet_cmd != null) {
            sb.append(", streak_pet_cmd=");
            sb.append(this.streak_pet_cmd);
        }
        // Replacing the first two characters drops the leading ", " from the field text, or, when
        // the text is empty, simply inserts the prefix.
        StringBuilder replace = sb.replace(0, 2, "StreakPetRefreshValue{");
        replace.append('}');
        return replace.toString();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StreakPetRefreshValue)) {
            return false;
        }
        StreakPetRefreshValue streakPetRefreshValue = (StreakPetRefreshValue) obj;
        // Unknown bytes take part in equality, as they do in the other messages here.
        return unknownFields().equals(streakPetRefreshValue.unknownFields()) && ListUtils15.equals(this.streak_pet_cmd, streakPetRefreshValue.streak_pet_cmd);
    }
}
