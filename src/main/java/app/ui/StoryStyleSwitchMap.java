/*
 * Lookup table indexed by PickerStyle ordinal: STORY_STYLE maps to 1, GENERAL_STYLE to 2, and any
 * other constant to 0. A NoSuchFieldError for a missing constant is swallowed, so the class still
 * loads.
 */
package app.ui;

public final class StoryStyleSwitchMap {
    public static final int[] $SwitchMap$app$ui$PickerStyle;

    static {
        int[] iArr = new int[PickerStyle.values().length];
        try {
            iArr[PickerStyle.STORY_STYLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PickerStyle.GENERAL_STYLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PickerStyle = iArr;
    }
}
