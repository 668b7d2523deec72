/*
 * Protobuf codec for StateRequest2. state goes out through State3.ADAPTER under tag 1, followed by
 * the kept unknown bytes. Decoding fills a StateRequestBuilder, whose build checks that state is
 * present.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StateRequestAdapter extends ProtoAdapter<StateRequest2> {
  public StateRequestAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, StateRequest2.class);
  }

  @Override
  public int encodedSize(StateRequest2 value) {
    // Must equal what encode writes: the tagged state plus the raw length of the unknown bytes.
    return State3.ADAPTER.encodedSizeWithTag(1, value.state)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, StateRequest2 value) throws IOException {
    State3.ADAPTER.encodeWithTag(writer, 1, value.state);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public StateRequest2 decode(ProtoReader reader) throws IOException {
    StateRequestBuilder builder = new StateRequestBuilder();
    long token = reader.beginMessage();
    // Reads tags until -1. A repeated tag 1 replaces the earlier state.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.state = State3.ADAPTER.decode(reader); break;
        default: {
          // Unknown tags are decoded raw by their wire encoding and kept for round-tripping.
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
  public StateRequest2 redact(StateRequest2 value) {
    // Redacts state through its own adapter and strips unknown fields.
    StateRequestBuilder builder = value.newBuilder();
    builder.state = State3.ADAPTER.redact(builder.state);
    builder.clearUnknownFields();
    return builder.build();
  }
}
