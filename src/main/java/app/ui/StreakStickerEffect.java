/*
 * Sticker panel category for streak stickers with id 12, order 4, priority 0 and no items of its
 * own. It uses the same placeholder icon and tint attribute as the AI self category.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Pair;

public final class StreakStickerEffect extends BaseEmojiType {

    @Override
    public int getCategoryId() {
        return 12;
    }

    @Override
    public String getIconUrl() {
        Pair<Boolean, String> pair = IMStickerApi.Companion.getInstance().getImStreakStickerService().getIconState();
        // The URL in the second slot is used only when the first slot is true; otherwise the empty
        // string is returned.
        return pair.getFirst().booleanValue() ? pair.getSecond() : "";
    }

    @Override
    public List<MixedStickerItem> getItems() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public String getName() {
        return "Streak";
    }

    @Override
    public int getOrder() {
        return 4;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public Drawable getIcon(Context context) {
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_aimoji_placeholder;
        iconDrawableBuilder.colorAttr = R.attr.a0r;
        return iconDrawableBuilder.build(context);
    }
}
