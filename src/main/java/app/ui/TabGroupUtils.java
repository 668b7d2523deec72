/*
 * Static shortcuts for TabConfigProvider's group-V3 flag, plain and negated.
 */
package app.ui;

public final class TabGroupUtils {
    public static boolean isGroupV3() {
        return TabConfigProvider.INSTANCE.isTabEnableGroupV3();
    }

    public static boolean isNotGroupV3() {
        return !isGroupV3();
    }
}
