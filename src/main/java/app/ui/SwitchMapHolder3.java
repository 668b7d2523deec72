/*
 * Builds six lookup tables, one for each quoted image or thumbnail enum, mapping each constant's
 * ordinal to a fixed case number. Shapes map ROUNDED_CORNER to 1 and CIRCLE to 2. Scale types map
 * FIT_XY, FIT_CENTER and CENTER_CROP to 1 through 3. Overlay icons map PLAY, EYE_SLASH and NONE to
 * 1 through 3. The image and thumbnail variants of each enum use the same numbering, and constants
 * that are not listed keep 0.
 */
package app.ui;

/**
 * Ordinal lookup tables for switches over the quoted image style enums.
 */
public final class SwitchMapHolder3 {
    public static final int[] $SwitchMap$app$ui$QuoteImageShape;
    public static final int[] $SwitchMap$app$ui$QuoteImageScaleType;
    public static final int[] $SwitchMap$app$ui$QuoteThumbnailShape;
    public static final int[] $SwitchMap$app$ui$QuoteThumbnailScaleType;
    public static final int[] $SwitchMap$app$ui$QuoteImageOverlayIcon;
    public static final int[] $SwitchMap$app$ui$QuoteThumbnailOverlayIcon;

    static {
        // Each table is sized from values().length, so an enum with extra constants still fits,
        // with their slots left at 0.
        int[] imageShapes = new int[QuoteImageShape.values().length];
        try {
            // Each assignment has its own catch, so a constant missing at runtime only leaves its
            // slot at 0 and does not stop the other tables from being built.
            imageShapes[QuoteImageShape.ROUNDED_CORNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imageShapes[QuoteImageShape.CIRCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$QuoteImageShape = imageShapes;
        // Scale-type numbering is FIT_XY 1, FIT_CENTER 2 and CENTER_CROP 3, so a switch on
        // CENTER_CROP reads 3 from this table.
        int[] imageScaleTypes = new int[QuoteImageScaleType.values().length];
        try {
            imageScaleTypes[QuoteImageScaleType.FIT_XY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imageScaleTypes[QuoteImageScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imageScaleTypes[QuoteImageScaleType.CENTER_CROP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$QuoteImageScaleType = imageScaleTypes;
        // Thumbnail shapes use the same numbering as image shapes: ROUNDED_CORNER 1 and CIRCLE 2.
        int[] thumbnailShapes = new int[QuoteThumbnailShape.values().length];
        try {
            thumbnailShapes[QuoteThumbnailShape.ROUNDED_CORNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            thumbnailShapes[QuoteThumbnailShape.CIRCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$QuoteThumbnailShape = thumbnailShapes;
        // Thumbnail scale types repeat the image scale numbering, 1 through 3, in the same order.
        int[] thumbnailScaleTypes = new int[QuoteThumbnailScaleType.values().length];
        try {
            thumbnailScaleTypes[QuoteThumbnailScaleType.FIT_XY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            thumbnailScaleTypes[QuoteThumbnailScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            thumbnailScaleTypes[QuoteThumbnailScaleType.CENTER_CROP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$QuoteThumbnailScaleType = thumbnailScaleTypes;
        // NONE is listed explicitly with 3, so only constants missing from this list fall back to
        // 0.
        int[] imageIcons = new int[QuoteImageOverlayIcon.values().length];
        try {
            imageIcons[QuoteImageOverlayIcon.PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imageIcons[QuoteImageOverlayIcon.EYE_SLASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imageIcons[QuoteImageOverlayIcon.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$QuoteImageOverlayIcon = imageIcons;
        // Thumbnail icons follow the same PLAY, EYE_SLASH, NONE numbering as the image icons
        // above.
        int[] thumbnailIcons = new int[QuoteThumbnailOverlayIcon.values().length];
        try {
            thumbnailIcons[QuoteThumbnailOverlayIcon.PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            thumbnailIcons[QuoteThumbnailOverlayIcon.EYE_SLASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            thumbnailIcons[QuoteThumbnailOverlayIcon.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$QuoteThumbnailOverlayIcon = thumbnailIcons;
    }
}
