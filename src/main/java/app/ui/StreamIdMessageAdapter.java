/*
 * Reads and writes StreamIdMessage as a length-delimited protobuf message. Its only known field is
 * the stream id string at tag 1; other tags pass through as unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StreamIdMessageAdapter extends ProtoAdapter<StreamIdMessage> {
  public StreamIdMessageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, StreamIdMessage.class);
  }

  @Override
  public StreamIdMessage decode(ProtoReader reader) throws IOException {
    StreamIdMessageBuilder builder = new StreamIdMessageBuilder();
    long token = reader.beginMessage();
    // Loops until nextTag returns -1. A second tag 1 replaces the first id.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.streamId = ProtoAdapter.STRING.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // build() fails here if tag 1 never appeared.
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, StreamIdMessage value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stream_id);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(StreamIdMessage value) {
    // This must match encode: the tagged string plus the raw unknown-field bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.stream_id)
        + value.unknownFields().size();
  }

  @Override
  public StreamIdMessage redact(StreamIdMessage value) {
    StreamIdMessageBuilder builder = value.newBuilder();
    // Only the unknown fields are dropped; the id stays.
    builder.clearUnknownFields();
    return builder.build();
  }
}
