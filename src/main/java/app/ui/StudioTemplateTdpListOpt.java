/*
 * Returns the boolean enable_studio_template_tdp_list_request_opt from the primary
 * SettingsProvider, false when the key is unset.
 */
package app.ui;

public final class StudioTemplateTdpListOpt {
    public static final boolean isStudioTemplateTdpListOptEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "enable_studio_template_tdp_list_request_opt", true, false);
    }
}
