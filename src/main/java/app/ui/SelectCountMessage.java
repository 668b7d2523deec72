/*
 * Immutable Wire protobuf message carrying one required 64-bit select_count under tag 1, plus raw
 * unknown-field bytes. Its ADAPTER is a SelectCountAdapter instance. newBuilder() copies the count
 * into a SelectCountBuilder's value field, along with the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SelectCountMessage extends Message<SelectCountMessage, SelectCountBuilder> {
    public static final ProtoAdapter<SelectCountMessage> ADAPTER = new SelectCountAdapter();
    /**
     * Declared default for select_count. The constructors do not apply it.
     */
    public static final Long DEFAULT_SELECT_COUNT = 0L;
    public static final long serialVersionUID = 0L;
    /**
     * This tag must match the tag the adapter uses for select_count.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long select_count;

    public SelectCountMessage(Long l) {
        this(l, ByteString.EMPTY);
    }

    public SelectCountMessage(Long l, ByteString byteString) {
        super(ADAPTER, byteString);
        this.select_count = l;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SelectCountMessage)) {
            return false;
        }
        SelectCountMessage selectCountMessage = (SelectCountMessage) obj;
        // Unknown bytes count toward equality, and select_count is dereferenced, so it must be
        // non-null.
        return unknownFields().equals(selectCountMessage.unknownFields()) && this.select_count.equals(selectCountMessage.select_count);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field, with zero meaning not computed. For unknown hash u and a
        // count of 3 (Long hash 3), the result is u*37 + 3.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = (unknownFields().hashCode() * 37) + this.select_count.hashCode();
        this.hashCode = i;
        return i;
    }

    @Override
    public SelectCountBuilder newBuilder() {
        SelectCountBuilder selectCountBuilder = new SelectCountBuilder();
        selectCountBuilder.value = this.select_count;
        selectCountBuilder.addUnknownFields(unknownFields());
        return selectCountBuilder;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", select_count=");
        stringBuilder.append(this.select_count);
        // Replaces the leading ", " with a fixed prefix, giving prefix + "select_count=...}".
        stringBuilder.replace(0, 2, "FuncParamsXe0a3d263e30eda08{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
