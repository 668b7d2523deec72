/*
 * Mutable sticker message with six public fields: a 32-bit type, four strings and an ImageModel2
 * icon. StickerInfoAdapter2 sets these directly, and ADAPTER is shared by every instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StickerInfo8 extends Message<StickerInfo8, StickerInfoBuilder4> {
  public static final ProtoAdapter<StickerInfo8> ADAPTER = new StickerInfoAdapter2();
  
  public Integer sticker_type;
  
  public String link;
  
  public String title;
  
  public String sticker_id;
  
  public ImageModel2 icon_url;
  
  public String open_url;
  
  public StickerInfo8() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public StickerInfoBuilder4 newBuilder() {
    return null;
  }
}
