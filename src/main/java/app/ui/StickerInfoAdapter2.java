/*
 * Serializes StickerInfo8: a 32-bit type at tag 1, strings at tags 2, 3, 4 and 6, and an
 * ImageModel2 icon at tag 5. encodedSize and encode follow the same tag order, so the computed
 * size matches the output. decode starts from an empty StickerInfo8 and assigns each recognized
 * field as it is read, then closes the message with the token from beginMessage.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StickerInfoAdapter2 extends ProtoAdapter<StickerInfo8> {
  public StickerInfoAdapter2() {
    super(FieldEncoding.LENGTH_DELIMITED, StickerInfo8.class);
  }
  
  public int encodedSize(StickerInfo8 value) {
    // A negative sticker_type is written as a sign-extended varint. For example, tag 1 holding -1
    // costs 1 + 10 = 11 bytes, while 5 costs 1 + 1 = 2.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.sticker_type) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.link) +
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.title) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.sticker_id) +
        ImageModel2.ADAPTER.encodedSizeWithTag(5, value.icon_url) +
        ProtoAdapter.STRING.encodedSizeWithTag(6, value.open_url) +
        value.unknownFields().size();
  }
  
  public void encode(ProtoWriter writer, StickerInfo8 value) throws IOException {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sticker_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sticker_id);
    ImageModel2.ADAPTER.encodeWithTag(writer, 5, value.icon_url);
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.open_url);
    writer.writeBytes(value.unknownFields());
  }
  
  public StickerInfo8 decode(ProtoReader reader) throws IOException {
    StickerInfo8 message = new StickerInfo8();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      // nextTag returns -1 once the bytes of this message are consumed.
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1:
          message.sticker_type = ProtoAdapter.INT32.decode(reader);
          continue;
        case 2:
          message.link = ProtoAdapter.STRING.decode(reader);
          continue;
        case 3:
          message.title = ProtoAdapter.STRING.decode(reader);
          continue;
        case 4:
          message.sticker_id = ProtoAdapter.STRING.decode(reader);
          continue;
        case 5:
          // The icon is decoded by the image adapter within its length prefix. If the tag repeats,
          // the last icon wins.
          message.icon_url = ImageModel2.ADAPTER.decode(reader);
          continue;
        case 6:
          message.open_url = ProtoAdapter.STRING.decode(reader);
          continue;
      } 
      // Unknown fields are skipped, not kept.
      FieldEncoding fieldEncoding = reader.peekFieldEncoding();
      fieldEncoding.rawProtoAdapter().decode(reader);
    } 
    reader.endMessage(token);
    return message;
  }
}
