/*
 * Serializes ShouldChange, with each public override forwarding to a private static helper.
 * Decoding reads tag 1 as BOOL and saves any other tag as an unknown field. Encoding writes the
 * flag and then the saved bytes, and encodedSize must match that total exactly.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ShouldChangeAdapter extends ProtoAdapter {
  public ShouldChangeAdapter() {
    // The message is length-delimited when it is nested inside another message.
    super(FieldEncoding.LENGTH_DELIMITED, ShouldChange.class);
  }

  private static ShouldChange fill_DecodeData(ProtoReader protoReader) throws IOException {
    ShouldChangeBuilder shouldChangeBuilder = new ShouldChangeBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // -1 means no more fields remain, and endMessage closes the scope with the token from
      // beginMessage.
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return shouldChangeBuilder.build();
      } else if (nextTag != 1) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        // Unknown tags are decoded by the raw adapter for their wire type and retained, so a
        // re-encode keeps them.
        shouldChangeBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        // If tag 1 repeats, each occurrence overwrites the previous one.
        shouldChangeBuilder.value = ProtoAdapter.BOOL.decode(protoReader);
      }
    }
  }

  private static void fill_EncodeData(ProtoWriter protoWriter, Object obj) throws IOException {
    ShouldChange shouldChange = (ShouldChange) obj;
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, shouldChange.should_change);
    protoWriter.writeBytes(shouldChange.unknownFields());
  }

  private static int fill_ComputeDataSize(Object obj) {
    ShouldChange shouldChange = (ShouldChange) obj;
    // A flag costs one tag byte and one value byte, which is 2, plus the unknown-field length.
    return ProtoAdapter.BOOL.encodedSizeWithTag(1, shouldChange.should_change) + shouldChange.unknownFields().size();
  }

  private static ShouldChange fill_RedactData(Object obj) {
    ShouldChangeBuilder newBuilder = ((ShouldChange) obj).newBuilder();
    // The flag is kept and only the unknown fields are cleared.
    newBuilder.clearUnknownFields();
    return newBuilder.build();
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    return fill_DecodeData(reader);
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    fill_EncodeData(writer, value);
  }

  @Override
  public final int encodedSize(Object value) {
    return fill_ComputeDataSize(value);
  }

  @Override
  public final Object redact(Object value) {
    return fill_RedactData(value);
  }
}
