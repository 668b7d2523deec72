/*
 * Immutable protobuf wrapper whose only declared field is a StreakPetCommandMessage at tag 201,
 * encoded by StreakPetMessageContentAdapter. newBuilder moves the command and the unknown bytes
 * into a StreakPetMessageContentBuilder. equals and hashCode use those same two parts, and
 * toString shows the command when it is present.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StreakPetMessageContent extends Message<StreakPetMessageContent, StreakPetMessageContentBuilder> {
    public static final ProtoAdapter<StreakPetMessageContent> ADAPTER = new StreakPetMessageContentAdapter();
    public static final long serialVersionUID = 0;
    /**
     * Tag 201 here must match the tag that StreakPetMessageContentAdapter reads and writes.
     */
    @WireField(adapter = "com.bytedance.im.message.template.proto.StreakPetCommandMessage#ADAPTER", tag = 201)
    public final StreakPetCommandMessage streak_pet_cmd;

    public StreakPetMessageContent(StreakPetCommandMessage streakPetCommandMessage) {
        this(streakPetCommandMessage, ByteString.EMPTY);
    }

    public StreakPetMessageContent(StreakPetCommandMessage streakPetCommandMessage, ByteString byteString) {
        super(ADAPTER, byteString);
        this.streak_pet_cmd = streakPetCommandMessage;
    }

    public int hashCode() {
        // The hash is cached in the inherited field, where 0 means not computed; unknown hash u
        // and command hash c give u*37 + c, and a null command counts as 0.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.streak_pet_cmd != null ? this.streak_pet_cmd.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public StreakPetMessageContentBuilder newBuilder() {
        StreakPetMessageContentBuilder streakPetMessageContentBuilder = new StreakPetMessageContentBuilder();
        streakPetMessageContentBuilder.streakPetCmd = this.streak_pet_cmd;
        streakPetMessageContentBuilder.addUnknownFields(unknownFields());
        return streakPetMessageContentBuilder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.streak_pet_cmd != null) {
            sb.append(", streak_pet_cmd=");
            sb.append(this.streak_pet_cmd);
        }
        // With no command set, the text is just StreakPetMessageContent{}.
        StringBuilder replace = sb.replace(0, 2, "StreakPetMessageContent{");
        replace.append('}');
        return replace.toString();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StreakPetMessageContent)) {
            return false;
        }
        StreakPetMessageContent streakPetMessageContent = (StreakPetMessageContent) obj;
        // Two wrappers are equal only if their unknown bytes match and ListUtils15.equals accepts
        // the two commands.
        return unknownFields().equals(streakPetMessageContent.unknownFields()) && ListUtils15.equals(this.streak_pet_cmd, streakPetMessageContent.streak_pet_cmd);
    }
}
