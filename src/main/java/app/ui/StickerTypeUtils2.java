/*
 * Builds a comma-terminated list of the sticker types 100 and 101 found in an Aweme's interact
 * sticker structs, in list order. Other types are skipped, and a null Aweme or null list gives an
 * empty string. Example: types 100, 7, 101, 100 give "100,101,100,".
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.List;

public final class StickerTypeUtils2 {
    public static final int DEFAULT_TYPE = 0;

    public static String getStickerTypes(Aweme aweme) {
        StringBuilder sb = new StringBuilder();
        if (aweme != null) {
            List<InteractStickerStruct> interactStickerStructs = aweme.getInteractStickerStructs();
            if (interactStickerStructs != null) {
                for (InteractStickerStruct interactStickerStruct : interactStickerStructs) {
                    if (interactStickerStruct.getType() == 100) {
                        sb.append("100,");
                    }
                    if (interactStickerStruct.getType() == 101) {
                        sb.append("101,");
                    }
                }
            }
        }
        return sb.toString();
    }
}
