/*
 * Fills an int table once when the class loads: VIDEO gets 1, GREEN_SCREEN 2, DM 3, PHOTO 4, and
 * any other constant 0. Its case numbers differ from ShareTypeMapping's.
 */
package app.ui;

public final class ShareTypeMappingAlt {

    // Maps ShareContentType ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$ShareContentType;

    static {
        int[] mapping = new int[ShareContentType.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is caught so that slot
        // stays 0.
        try {
            mapping[ShareContentType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareContentType.GREEN_SCREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareContentType.DM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareContentType.PHOTO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ShareContentType = mapping;
    }
}
