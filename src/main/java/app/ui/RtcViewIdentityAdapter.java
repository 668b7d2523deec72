/*
 * Wire adapter for RtcViewIdentity: encode writes the id under tag 1 and rtc_view_id under tag 2,
 * then the unknown-field bytes. decode reads tags into an RtcViewIdentityBuilder until the message
 * ends, and that builder rejects a message lacking either field. redact keeps both values but
 * drops unknown fields, and encodedSize sums the same parts encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * {@link RtcViewIdentity} converter
 *
 */
public final class RtcViewIdentityAdapter extends ProtoAdapter<RtcViewIdentity> {
  public RtcViewIdentityAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, RtcViewIdentity.class);
  }

  @Override
  public void encode(ProtoWriter writer, RtcViewIdentity value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link_mic_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.rtc_view_id);
      writer.writeBytes(value.unknownFields());
  }

  @Override
  public RtcViewIdentity decode(ProtoReader reader) throws IOException {
    RtcViewIdentityBuilder builder = new RtcViewIdentityBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message; a second tag 1 or 2 replaces the first value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.linkMicId = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.rtcViewId = ProtoAdapter.INT64.decode(reader); break;
        // Unrecognized tags are read by their wire encoding and stored so they are written back
        // unchanged.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Throws if either required tag never appeared.
    return builder.build();
  }

  @Override
  public RtcViewIdentity redact(RtcViewIdentity value) {
      RtcViewIdentityBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
    return builder.build();
  }

    @Override
    public int encodedSize(RtcViewIdentity value) {
        // Must equal what encode writes; e.g. id "ab" is 1 key + 1 length + 2 data bytes = 4, and
        // rtc_view_id 1 adds 2 more, 6 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.link_mic_id)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.rtc_view_id)
                + value.unknownFields().size();
    }
}
