package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type bound to StickerInfo2. It adds no fields or setters.
 */
public final class StickerInfoBuilder extends Message.Builder<StickerInfo2, StickerInfoBuilder> {
}
