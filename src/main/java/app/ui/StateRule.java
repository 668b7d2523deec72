/*
 * Immutable Wire protobuf message describing a state rule, with required state_name (tag 1),
 * version (tag 3) and min_app_version (tag 4), and optional comment (2), parameter (5) and
 * conditions (6). Every instance is tied to the shared StateRuleAdapter, which does its reading
 * and writing. newBuilder copies the values into a StateRuleBuilder so that a changed copy can be
 * built. Bytes for unrecognised tags travel with the message and take part in equality, hashing
 * and re-encoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StateRule extends Message<StateRule, StateRuleBuilder> {

    /**
     * A single adapter instance is handed to every StateRule through the superclass constructor,
     * and both encoding and decoding go through it.
     */
    public static final ProtoAdapter<StateRule> ADAPTER = new StateRuleAdapter();

    public static final Long DEFAULT_VERSION = 0L;

    public static final Long DEFAULT_MIN_APP_VERSION = 0L;
    public static final long serialVersionUID = 0L;

    /**
     * Declaration order here differs from tag order; only the tag numbers decide the wire layout.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final Long min_app_version;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String conditions;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String parameter;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Long version;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String state_name;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String comment;

    public StateRule(String state_name, String comment, Long version, Long min_app_version, String parameter, String conditions) {
        // Builds a rule with no unknown fields by passing ByteString.EMPTY to the full
        // constructor.
        this(state_name, comment, version, min_app_version, parameter, conditions, ByteString.EMPTY);
    }

    public StateRule(String state_name, String comment, Long version, Long min_app_version, String parameter, String conditions, ByteString byteString) {
        super(ADAPTER, byteString);
        this.state_name = state_name;
        this.comment = comment;
        this.version = version;
        this.min_app_version = min_app_version;
        this.parameter = parameter;
        this.conditions = conditions;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StateRule)) return false;
        StateRule o = (StateRule)other;
        // Required fields are dereferenced directly, so they must be non-null, which
        // StateRuleBuilder.build ensures. Optional fields go through equalsNullable, so two nulls
        // count as equal.
        return unknownFields().equals(o.unknownFields())
                && state_name.equals(o.state_name)
                && ProtoUtils.equalsNullable(comment, o.comment)
                && version.equals(o.version)
                && min_app_version.equals(o.min_app_version)
                && ProtoUtils.equalsNullable(parameter, o.parameter)
                && ProtoUtils.equalsNullable(conditions, o.conditions);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed,
        // so a rule whose real hash is zero is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + state_name.hashCode();
            result = result * 37 + (comment != null ? comment.hashCode() : 0);
            result = result * 37 + version.hashCode();
            result = result * 37 + min_app_version.hashCode();
            result = result * 37 + (parameter != null ? parameter.hashCode() : 0);
            result = result * 37 + (conditions != null ? conditions.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public StateRuleBuilder newBuilder() {
        StateRuleBuilder builder = new StateRuleBuilder();
        builder.stateName = state_name;
        builder.comment = comment;
        builder.version = version;
        builder.minAppVersion = min_app_version;
        builder.parameter = parameter;
        builder.conditions = conditions;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with a comma and a space. The final replace swaps the first two
        // characters for the type prefix and a brace, so a rule named a with version 1 and
        // min_app_version 2 prints as that prefix followed by {state_name=a, version=1,
        // min_app_version=2}.
        builder.append(", state_name=");
        builder.append(state_name);
        // Null optional fields are left out of the text entirely.
        if (comment != null) builder.append(", comment=").append(comment);
        builder.append(", version=");
        builder.append(version);
        builder.append(", min_app_version=");
        builder.append(min_app_version);
        if (parameter != null) builder.append(", parameter=").append(parameter);
        if (conditions != null) builder.append(", conditions=").append(conditions);
        return builder.replace(0, 2, "FuncParamsX249aba8d8b16581c{").append('}').toString();
    }
}
