/*
 * Picks pixel bounds for a streak badge by size variant and layout direction, then builds a span.
 * The result is a DrawableSpan carrying the streak number when withNum is set and the number is
 * positive, otherwise an IconSpan holding only the drawable. The drawable and gap come from the
 * provider on StreakResProviderFactory.INSTANCE. The six Rects are converted from dp once, at
 * class load.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class StreakBadgeBounds {
    /**
     * In dp, small and normal rects are 14 wide and large ones 22; the small and normal
     * left-to-right bounds are identical, -2 to 12 by 14 tall.
     */
    public static final Rect smallBounds = new Rect(PixelUtils.toPixels(DpConverter.convert(-2)), 0, PixelUtils.toPixels(DpConverter.convert(12)), PixelUtils.toPixels(DpConverter.convert(14)));
    public static final Rect smallDarkBounds = new Rect(PixelUtils.toPixels(DpConverter.convert(0)), 0, PixelUtils.toPixels(DpConverter.convert(14)), PixelUtils.toPixels(DpConverter.convert(14)));
    public static final Rect normalBounds = new Rect(PixelUtils.toPixels(DpConverter.convert(-2)), 0, PixelUtils.toPixels(DpConverter.convert(12)), PixelUtils.toPixels(DpConverter.convert(14)));
    /**
     * Right-to-left offsets: normalDarkBounds runs 2 to 16, four dp right of normalBounds, while
     * smallDarkBounds shifts two dp right and largeDarkBounds two dp left.
     */
    public static final Rect normalDarkBounds = new Rect(PixelUtils.toPixels(DpConverter.convert(2)), 0, PixelUtils.toPixels(DpConverter.convert(16)), PixelUtils.toPixels(DpConverter.convert(14)));
    public static final Rect largeBounds = new Rect(0, 0, PixelUtils.toPixels(DpConverter.convert(22)), PixelUtils.toPixels(DpConverter.convert(22)));
    public static final Rect largeDarkBounds = new Rect(PixelUtils.toPixels(DpConverter.convert(-2)), 0, PixelUtils.toPixels(DpConverter.convert(20)), PixelUtils.toPixels(DpConverter.convert(22)));

    public static Object createBadge(StreakBadgeInfo streakBadgeInfo) {
        Rect rect;
        // The service locator is initialized before the app context is read for the layout
        // direction.
        ServiceLocator.instance.ensureInitialized();
        boolean isRtl = ViewPaddingUtils.isRtl(AppContext.getContext());
        // A right-to-left layout picks the variant's *DarkBounds rect, otherwise the plain one.
        switch (streakBadgeInfo.variant) {
            case SMALL:
                rect = isRtl ? smallDarkBounds : smallBounds;
                break;
            case NORMAL:
                rect = isRtl ? normalDarkBounds : normalBounds;
                break;
            case LARGE:
                rect = isRtl ? largeDarkBounds : largeBounds;
                break;
            default:
                throw new NoWhenBranchException();
        }
        // A streakNum of zero or less falls back to the plain icon even when withNum is true.
        if (streakBadgeInfo.withNum && streakBadgeInfo.streakNum > 0) {
            int streakLevel = streakBadgeInfo.streakLevel;
            StreakViewState streakViewState = streakBadgeInfo.badgeStyle;
            int streakNum = streakBadgeInfo.streakNum;
            StreakResProviderFactory streakResProviderFactory = StreakResProviderFactory.INSTANCE;
            Drawable badgeDrawable = streakResProviderFactory.getProvider().createDrawable(streakLevel, streakViewState);
            // setBounds takes the four ints onto the new drawable, so the shared Rects are never
            // modified.
            badgeDrawable.setBounds(rect.left, rect.top, rect.right, rect.bottom);
            return new DrawableSpan(badgeDrawable, streakNum, streakResProviderFactory.getProvider().getGap(streakLevel, streakViewState, null));
        }
        int iconLevel = streakBadgeInfo.streakLevel;
        StreakViewState iconStyle = streakBadgeInfo.badgeStyle;
        StreakResProviderFactory factory = StreakResProviderFactory.INSTANCE;
        Drawable iconDrawable = factory.getProvider().createDrawable(iconLevel, iconStyle);
        iconDrawable.setBounds(rect.left, rect.top, rect.right, rect.bottom);
        return new IconSpan(iconDrawable, 2);
    }
}
