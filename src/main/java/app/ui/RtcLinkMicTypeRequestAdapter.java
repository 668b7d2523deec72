/*
 * Encodes and decodes RtcLinkMicTypeRequest in protobuf wire format, as a LENGTH_DELIMITED
 * message. decode routes tag 1 through the enum adapter and saves other tags as unknown fields,
 * then calls build(). encode and encodedSize cover the same tag 1 field plus the raw unknown
 * bytes. redact drops only the unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class RtcLinkMicTypeRequestAdapter extends ProtoAdapter<RtcLinkMicTypeRequest> {
  public RtcLinkMicTypeRequestAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, RtcLinkMicTypeRequest.class);
  }

  @Override
  public RtcLinkMicTypeRequest decode(ProtoReader reader) throws IOException {
    RtcLinkMicTypeRequestBuilder builder = new RtcLinkMicTypeRequestBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          try {
            // A number not defined in RtcLinkMicTypePb raises EnumConstantNotFoundException. It is
            // caught so the value survives as unknown data.
            builder.rtcLinkMicType = RtcLinkMicTypePb.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // The number is stored as a VARINT unknown field under tag 1, so rtcLinkMicType stays
            // null and build() below throws unless another tag 1 decoded.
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
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, RtcLinkMicTypeRequest value) throws IOException {
    RtcLinkMicTypePb.ADAPTER.encodeWithTag(writer, 1, value.rtc_link_mic_type);
    // Unknown bytes are written after the known field, so round-tripping keeps them.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(RtcLinkMicTypeRequest value) {
    // Must match the bytes encode produces, field for field.
    return RtcLinkMicTypePb.ADAPTER.encodedSizeWithTag(1, value.rtc_link_mic_type)
        + value.unknownFields().size();
  }

  @Override
  public RtcLinkMicTypeRequest redact(RtcLinkMicTypeRequest value) {
    RtcLinkMicTypeRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
