/*
 * Slide show entry to the pro editor needs its settings flag and EditorProGate both enabled.
 */
package app.ui;

public final class SlideShowEditorGate {
    public static final boolean isSlideShowEnterEnabled() {
        return SettingsManager.getPrimaryProvider().getBoolean(31744, "studio_enable_slide_show_enter_editor_pro", true, false) && EditorProGate.isEnabled();
    }
}
