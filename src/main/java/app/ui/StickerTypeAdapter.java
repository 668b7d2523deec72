/*
 * Wire enum adapter for StickerType that turns an integer wire value into its constant through
 * StickerType.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class StickerTypeAdapter extends EnumAdapter {
    public StickerTypeAdapter() {
        super(StickerType.class);
    }

    @Override
    public final WireEnum fromValue(int i) {
        return StickerType.fromValue(i);
    }
}
