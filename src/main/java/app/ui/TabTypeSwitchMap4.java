/*
 * Built once when the class loads: the table gives 1 for TAB_TOOLTIP, 2 for TAB_ICON, 3 for
 * TAB_BADGE, and 0 for any other constant.
 */
package app.ui;

// Maps BadgeType4 ordinals to switch case indexes.
public final class TabTypeSwitchMap4 {
    public static final int[] $SwitchMap$app$ui$BadgeType4;

    static {
        int[] cases = new int[BadgeType4.values().length];
        // A constant missing at run time is skipped, so the other entries are still filled and its
        // slot stays 0.
        try {
            cases[BadgeType4.TAB_TOOLTIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[BadgeType4.TAB_ICON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[BadgeType4.TAB_BADGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BadgeType4 = cases;
    }
}
