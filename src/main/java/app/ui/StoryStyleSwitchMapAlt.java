/*
 * Holds the same ordinal table as StoryStyleSwitchMap, built separately: STORY_STYLE maps to 1,
 * GENERAL_STYLE to 2 and others to 0, with missing constants skipped instead of failing class
 * loading.
 */
package app.ui;

public final class StoryStyleSwitchMapAlt {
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
