/*
 * Reads "studio_keep_image_picker" on every call; any nonzero value such as 2 enables, unless
 * KeepImagePickerExclusion is on.
 */
package app.ui;

public final class StudioKeepImagePickerGate {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(
                31744,
                0,
                "studio_keep_image_picker",
                true
        ) != 0 && !KeepImagePickerExclusion.isEnabled();
    }
}
