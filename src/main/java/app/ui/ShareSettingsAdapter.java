/*
 * Wire adapter that encodes, sizes and decodes ShareOptions, four boolean flags under tags 1 to 4.
 * encode writes them in tag order and then appends the unknownFields bytes, matching field for
 * field what encodedSize sums, since a parent writes that size as the length prefix. decode copies
 * each flag into a fresh instance.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ShareSettingsAdapter extends ProtoAdapter<ShareOptions> {
  public ShareSettingsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ShareOptions.class);
  }

  @Override
  public int encodedSize(ShareOptions value) {
    // Each set flag costs 2 bytes, a 1-byte key and a 1-byte varint, so four set flags total 8
    // bytes plus unknown bytes.
    return BOOL.encodedSizeWithTag(1, value.can_forward)
        + BOOL.encodedSizeWithTag(2, value.can_share)
        + BOOL.encodedSizeWithTag(3, value.can_comment)
        + BOOL.encodedSizeWithTag(4, value.can_show_comment)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ShareOptions value) {
    BOOL.encodeWithTag(writer, 1, value.can_forward);
    BOOL.encodeWithTag(writer, 2, value.can_share);
    BOOL.encodeWithTag(writer, 3, value.can_comment);
    BOOL.encodeWithTag(writer, 4, value.can_show_comment);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ShareOptions decode(ProtoReader reader) {
    ShareOptions value = new ShareOptions();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        // A flag repeated on the wire keeps its last value.
        case 1: value.can_forward = BOOL.decode(reader); break;
        case 2: value.can_share = BOOL.decode(reader); break;
        case 3: value.can_comment = BOOL.decode(reader); break;
        case 4: value.can_show_comment = BOOL.decode(reader); break;
        default: {
          // Skip unknown field
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }
}
