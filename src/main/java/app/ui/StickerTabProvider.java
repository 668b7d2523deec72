/*
 * Builds the fallback tab list in a fixed order: favorites, system emoji, aimoji, the two
 * service-gated tabs, then set stickers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import java.util.ArrayList;
import java.util.List;

public final class StickerTabProvider {

    public static final List<EmojiSource> defaultTabs() {
        final ArrayList<EmojiSource> list = new ArrayList<>();
        list.add(EmojiSource.FAV_STICKER);
        list.add(EmojiSource.SYSTEM_EMOJI);
        list.add(EmojiSource.AIMOJI);
        IMStickerApiProvider api = IMStickerApi.instance;
        // With both gates off the list has four entries; with both on it has six, with AISELF
        // before STREAK_STICKER.
        if (api.getImService().getImAiSelfStickerService().isAiSelfEnabled()) {
            list.add(EmojiSource.AISELF);
        }
        if (api.getImService().getImStreakStickerService().isStreakEnabled()) {
            list.add(EmojiSource.STREAK_STICKER);
        }
        list.add(EmojiSource.SET_STICKERS);
        return list;
    }
}
