/*
 * Wire adapter that converts StateRule messages to and from protobuf bytes. decode walks the tags,
 * fills a StateRuleBuilder and builds at the end of the message, so a missing required field fails
 * only there. encode and encodedSize cover the same six tags plus the kept unknown bytes and must
 * stay in step, because the size gives the length prefix for the encoded message.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class StateRuleAdapter extends ProtoAdapter<StateRule> {
    public StateRuleAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StateRule.class);
    }

    @Override
    public StateRule decode(ProtoReader reader) throws IOException {
        StateRuleBuilder builder = new StateRuleBuilder();
        long token = reader.beginMessage();
        while (true) {
            // nextTag returns -1 once the enclosing message is exhausted.
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // If a tag is seen twice, the later value stays in the builder.
            switch (nextTag) {
                case 1:
                    builder.stateName = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    builder.comment = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    builder.version = ProtoAdapter.INT64.decode(reader);
                    break;
                case 4:
                    builder.minAppVersion = ProtoAdapter.INT64.decode(reader);
                    break;
                case 5:
                    builder.parameter = ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    builder.conditions = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Unknown tags are read with the raw adapter for their wire type and stored,
                    // so encode writes them back unchanged.
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        // build throws if state_name, version or min_app_version never arrived.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, StateRule value) throws IOException {
        // Known fields are written in tag order 1 to 6, followed by the stored unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.state_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.comment);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.version);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.min_app_version);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parameter);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.conditions);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(StateRule value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.state_name)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.comment)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, value.version)
                + ProtoAdapter.INT64.encodedSizeWithTag(4, value.min_app_version)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, value.parameter)
                + ProtoAdapter.STRING.encodedSizeWithTag(6, value.conditions)
                + value.unknownFields().size();
    }

    @Override
    public StateRule redact(StateRule value) {
        // Only the unknown fields are dropped; all six known fields, strings included, are kept as
        // they are.
        StateRuleBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
