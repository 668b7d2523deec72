/*
 * Converts SelectCountMessage to and from protobuf bytes, with each public override delegating to
 * a private static helper. During decoding, tag 1 is read as INT64 into a SelectCountBuilder and
 * every other tag is kept as an unknown field. Encoding writes select_count under tag 1 and then
 * the unknown bytes, and encodedSize mirrors exactly those parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SelectCountAdapter extends ProtoAdapter {
  public SelectCountAdapter() {
    // Messages are length-delimited on the wire when they are nested inside other messages.
    super(FieldEncoding.LENGTH_DELIMITED, SelectCountMessage.class);
  }

  private static SelectCountMessage fill_DecodeData(ProtoReader protoReader) throws IOException {
    SelectCountBuilder selectCountBuilder = new SelectCountBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // nextTag returns -1 when the message ends, and endMessage must receive the token from
      // beginMessage.
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return selectCountBuilder.build();
      } else if (nextTag != 1) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        // Tags other than 1 are decoded with the raw adapter for their wire type and kept for
        // re-encoding.
        selectCountBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        // When tag 1 repeats, the last value read is the one kept.
        selectCountBuilder.value = ProtoAdapter.INT64.decode(protoReader);
      }
    }
  }

  private static void fill_EncodeData(ProtoWriter protoWriter, Object obj) throws IOException {
    SelectCountMessage selectCountMessage = (SelectCountMessage) obj;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, selectCountMessage.select_count);
    protoWriter.writeBytes(selectCountMessage.unknownFields());
  }

  private static int fill_ComputeDataSize(Object obj) {
    SelectCountMessage selectCountMessage = (SelectCountMessage) obj;
    // For select_count 5, the size is one tag byte plus one varint byte, giving 2. A negative
    // value such as -1 takes ten varint bytes, giving 11. The unknown-field length is added in
    // either case.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, selectCountMessage.select_count) + selectCountMessage.unknownFields().size();
  }

  private static SelectCountMessage fill_RedactData(Object obj) {
    SelectCountBuilder newBuilder = ((SelectCountMessage) obj).newBuilder();
    // Redaction keeps select_count and strips the unknown fields.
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
