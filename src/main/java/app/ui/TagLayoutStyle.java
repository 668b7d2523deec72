/*
 * Reconfigures TagLayoutBase, built with style code 0, by overriding five getters as final.
 * Available price height and badge type come from inputs 19 and 1, spacing and discount font are
 * R.attr.a0r, and max lines is 92. Everything else, including the DefaultTagStyle discount tag and
 * the gravity, comes unchanged from TagLayoutBase. Because these overrides are final,
 * GravityTagStyle can change only the remaining getters.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public class TagLayoutStyle extends TagLayoutBase {
    public final int layoutAvailablePriceHeight;
    public final int layoutBadgeType;
    public final int layoutSpacing;
    public final int layoutMaxLines;
    public final int layoutDiscountFont;

    public TagLayoutStyle() {
        super(0);
        DimenUtils3.dpToPx(DpConverter.dp(6));
        int i = DimenUtils3.dpToPx(DpConverter.dp(19));
        int i2 = DimenUtils3.dpToPx(DpConverter.dp(1));
        DimenUtils3.dpToPx(DpConverter.dp(3));
        new ShadowColorBgTagStyle();
        this.layoutAvailablePriceHeight = i;
        this.layoutBadgeType = i2;
        this.layoutSpacing = R.attr.a0r;
        this.layoutMaxLines = 92;
        this.layoutDiscountFont = R.attr.a0r;
    }

    @Override
    public final int getBadgeType() {
        return this.layoutBadgeType;
    }

    @Override
    public final int getDiscountFont() {
        return this.layoutDiscountFont;
    }

    @Override
    public final int getSpacing() {
        return this.layoutSpacing;
    }

    @Override
    public final int getAvailablePriceHeight() {
        return this.layoutAvailablePriceHeight;
    }

    @Override
    public final int getMaxLines() {
        return this.layoutMaxLines;
    }
}
