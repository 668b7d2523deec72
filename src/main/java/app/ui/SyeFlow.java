/*
 * Immutable Wire message with three required 64-bit values, plus unrecognised wire fields: an id
 * under tag 1, a start_at under tag 2 and an end_at under tag 3. SyeFlowAdapter encodes and
 * decodes it, and SyeFlowBuilder builds it after checking all three values. SyeRootFlow holds a
 * repeated list of these. Equality and the lazily cached hash cover the unknown bytes as well as
 * the three values.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SyeFlow extends Message<SyeFlow, SyeFlowBuilder> {
    public static final ProtoAdapter<SyeFlow> ADAPTER = new SyeFlowAdapter();
    public static final Long DEFAULT_END_AT;
    public static final Long DEFAULT_ID;
    public static final Long DEFAULT_START_AT;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
    public final Long end_at;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long start_at;

    static {
        Long valueOf = 0L;
        DEFAULT_ID = valueOf;
        DEFAULT_START_AT = valueOf;
        DEFAULT_END_AT = valueOf;
    }

    /**
     * Argument order is id, start_at, end_at, matching tags 1 to 3 rather than the order the
     * fields are declared in.
     */
    public SyeFlow(Long l, Long l2, Long l3) {
        this(l, l2, l3, ByteString.EMPTY);
    }

    public SyeFlow(Long l, Long l2, Long l3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.id = l;
        this.start_at = l2;
        this.end_at = l3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SyeFlow)) {
            return false;
        }
        SyeFlow dd = (SyeFlow) obj;
        // The unknown bytes are compared first, then id, start_at and end_at by value.
        return unknownFields().equals(dd.unknownFields()) && this.id.equals(dd.id) && this.start_at.equals(dd.start_at) && this.end_at.equals(dd.end_at);
    }

    @Override
    public final int hashCode() {
        // The hash is cached after the first call. Example: with unknown-field hash u and values
        // id 1, start_at 2, end_at 3, the result is ((u*37+1)*37+2)*37+3 = 50653u+1446.
        int i = this.hashCode;
        if (i == 0) {
            i = (((((unknownFields().hashCode() * 37) + this.id.hashCode()) * 37) + this.start_at.hashCode()) * 37) + this.end_at.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override // com.squareup.wire.Message
    public final SyeFlowBuilder newBuilder() {
        SyeFlowBuilder syeFlowBuilder = new SyeFlowBuilder();
        syeFlowBuilder.id = this.id;
        syeFlowBuilder.startAt = this.start_at;
        syeFlowBuilder.endAt = this.end_at;
        // The unknown fields travel with the builder, so a rebuilt SyeFlow re-encodes them.
        syeFlowBuilder.addUnknownFields(unknownFields());
        return syeFlowBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", start_at=");
        sb.append(this.start_at);
        sb.append(", end_at=");
        sb.append(this.end_at);
        // The leading ", " is replaced by the label. Example: values 1, 2 and 3 print as
        // SyeFlow{id=1, start_at=2, end_at=3}.
        StringBuilder replace = sb.replace(0, 2, "SyeFlow{");
        replace.append('}');
        return replace.toString();
    }
}
