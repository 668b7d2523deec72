/*
 * Reads the story color type setting once, at class load, and derives three constants from it.
 */
package app.ui;

public final class ShaderEnabledFlag {
    public static final boolean enabled;
    public static final boolean purpleTheme;
    public static final String themeType;

    static {
        int colorType = SettingsProvider.getPrimaryProvider().getInt(31744, 0, "tt_story2_color_type", true);
        enabled = colorType > 0;
        purpleTheme = colorType == 2;
        // Type 1 gives blue_theme_type_plus and 2 gives purple_theme_type. Any other value,
        // including the default 0 (for which enabled is false), gives blue_theme_type.
        themeType = colorType != 1 ? colorType != 2 ? "blue_theme_type" : "purple_theme_type" : "blue_theme_type_plus";
    }
}
