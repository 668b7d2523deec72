/*
 * Builder type for StickerText; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StickerTextBuilder extends Message.Builder<StickerText, StickerTextBuilder> {
}
