/*
 * Star tab type: a stateless singleton with type id 7, sub-type 0, no grid items of its own and a
 * light star icon.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class StarStickerType extends BaseEmojiType {
    public static final StarStickerType instance = new StarStickerType();

    @Override
    public final int getTypeId() {
        return 7;
    }

    @Override
    public final int getSubType() {
        return 0;
    }

    @Override
    public final List<MixedStickerItem> getItems() {
        // Returns the shared empty list, so this type adds no items to the grid.
        return EmptyItemList.INSTANCE;
    }

    @Override
    public final Drawable getIcon(Context context) {
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = R.raw.icon_star_light;
        builder.tintAttr = R.attr.a0r;
        // Tinted with the same theme attribute as the GIF and Ai-moji icons.
        return builder.build(context);
    }
}
