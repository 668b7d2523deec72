/*
 * Wire message for sticker text: int32 style and position, a text string and a nested ImageInfo3
 * image, all null until StickerTextAdapter decodes them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StickerText extends Message<StickerText, StickerTextBuilder> {
   public static final ProtoAdapter<StickerText> ADAPTER = new StickerTextAdapter();
   public ImageInfo3 image;
   public Integer position;
   public Integer style;
   public String text;

   public StickerText() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public StickerTextBuilder newBuilder() {
      return null;
   }
}
