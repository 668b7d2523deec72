/*
 * Mutable holder for the placeholder image of a StickerCardFallbackInfo; build accepts null and
 * attaches the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StickerCardFallbackInfoBuilder extends Message.Builder<StickerCardFallbackInfo, StickerCardFallbackInfoBuilder> {

    public BaseImage2 placeholder;

    @Override
    public StickerCardFallbackInfo build() {
        return new StickerCardFallbackInfo(placeholder, buildUnknownFields());
    }
}
