/*
 * Table mapping SurveyDismissType ordinals to switch case numbers: SUBMIT 1, SWIPE 2, BACKGROUND
 * 3, others 0. It is separate from BackgroundActionSwitchMap's dismiss table, where SWIPE is also
 * 2 but case 1 is CLICK_BLANK.
 */
package app.ui;

public final class SubmitSwipeSwitchMap {

    public static final int[] $SwitchMap$app$ui$SurveyDismissType;

    static {
        int[] iArr = new int[SurveyDismissType.values().length];
        try {
            iArr[SurveyDismissType.SUBMIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SurveyDismissType.SWIPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SurveyDismissType.BACKGROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SurveyDismissType = iArr;
    }
}
