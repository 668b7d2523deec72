/*
 * Maps a sticker subtype string, given either by name or by numeric code, to StickerSubType.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerSubType;

public final class StickerSubTypeParser {

    /**
     * Matching is exact. "0" gives REGULAR, "1" gives DEFAULT and "2" gives CUSTOMIZED. Null,
     * different casing such as "regular", or any other text gives null.
     */
    public static StickerSubType parse(String str) {


        if (str != null) {

            switch (str) {
                case "DEFAULT":
                    return StickerSubType.DEFAULT;
                case "CUSTOMIZED":
                    return StickerSubType.CUSTOMIZED;
                case "0":
                    return StickerSubType.REGULAR;
                case "1":
                    return StickerSubType.DEFAULT;
                case "2":
                    return StickerSubType.CUSTOMIZED;
                case "REGULAR":
                    return StickerSubType.REGULAR;
            }
        }

        return null;
    }
}
