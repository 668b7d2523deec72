/*
 * Converts SwitchErrorMessage to and from length-delimited protobuf bytes. decode reads tags until
 * -1, fills switch_id, code and message in a builder, and saves any other tags as unknown fields.
 * encode writes tags 1 to 3 and then the retained unknown bytes. encodedSize mirrors that sum so
 * that a parent's length prefix fits.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SwitchErrorMessageAdapter extends ProtoAdapter<SwitchErrorMessage> {
  public SwitchErrorMessageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, SwitchErrorMessage.class);
  }

  @Override
  public SwitchErrorMessage decode(ProtoReader reader) throws IOException {
    SwitchErrorMessageBuilder builder = new SwitchErrorMessageBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.switch_id = ProtoAdapter.STRING.decode(reader); break;
        case 2:
					try {
						builder.code = LinkMicLayoutErrorCode.ADAPTER.decode(reader);
					} catch (ProtoAdapter.EnumConstantNotFoundException e) {
						// An unrecognised code number is kept as a varint unknown field under tag
						// 2 for round trips; code stays unset, so build() then reaches its
						// required-field check.
						builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
					}
          break;
        case 3: builder.message = ProtoAdapter.STRING.decode(reader); break;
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
  public void encode(ProtoWriter writer, SwitchErrorMessage value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.switch_id);
    LinkMicLayoutErrorCode.ADAPTER.encodeWithTag(writer, 2, value.code);
    // message is optional, and a null value writes nothing for tag 3 and adds 0 in encodedSize.
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(SwitchErrorMessage value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.switch_id)
        + LinkMicLayoutErrorCode.ADAPTER.encodedSizeWithTag(2, value.code)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        + value.unknownFields().size();
  }

  @Override
  public SwitchErrorMessage redact(SwitchErrorMessage value) {
    SwitchErrorMessageBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
