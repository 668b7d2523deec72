/*
 * Wire message for an error with a required numeric code under tag 1 and a required text message
 * under tag 2, serialized through SyeSymphonyErrorAdapter. Unknown bytes are retained and take
 * part in equals and hashCode. newBuilder copies both fields and those bytes into a
 * SyeSymphonyErrorBuilder. toString lists the code and then the message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SyeSymphonyError2 extends Message<SyeSymphonyError2, SyeSymphonyErrorBuilder> {
    public static final ProtoAdapter<SyeSymphonyError2> ADAPTER = new SyeSymphonyErrorAdapter();
    public static final Long DEFAULT_ERR_CODE = 0L;
    public static final long serialVersionUID = 0;
    /**
     * err_msg is declared before err_code, but tag numbers, not declaration order, fix the wire
     * layout. Tag 1 is written first.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String err_msg;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long err_code;

    public SyeSymphonyError2(Long errCode, String errMsg) {
        // Builds with no unknown fields, using the empty ByteString.
        this(errCode, errMsg, ByteString.EMPTY);
    }

    public SyeSymphonyError2(Long errCode, String errMsg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.err_code = errCode;
        this.err_msg = errMsg;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SyeSymphonyError2)) {
            return false;
        }
        SyeSymphonyError2 syeSymphonyError2 = (SyeSymphonyError2) obj;
        // Compares unknown bytes, then the code, then the message. Both fields are dereferenced
        // directly, so both must be non-null.
        return unknownFields().equals(syeSymphonyError2.unknownFields()) && this.err_code.equals(syeSymphonyError2.err_code) && this.err_msg.equals(syeSymphonyError2.err_msg);
    }

    public final int hashCode() {
        // Cached in the Message base, where 0 means not computed. A real hash of 0 is recomputed
        // each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Works out to (u*37 + code hash)*37 + message hash. For example, u=0, err_code 5 (Long
        // hash 5) and a message hash of 1 give 186.
        int hashCode = this.err_msg.hashCode() + ((this.err_code.hashCode() + (unknownFields().hashCode() * 37)) * 37);
        super.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final SyeSymphonyErrorBuilder newBuilder() {
        SyeSymphonyErrorBuilder syeSymphonyErrorBuilder = new SyeSymphonyErrorBuilder();
        syeSymphonyErrorBuilder.err_code = this.err_code;
        syeSymphonyErrorBuilder.err_msg = this.err_msg;
        // Copies unknown bytes so a rebuilt error still re-emits them.
        syeSymphonyErrorBuilder.addUnknownFields(unknownFields());
        return syeSymphonyErrorBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", err_code=");
        sb.append(this.err_code);
        sb.append(", err_msg=");
        sb.append(this.err_msg);
        // Swaps the leading ", " for the opening prefix, giving "SyeSymphonyError{err_code=...,
        // err_msg=...}".
        sb.replace(0, 2, "SyeSymphonyError{");
        return sb.append('}').toString();
    }
}
