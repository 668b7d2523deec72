/*
 * Provides a PriceStyleV2 tag style with a COLOR_BG_WITHOUT_BRACKETS badge, overriding all eight
 * DefaultTagStyle getters with final fields that the constructor fills once. Its values match
 * ColorBgTagStyle: inputs 4, 13, 2 and 3, the same color and font attributes, and background value
 * 92. It applies them to the V2 style types, so callers of PriceStyleV2 see the same appearance.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShadowColorBgTagStyle extends DefaultTagStyle {
    public final TagBackgroundMode shadowBadgeType;
    public final int shadowColorAttr;
    public final float shadowAlpha;
    public final int shadowPaddingStart;
    public final int shadowPaddingVertical;
    public final int shadowFontRes;
    public final int shadowBackgroundRes;
    public final Integer shadowTopMargin;

    public ShadowColorBgTagStyle() {
        TagBackgroundMode tagBackgroundMode;
        tagBackgroundMode = TagBackgroundMode.COLOR_BG_WITHOUT_BRACKETS;
        float value;
        // Alpha skips dpToPx and stays the raw float from DpConverter.dp(4).
        value = DpConverter.dp(4);
        int value1;
        value1 = DimenUtils3.dpToPx(DpConverter.dp(13));
        int value2;
        value2 = DimenUtils3.dpToPx(DpConverter.dp(2));
        // Top margin is boxed while the other sizes are primitives, yet it is assigned from a
        // computed int, so getTopMargin never returns null.
        Integer i2 = DimenUtils3.dpToPx(DpConverter.dp(3));
        this.shadowBadgeType = tagBackgroundMode;
        this.shadowColorAttr = R.attr.zd;
        this.shadowAlpha = value;
        this.shadowPaddingStart = value1;
        this.shadowPaddingVertical = value2;
        this.shadowFontRes = R.attr.e5;
        this.shadowBackgroundRes = 92;
        this.shadowTopMargin = i2;
    }

    @Override
    public final Integer getTopMargin() {
        return this.shadowTopMargin;
    }

    @Override
    public final Integer getColorAttr() {
        return this.shadowColorAttr;
    }

    @Override
    public final Float getAlpha() {
        return this.shadowAlpha;
    }

    @Override
    public final Integer getPaddingStart() {
        return this.shadowPaddingStart;
    }

    @Override
    public final TagBackgroundMode getBadgeTypeV2() {
        return this.shadowBadgeType;
    }

    @Override
    public final Integer getFontRes() {
        return this.shadowFontRes;
    }

    @Override
    public final Integer getBackgroundRes() {
        return this.shadowBackgroundRes;
    }

    @Override
    public final Integer getPaddingVertical() {
        return this.shadowPaddingVertical;
    }
}
