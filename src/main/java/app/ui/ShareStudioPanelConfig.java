/*
 * Dynamic panel height is on when the studio_save_local_panel_dynamic_height setting is true or
 * edit-save-local is enabled.
 */
package app.ui;

public final class ShareStudioPanelConfig {
    public static final boolean isDynamicPanelHeightEnabled() {
        return SettingsManager.getInstance().getBoolean(31744, "studio_save_local_panel_dynamic_height", true, false) || EditSaveLocalHelper.isEditSaveLocalEnabled();
    }
}
