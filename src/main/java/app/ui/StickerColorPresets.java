/*
 * Defines six shared ColorMetaData presets as static constants, each built from hex colour strings
 * in #AARRGGBB form with fully opaque alpha. Every preset passes opaque black as its second colour
 * and a SocialStickerColorStyle whose last argument is -1. The first five set a single solid
 * colour in the style and pass null as the final ColorMetaData argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.sticker.enteredit.streak.ColorMetaData;
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerColorGradientData;
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerColorStyle;

/**
 * Color presets for social stickers.
 */

public final class StickerColorPresets {

    public static final ColorMetaData YELLOW = new ColorMetaData(
            "#FFBA9407",
            "#FF000000",
            "#FFF1EDDE", "#FFF7F0D4", "#FFE2D5A2", "#FFDCCF9D",
            new SocialStickerColorStyle("#FFFFD338", null, null, null, -1),
            null
    );

    public static final ColorMetaData ORANGE = new ColorMetaData(
            "#FFFF5E3B",
            "#FF000000",
            "#FFF6E4DD", "#FFF7E2D4", "#FFEAC8B0", "#FFE2BCA0",
            new SocialStickerColorStyle("#FFFF8C38", null, null, null, -1),
            null
    );

    public static final ColorMetaData RED = new ColorMetaData(
            "#FFD50F32",
            "#FF000000",
            "#FFF6E0DD", "#FFFFD1D9", "#FFF6BABD", "#FFE6AEAE",
            new SocialStickerColorStyle("#FFFF6288", null, null, null, -1),
            null
    );

    public static final ColorMetaData PINK = new ColorMetaData(
            "#FFD9218F",
            "#FF000000",
            "#FFF6DDF0", "#FFFDCBEC", "#FFECAFC4", "#FFE6A8CC",
            new SocialStickerColorStyle("#FFF262C1", null, null, null, -1),
            null
    );

    public static final ColorMetaData PURPLE = new ColorMetaData(
            "#FFAF10FA",
            "#FF000000",
            "#FFF6DDF1", "#FFEACAF2", "#FFD6ACE4", "#FFD3AAE2",
            new SocialStickerColorStyle("#FFE558F1", null, null, null, -1),
            null
    );

    /**
     * GRADIENT repeats PURPLE's first six colour strings exactly. It differs only in its style and
     * in a non-null final argument. Its style leaves the solid colour null, names the "gradient"
     * type, and supplies gradient data of two colours and "90".
     */
    public static final ColorMetaData GRADIENT = new ColorMetaData(
            "#FFAF10FA",
            "#FF000000",
            "#FFF6DDF1", "#FFEACAF2", "#FFD6ACE4", "#FFD3AAE2",
            new SocialStickerColorStyle(
                    null,
                    "gradient",
                    new SocialStickerColorGradientData("#FFFF52DC", "#FF8F33FF", "90"),
                    null,
                    -1
            ),
            "1264259047"
    );
}
