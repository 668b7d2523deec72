/*
 * Static initialization reads two lazy settings once, ratio first and then count, and keeps them
 * as constants for the class's lifetime.
 */
package app.ui;

public final class StudioToolsConstants {
    public static final int count;
    public static final float ratio;

    static {
        ratio = ((Number) FloatSettingProvider.value.getValue()).floatValue();
        count = ((Number) StudioToolsCountSetting.value.getValue()).intValue();
    }
}
