/*
 * Reads and writes SwitchQosKeyValue as length-delimited protobuf. decode loops over tags until
 * -1, sends tags 1 and 3 to the string adapter and tag 2 to the monitor key adapter, and keeps any
 * other tag as raw unknown data. encode writes the three tags in order and then the retained
 * unknown bytes, and encodedSize sums exactly those parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SwitchQosKeyValueAdapter extends ProtoAdapter<SwitchQosKeyValue> {
  public SwitchQosKeyValueAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, SwitchQosKeyValue.class);
  }

  @Override
  public SwitchQosKeyValue decode(ProtoReader reader) throws IOException {
    SwitchQosKeyValueBuilder builder = new SwitchQosKeyValueBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.switch_id = ProtoAdapter.STRING.decode(reader); break;
        case 2:
					try {
						builder.key = LayoutQosMonitorKey.ADAPTER.decode(reader);
					} catch (ProtoAdapter.EnumConstantNotFoundException e) {
						// Unknown key numbers are kept as varint unknown fields under tag 2 rather
						// than dropped; key stays unset, so build() runs its required check.
						builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
					}
          break;
        case 3: builder.value = ProtoAdapter.STRING.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // The local named value here is the raw decoded field, not the message's value field.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, SwitchQosKeyValue value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.switch_id);
    LayoutQosMonitorKey.ADAPTER.encodeWithTag(writer, 2, value.key);
    // A null value skips tag 3 entirely, both here and in encodedSize.
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(SwitchQosKeyValue value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.switch_id)
        + LayoutQosMonitorKey.ADAPTER.encodedSizeWithTag(2, value.key)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
        + value.unknownFields().size();
  }

  @Override
  public SwitchQosKeyValue redact(SwitchQosKeyValue value) {
    SwitchQosKeyValueBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
