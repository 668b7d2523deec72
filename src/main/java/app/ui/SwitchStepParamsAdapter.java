/*
 * Wire adapter for SwitchStepParams. decode reads tags into a builder until the end marker, and
 * the builder's build insists on all three fields. encode writes tags 1 to 3 and then the unknown
 * bytes, and encodedSize adds up those same parts. redact returns a copy without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SwitchStepParamsAdapter extends ProtoAdapter {
    public SwitchStepParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SwitchStepParams.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        SwitchStepParamsBuilder builder = new SwitchStepParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means the message is exhausted, and endMessage takes the token from beginMessage
            // to close it.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag == 1) {
                builder.switch_id = (String) ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                if (nextTag != 3) {
                    // Tags other than 1 to 3 are decoded with their wire encoding's raw adapter
                    // and kept for re-encoding.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.cost_ms = (Long) ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                try {
                    builder.step = (LinkMicLayoutDriveStep) LinkMicLayoutDriveStep.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // An enum number the step adapter does not know survives as a varint unknown
                    // field, leaving step null unless another tag 2 sets it.
                    builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                }
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        SwitchStepParams switchStepParams = (SwitchStepParams) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, switchStepParams.switch_id);
        LinkMicLayoutDriveStep.ADAPTER.encodeWithTag(protoWriter, 2, switchStepParams.step);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, switchStepParams.cost_ms);
        protoWriter.writeBytes(switchStepParams.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        SwitchStepParams switchStepParams = (SwitchStepParams) obj;
        // Take switch_id "ab", a step whose wire number is below 128 and cost_ms 5. Each field has
        // a one-byte key, the string adds a length byte and two data bytes, and each varint needs
        // one byte, so the known fields take 4 + 2 + 2 = 8 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, switchStepParams.switch_id) + LinkMicLayoutDriveStep.ADAPTER.encodedSizeWithTag(2, switchStepParams.step) + ProtoAdapter.INT64.encodedSizeWithTag(3, switchStepParams.cost_ms) + switchStepParams.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        SwitchStepParamsBuilder newBuilder = ((SwitchStepParams) obj).newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
