package app.ui;

import com.squareup.wire.Message;

public final class StickerInfoBuilder4 extends Message.Builder<StickerInfo8, StickerInfoBuilder4> {
  // The adapter fills the message directly; this builder holds no fields.
  @Override
  public StickerInfo8 build() {
    // Returns an empty message. Nothing set on this builder carries over.
    return new StickerInfo8();
  }
}
