/*
 * A protobuf message carrying one required stream identifier at tag 1. It is encoded by
 * StreamIdMessageAdapter and built through StreamIdMessageBuilder, which rejects a null
 * identifier. The field is final, so changes go through newBuilder, which also carries the unknown
 * fields across.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StreamIdMessage extends Message<StreamIdMessage, StreamIdMessageBuilder> {
  public static final ProtoAdapter<StreamIdMessage> ADAPTER = new StreamIdMessageAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String stream_id;

  public StreamIdMessage(String stream_id) {
    this(stream_id, ByteString.EMPTY);
  }

  public StreamIdMessage(String stream_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.stream_id = stream_id;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StreamIdMessage)) return false;
    StreamIdMessage o = (StreamIdMessage) other;
    // Unknown bytes count toward equality, and stream_id must be non-null or this call throws.
    return unknownFields().equals(o.unknownFields())
        && stream_id.equals(o.stream_id);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field: for unknown-field hash u and id hash s, the result is u*37 +
    // s, and it is recomputed whenever it is 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + stream_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public StreamIdMessageBuilder newBuilder() {
    StreamIdMessageBuilder builder = new StreamIdMessageBuilder();
    builder.streamId = stream_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", stream_id=").append(stream_id);
    // The first two characters, the comma and space, are replaced by the type label.
    return builder.replace(0, 2, "FuncParamsX944ffc95f500d2de{").append('}').toString();
  }
}
