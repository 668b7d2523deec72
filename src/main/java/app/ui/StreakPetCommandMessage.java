/*
 * Immutable protobuf message carrying a command type, a pet value and a list of action infos,
 * encoded through StreakPetCommandMessageAdapter. The constructors pass the list through
 * ListUtils15.immutableCopyOf. newBuilder moves every field back into a mutable
 * StreakPetCommandMessageBuilder. equals and hashCode cover the unknown bytes and the three
 * fields, so decoded messages compare by content.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class StreakPetCommandMessage extends Message<StreakPetCommandMessage, StreakPetCommandMessageBuilder> {
    public static final ProtoAdapter<StreakPetCommandMessage> ADAPTER = new StreakPetCommandMessageAdapter();
    /**
     * Names the enum constant used as the default command type; the constructors do not apply it,
     * so cmd_type can still be null.
     */
    public static final StreakPetCommand DEFAULT_CMD_TYPE = StreakPetCommand.StreakPetCmdUnknown;
    public static final long serialVersionUID = 0;
    /**
     * The tags in these annotations match the ones the adapter writes: 1 for cmd_type, 2 for
     * pet_value and 3 for action_infos.
     */
    @WireField(adapter = "com.bytedance.im.message.template.proto.StreakPetActionInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<StreakPetActionInfo> action_infos;
    @WireField(adapter = "com.bytedance.im.message.template.proto.StreakPetCommandType#ADAPTER", tag = 1)
    public final StreakPetCommand cmd_type;
    @WireField(adapter = "com.bytedance.im.message.template.proto.StreakPetValue#ADAPTER", tag = 2)
    public final StreakPetResponse pet_value;

    public StreakPetCommandMessage(StreakPetCommand streakPetCommand, StreakPetResponse streakPetResponse, List<StreakPetActionInfo> list) {
        // This convenience form starts with empty unknown bytes.
        this(streakPetCommand, streakPetResponse, list, ByteString.EMPTY);
    }

    public StreakPetCommandMessage(StreakPetCommand streakPetCommand, StreakPetResponse streakPetResponse, List<StreakPetActionInfo> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.cmd_type = streakPetCommand;
        this.pet_value = streakPetResponse;
        // The list field is set from ListUtils15.immutableCopyOf with the field name, and
        // hashCode, equals and toString call methods on action_infos with no null check.
        this.action_infos = ListUtils15.immutableCopyOf("action_infos", list);
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash really is 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds the unknown bytes, cmd_type, pet_value and action_infos in that order with
        // multiplier 37, using 0 for a null field; with unknown hash u, null cmd_type and
        // pet_value and list hash L, the result is u*37*37*37 + L, wrapping on int overflow.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.cmd_type != null ? this.cmd_type.hashCode() : 0)) * 37;
        StreakPetResponse streakPetResponse = this.pet_value;
        int hashCode2 = ((hashCode + (streakPetResponse != null ? streakPetResponse.hashCode() : 0)) * 37) + this.action_infos.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override // com.squareup.wire.Message
    public StreakPetCommandMessageBuilder newBuilder() {
        StreakPetCommandMessageBuilder streakPetCommandMessageBuilder = new StreakPetCommandMessageBuilder();
        streakPetCommandMessageBuilder.cmdType = this.cmd_type;
        streakPetCommandMessageBuilder.petValue = this.pet_value;
        // Passes action_infos through ListUtils15.copyOf, so the builder does not receive this
        // message's own list field.
        streakPetCommandMessageBuilder.actionInfos = ListUtils15.copyOf("action_infos", this.action_infos);
        streakPetCommandMessageBuilder.addUnknownFields(unknownFields());
        return streakPetCommandMessageBuilder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each present field is prefixed with ", " so that the replace below can turn the first
        // separator into the type name and brace.
        if (this.cmd_type != null) {
            sb.append(", cmd_type=");
            sb.append(this.cmd_type);
        }
        if (this.pet_value != null) {
            sb.append(", pet_value=");
            sb.append(this.pet_value);
        }
        // An empty action list is left out of the text, just like a null field.
        if (!this.action_infos.isEmpty()) {
            sb.append(", action_infos=");
            sb.append(this.action_infos);
        }
        // When no field is set, the text is empty; replace then only inserts the prefix, giving
        // StreakPetCommandMessage{}.
        StringBuilder replace = sb.replace(0, 2, "StreakPetCommandMessage{");
        replace.append('}');
        return replace.toString();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StreakPetCommandMessage)) {
            return false;
        }
        StreakPetCommandMessage streakPetCommandMessage = (StreakPetCommandMessage) obj;
        // The unknown bytes must match too, so two messages with the same fields but different
        // retained unknown tags are not equal; the nullable fields are compared through
        // ListUtils15.equals.
        return unknownFields().equals(streakPetCommandMessage.unknownFields()) && ListUtils15.equals(this.cmd_type, streakPetCommandMessage.cmd_type) && ListUtils15.equals(this.pet_value, streakPetCommandMessage.pet_value) && this.action_infos.equals(streakPetCommandMessage.action_infos);
    }
}
