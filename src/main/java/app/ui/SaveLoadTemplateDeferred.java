/*
 * Returns the boolean need_disable_save_load_template_deferred from the primary SettingsProvider,
 * false when unset.
 */
package app.ui;

public final class SaveLoadTemplateDeferred {
    public static final boolean isSaveLoadTemplateDeferredDisabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "need_disable_save_load_template_deferred", true, false);
    }
}
