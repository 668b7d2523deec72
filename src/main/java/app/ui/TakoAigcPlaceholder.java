/*
 * A SettingsKey-annotated class exposing one shared instance and no fields.
 */
package app.ui;

@SettingsKey("tako_aigc_muilti_placeholder")
public final class TakoAigcPlaceholder {
    public static final TakoAigcPlaceholder INSTANCE = new TakoAigcPlaceholder();
}
