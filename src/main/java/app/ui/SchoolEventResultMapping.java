/*
 * Lookup table from each SchoolActionResult ordinal to a case number from 1 to 7, so that code can
 * switch on the enum as an int.
 */
package app.ui;

public final class SchoolEventResultMapping {
    public static final int[] $SwitchMap$app$ui$SchoolActionResult;

    static {
        // Any constant not assigned below keeps 0, which matches no case.
        int[] arrn = new int[SchoolActionResult.values().length];
        // Each store is guarded on its own, so a constant missing at run time leaves its slot at 0
        // while the others still fill.
        try {
            arrn[SchoolActionResult.FAIL_EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            arrn[SchoolActionResult.FAIL_DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            arrn[SchoolActionResult.SUCCEED_DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            arrn[SchoolActionResult.SUCCEED_EDIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            arrn[SchoolActionResult.SUCCESS_EDIT_PREVENT_REFRESH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            arrn[SchoolActionResult.SUCCEED_ADD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            arrn[SchoolActionResult.FAIL_CREATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SchoolActionResult = arrn;
    }
}
