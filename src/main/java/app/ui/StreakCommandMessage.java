/*
 * Immutable protobuf message with three optional fields: a command enum, a nested StreakValue
 * message and an action enum, each bound to its tag by Wire annotations. Any field may be null,
 * and hashCode and toString check each one before using it. newBuilder and
 * StreakCommandMessageBuilder move state in both directions. StreakCommandMessageAdapter handles
 * byte encoding, decoding and redaction.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StreakCommandMessage extends Message<StreakCommandMessage, StreakCommandMessageBuilder> {
    public static final ProtoAdapter<StreakCommandMessage> ADAPTER = new StreakCommandMessageAdapter();
    /**
     * The constructor and builder never apply these defaults, so an unset field stays null.
     */
    public static final StreakCmd DEFAULT_CMD_TYPE = StreakCmd.StreakCmdUnknown;
    public static final StreakActionType DEFAULT_STREAK_ACTION = StreakActionType.StreakActionUnkown;

    public static final long serialVersionUID = 0;

    @WireField(
            tag = 1,
            adapter = "com.bytedance.im.message.template.proto.StreakCommandType#ADAPTER"
    )
    public final StreakCmd cmd_type;

    @WireField(
            tag = 2,
            adapter = "com.bytedance.im.message.template.proto.StreakValue#ADAPTER"
    )
    public final StreakValue streak_value;

    @WireField(
            tag = 3,
            adapter = "com.bytedance.im.message.template.proto.StreakActionType#ADAPTER"
    )
    public final StreakActionType streak_action;

    public StreakCommandMessage(StreakCmd cmd_type, StreakValue streak_value, StreakActionType streak_action) {
        this(cmd_type, streak_value, streak_action, ByteString.EMPTY);
    }

    /**
     * unknownFields holds tags or enum numbers that decoding could not map. ByteString.EMPTY means
     * there are none.
     */
    public StreakCommandMessage(StreakCmd cmd_type, StreakValue streak_value, StreakActionType streak_action, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cmd_type = cmd_type;
        this.streak_value = streak_value;
        this.streak_action = streak_action;
    }

    /**
     * Copies the three fields and the unknown bytes into a new builder, the reverse of
     * StreakCommandMessageBuilder.build.
     */
    public StreakCommandMessageBuilder newBuilder() {
        StreakCommandMessageBuilder builder = new StreakCommandMessageBuilder();
        builder.cmdType = this.cmd_type;
        builder.streakValue = this.streak_value;
        builder.streakAction = this.streak_action;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof StreakCommandMessage)) {
            return false;
        } else {
            StreakCommandMessage message = (StreakCommandMessage) other;
            // Unknown fields must match exactly, and then each field is compared through the
            // shared helper.
            return this.unknownFields().equals(message.unknownFields()) && ListUtils15.equal(this.cmd_type, message.cmd_type) && ListUtils15.equal(this.streak_value, message.streak_value) && ListUtils15.equal(this.streak_action, message.streak_action);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Builds the hash in tag order with multiplier 37, counting a null field as 0. With
            // unknown-field hash u and field hashes c, v and a, the result is u·37³ + c·37² + v·37
            // + a.
            result = this.unknownFields().hashCode() * 37;
            StreakCmd cmdType = this.cmd_type;
            // actionHash starts at 0 and changes only when streak_action is set. fieldHash is
            // reused for the first two fields.
            int actionHash = 0;
            int fieldHash;
            if (cmdType != null) {
                fieldHash = cmdType.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (result + fieldHash) * 37;
            StreakValue streakValue = this.streak_value;
            if (streakValue != null) {
                fieldHash = streakValue.hashCode();
            } else {
                fieldHash = 0;
            }

            StreakActionType streakAction = this.streak_action;
            if (streakAction != null) {
                actionHash = streakAction.hashCode();
            }

            result = (result + fieldHash) * 37 + actionHash;
            // The hash is cached in Message's hashCode field. A computed 0 looks the same as "not
            // cached", so it is recomputed on each call.
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed, each prefixed with a comma and a space.
        if (this.cmd_type != null) {
            builder.append(", cmd_type=");
            builder.append(this.cmd_type);
        }

        if (this.streak_value != null) {
            builder.append(", streak_value=");
            builder.append(this.streak_value);
        }

        if (this.streak_action != null) {
            builder.append(", streak_action=");
            builder.append(this.streak_action);
        }

        // Replaces the leading comma and space with the class prefix. With every field null the
        // builder is empty, so replace just inserts the prefix and the result is
        // StreakCommandMessage{}.
        builder.replace(0, 2, "StreakCommandMessage{");
        builder.append('}');
        return builder.toString();
    }
}
