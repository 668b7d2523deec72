/*
 * Collects, as strings, the types of an aweme's stickers that appear in SUPPORTED_TYPES, and hands
 * them with "," to _0zQT.LJJLIIIIJ to produce the returned string. It returns null when the aweme
 * has no sticker list.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.ArrayList;
import java.util.List;

import X._0zQS;
import X._0zQT;

public final class StickerTypeHelper {
    /**
     * Membership list for joinStickerTypes; sticker types outside it are left out.
     */
    public static final List<Integer> SUPPORTED_TYPES = _0zQS.LJIIJJI(new Integer[]{100, 101, 111});

    public static final String joinStickerTypes(Aweme aweme) {
        List<InteractStickerStruct> interactStickerStructs = aweme.getInteractStickerStructs();
        String joined = null;
        if (interactStickerStructs != null) {
            ArrayList types = new ArrayList<>();
            for (InteractStickerStruct interactStickerStruct : interactStickerStructs) {
                if (SUPPORTED_TYPES.contains(interactStickerStruct.getType())) {
                    String type = String.valueOf(interactStickerStruct.getType());
                    if (type != null) {
                        types.add(type);
                    }
                }
            }
            // Kept types stay in sticker order and repeats are kept; for example, stickers of
            // types 100, 5 and 100 leave the list ["100", "100"].
            joined = _0zQT.LJJLIIIIJ(types, ",", null, null, null, 62);
        }
        return joined;
    }
}
