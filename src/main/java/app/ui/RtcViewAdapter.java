/*
 * Wire adapter for LinkMicIdParam, built through RtcViewBuilder: the link-mic id goes under tag 1
 * and rtc_view under tag 2 as a 64-bit varint, followed by any unknown-field bytes. decode
 * collects tags until the message ends and leaves it to the builder to reject a message missing
 * either value. redact copies the message without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * {@link LinkMicIdParam} converter
 *
 */
public final class RtcViewAdapter extends ProtoAdapter<LinkMicIdParam> {
  public RtcViewAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicIdParam.class);
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicIdParam value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link_mic_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.rtc_view);
      writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicIdParam decode(ProtoReader reader) throws IOException {
    RtcViewBuilder builder = new RtcViewBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of the current message; a repeated tag overwrites the earlier
    // value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.linkMicId = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.rtcView = ProtoAdapter.INT64.decode(reader); break;
        // Unrecognized tags are read by their wire encoding and kept for re-encoding.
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
  public LinkMicIdParam redact(LinkMicIdParam value) {
    // Both fields survive redaction; only unknown fields are cleared.
    RtcViewBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }

    @Override
    public int encodedSize(LinkMicIdParam value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.link_mic_id)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.rtc_view)
                + value.unknownFields().size();
    }
}
