/*
 * Splits a given width, minus padding on both sides, into an equal-width sticker grid with fixed
 * 23dp gaps.
 */
package app.ui;

public final class StickerLayoutCalculator {
    public static final int INITIAL_INDEX = 0;

    public static StickerLayoutParams computeLayout(int totalWidth, int padding) {
        // The side width computed here is not used by the layout below
        if (ScreenUtils.getScreenWidth(AppContextHolder.appContext) < DimensionUtils.toPx(DpConverter.dp(430))) {
            DimensionUtils.toPx(DpConverter.dp(72));
        } else {
            DimensionUtils.toPx(DpConverter.dp(80));
        }

        // Four columns below 484dp of width, five at or above. For example, at 3 px per dp, a
        // width of 1000 with padding 20 and a gap of 69 gives (1000-40-3*69)/4 = 188 after
        // truncation.
        int i;
        if (totalWidth < DimensionUtils.toPx(DpConverter.dp(484))) {
            i = 4;
        } else {
            i = 5;
        }
        int j = DimensionUtils.toPx(DpConverter.dp(23));

        return new StickerLayoutParams((int) ((totalWidth - padding * 2 - (i - 1) * j) * 1.0F / i), j, i);
    }
}
