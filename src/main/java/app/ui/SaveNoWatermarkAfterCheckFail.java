/*
 * Returns the boolean studio_save_no_watermark_video_after_check_fail from the primary
 * SettingsProvider, false when the key is unset.
 */
package app.ui;

public final class SaveNoWatermarkAfterCheckFail {
    public static boolean isSaveNoWatermarkAfterCheckFailEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "studio_save_no_watermark_video_after_check_fail", true, false);
    }
}
