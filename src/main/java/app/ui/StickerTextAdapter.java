/*
 * Decodes and sizes StickerText. Tags 1 and 2 are the int32 style and position, tag 3 is text, tag
 * 4 is an ImageInfo3 read via its shared ADAPTER, and other tags are skipped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class StickerTextAdapter extends ProtoAdapter<StickerText> {
   public StickerTextAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, StickerText.class);
   }

   public int encodedSize(StickerText message) {
      ProtoAdapter adapter = ProtoAdapter.INT32;
      // Null fields size to 0. Style 3 alone gives 2 bytes: one for the key and one for the
      // varint.
      int size = adapter.encodedSizeWithTag(1, message.style);
      adapter = ProtoAdapter.INT32;
      return size + adapter.encodedSizeWithTag(2, message.position) + ProtoAdapter.STRING.encodedSizeWithTag(3, message.text) + ImageInfo3.ADAPTER.encodedSizeWithTag(4, message.image) + message.unknownFields().size();
   }

   public void encode(ProtoWriter writer, StickerText message) {
   }

   public StickerText decode(ProtoReader reader) {
      StickerText message = new StickerText();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         // -1 marks the end of this message; endMessage with the beginMessage token returns the
         // reader to the parent.
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     // skip fields this message does not know
                     reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                  } else {
                     // A second tag-4 record replaces the earlier image with a newly decoded one.
                     message.image = ImageInfo3.ADAPTER.decode(reader);
                  }
               } else {
                  message.text = ProtoAdapter.STRING.decode(reader);
               }
            } else {
               message.position = ProtoAdapter.INT32.decode(reader);
            }
         } else {
            message.style = ProtoAdapter.INT32.decode(reader);
         }
      }
   }
}
