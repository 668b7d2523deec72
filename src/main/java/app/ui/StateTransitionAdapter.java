/*
 * Protobuf codec for StateTransition4. The id list is written packed under tag 1, next_state_id as
 * INT64 under tag 2, and state through State3.ADAPTER under tag 3, followed by any kept unknown
 * bytes. Decoding appends list entries and sets the singular fields on a StateTransitionBuilder,
 * whose build checks the two required fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StateTransitionAdapter extends ProtoAdapter<StateTransition4> {
  public StateTransitionAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, StateTransition4.class);
  }

  @Override
  public int encodedSize(StateTransition4 value) {
    // asPacked makes the size count one tag and a length prefix around all ids, matching the write
    // in encode.
    return ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.prev_state_ids)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.next_state_id)
        + State3.ADAPTER.encodedSizeWithTag(3, value.state)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, StateTransition4 value) throws IOException {
    ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.prev_state_ids);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.next_state_id);
    State3.ADAPTER.encodeWithTag(writer, 3, value.state);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public StateTransition4 decode(ProtoReader reader) throws IOException {
    StateTransitionBuilder builder = new StateTransitionBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Each decoded value is appended, so ids from repeated occurrences of tag 1 add up in the
        // order they are read instead of overwriting one another.
        case 1: builder.prevStateIds.add(ProtoAdapter.INT64.decode(reader)); break;
        case 2: builder.nextStateId = ProtoAdapter.INT64.decode(reader); break;
        case 3: builder.state = State3.ADAPTER.decode(reader); break;
        default: {
          // Unrecognised tags are read raw by their wire encoding and saved for re-encoding.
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
  public StateTransition4 redact(StateTransition4 value) {
    // Keeps the id list and next_state_id, redacts state with its own adapter and clears unknown
    // fields.
    StateTransitionBuilder builder = value.newBuilder();
    builder.state = State3.ADAPTER.redact(builder.state);
    builder.clearUnknownFields();
    return builder.build();
  }
}
