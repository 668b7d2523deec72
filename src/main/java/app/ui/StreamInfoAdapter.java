/*
 * Converts StreamSubscribeParam to and from protobuf wire format. The message has a stream id
 * string at tag 1 and a subscribe-type enum at tag 2. Decoding fills a StreamInfoBuilder, which
 * value.newBuilder() also returns, and keeps unrecognised tags as unknown fields. encode and
 * encodedSize cover the same two tags plus the unknown bytes. redact returns a copy without
 * unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class StreamInfoAdapter extends ProtoAdapter<StreamSubscribeParam> {
  public StreamInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, StreamSubscribeParam.class);
  }

  @Override public StreamSubscribeParam decode(ProtoReader reader) throws IOException {
    StreamInfoBuilder builder = new StreamInfoBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A repeated tag 1 overwrites the earlier string, so the last occurrence wins.
        case 1: builder.streamId = ProtoAdapter.STRING.decode(reader); break;
        case 2: {
          try {
            // An enum number with no matching constant is not fatal here. It is caught below and
            // kept as unknown data.
            builder.streamType = AuxStreamSubscribeTypePb.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // The number is saved as a VARINT unknown field under tag 2, so streamType stays null
            // and build() below throws unless another tag 2 decoded.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Fails when stream_id or stream_type never arrived, since the builder requires both.
    return builder.build();
  }

  @Override public void encode(ProtoWriter writer, StreamSubscribeParam value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stream_id);
    AuxStreamSubscribeTypePb.ADAPTER.encodeWithTag(writer, 2, value.stream_type);
    // Unknown fields go last and unchanged, so re-encoding a decoded value keeps the tags it did
    // not recognise.
    writer.writeBytes(value.unknownFields());
  }

  @Override public int encodedSize(StreamSubscribeParam value) {
    // This sum must stay in step with encode, or the length prefix written for this nested message
    // will not match its bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.stream_id)
        + AuxStreamSubscribeTypePb.ADAPTER.encodedSizeWithTag(2, value.stream_type)
        + value.unknownFields().size();
  }

  @Override public StreamSubscribeParam redact(StreamSubscribeParam value) {
    StreamInfoBuilder builder = value.newBuilder();
    // stream_id and stream_type are kept; only the unknown fields are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
