/*
 * Wire protobuf message recording one step of a switch: switch_id (tag 1, string), step (tag 2,
 * LinkMicLayoutDriveStep) and cost_ms (tag 3, 64-bit), all required, plus retained unknown fields.
 * The shared ADAPTER encodes and decodes it, and newBuilder copies it for change. equals, hashCode
 * and toString each cover all three fields and the unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SwitchStepParams extends Message<SwitchStepParams, SwitchStepParamsBuilder> {
    public static final ProtoAdapter<SwitchStepParams> ADAPTER = new SwitchStepParamsAdapter();
    public static final LinkMicLayoutDriveStep DEFAULT_STEP = LinkMicLayoutDriveStep.VAR_LINK_MIC_LAYOUT_DRIVE_STEP_MEDIA_TRANS;
    public static final Long DEFAULT_COST_MS = 0L;
    public static final long serialVersionUID = 0L;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long cost_ms;
    @WireField(tag = 2, adapter = "link_mic_sdk.proto.LinkMicLayoutDriveStep#ADAPTER", label = WireField.Label.REQUIRED)
    public final LinkMicLayoutDriveStep step;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String switch_id;

    /**
     * Arguments map in order to switch_id, step and cost_ms, and the unknown fields start empty.
     */
    public SwitchStepParams(String switch_id2, LinkMicLayoutDriveStep step2, Long cost_ms2) {
        this(switch_id2, step2, cost_ms2, ByteString.EMPTY);
    }

    public SwitchStepParams(String switch_id2, LinkMicLayoutDriveStep step2, Long cost_ms2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.switch_id = switch_id2;
        this.step = step2;
        this.cost_ms = cost_ms2;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SwitchStepParams)) {
            return false;
        }
        SwitchStepParams switchStepParams = (SwitchStepParams) object;
        // The boxed cost_ms compares by value through Long.equals, and differing unknown fields
        // alone make two messages unequal.
        if (!unknownFields().equals(switchStepParams.unknownFields()) || !this.switch_id.equals(switchStepParams.switch_id) || !this.step.equals(switchStepParams.step) || !this.cost_ms.equals(switchStepParams.cost_ms)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field doubles as a cache with 0 as not computed, so a genuine 0
        // is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Hashes 1 for the unknown fields and 2, 3, 4 for switch_id, step and cost_ms give
        // ((1*37+2)*37+3)*37+4 = 53506.
        int result2 = (((((unknownFields().hashCode() * 37) + this.switch_id.hashCode()) * 37) + this.step.hashCode()) * 37) + this.cost_ms.hashCode();
        this.hashCode = result2;
        return result2;
    }

    @Override
    public SwitchStepParamsBuilder newBuilder() {
        SwitchStepParamsBuilder builder = new SwitchStepParamsBuilder();
        builder.switch_id = this.switch_id;
        builder.step = this.step;
        builder.cost_ms = this.cost_ms;
        // Unknown fields are copied so a rebuilt message still carries them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", switch_id=");
        builder.append(this.switch_id);
        builder.append(", step=");
        builder.append(this.step);
        builder.append(", cost_ms=");
        builder.append(this.cost_ms);
        // The replace removes the leading ", ", so the output reads as the label followed by
        // {switch_id=..., step=..., cost_ms=...}.
        builder.replace(0, 2, "FuncParamsX7234e365984ef052{");
        builder.append('}');
        return builder.toString();
    }
}
