/*
 * Fills an int table once when the class loads: GREEN_SCREEN gets 1, VIDEO 2, DM 3, PHOTO 4, and
 * any other constant 0.
 */
package app.ui;

public final class ShareTypeMapping {

    // Maps ShareContentType ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$ShareContentType;

    static {
        int[] mapping = new int[ShareContentType.values().length];
        // Separate try blocks let a constant that is missing at run time leave its slot at 0
        // instead of aborting class initialization.
        try {
            mapping[ShareContentType.GREEN_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareContentType.VIDEO.ordinal()] = 2;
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
