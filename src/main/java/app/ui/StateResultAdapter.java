/*
 * Protobuf codec for StateResult2. ret is written through State3.ADAPTER as tag 1, followed by the
 * kept unknown bytes. Decoding collects into a StateResultBuilder, whose build checks for ret.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StateResultAdapter extends ProtoAdapter<StateResult2> {
  public StateResultAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, StateResult2.class);
  }

  @Override
  public int encodedSize(StateResult2 value) {
    // Matches encode: the tagged ret plus the length of the unknown bytes.
    return State3.ADAPTER.encodedSizeWithTag(1, value.ret)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, StateResult2 value) throws IOException {
    State3.ADAPTER.encodeWithTag(writer, 1, value.ret);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public StateResult2 decode(ProtoReader reader) throws IOException {
    StateResultBuilder builder = new StateResultBuilder();
    long token = reader.beginMessage();
    // Runs until nextTag gives -1. A repeated tag 1 keeps its last value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = State3.ADAPTER.decode(reader); break;
        default: {
          // Other tags are read raw by their wire encoding and saved, so re-encoding writes them
          // back.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public StateResult2 redact(StateResult2 value) {
    // Redacts ret through State3's adapter and drops unknown fields.
    StateResultBuilder builder = value.newBuilder();
    builder.ret = State3.ADAPTER.redact(builder.ret);
    builder.clearUnknownFields();
    return builder.build();
  }
}
