/*
 * Wire enum adapter for StickerBlockedAction; decoding a number returns
 * StickerBlockedAction.fromValue unchanged, null included.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class StickerBlockedActionAdapter extends EnumAdapter {
    public StickerBlockedActionAdapter() {
        super(StickerBlockedAction.class);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return StickerBlockedAction.fromValue(value);
    }
}
