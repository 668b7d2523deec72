/*
 * Integer experiment read from the primary settings provider under its key, with a default of 0.
 * It has no boolean helper, so callers interpret the raw value themselves. Subscribers register
 * under the same key.
 */
package app.ui;

public final class ServicePlusTabExp extends ExpValueCache {
    public static final ServicePlusTabExp INSTANCE = new ServicePlusTabExp();
    public static final String KEY = "live_pcs_new_leads_awareness_enable";
    public static final KClassRef2 TYPE = ReflectionFactoryHolder.createKClass(Integer.TYPE);

    @Override
    public final Object getDefaultValue() {
        // The default of 0 is returned as a boxed Integer, matching the int type that getValueType
        // reports.
        return 0;
    }

    @Override
    public final Object getAbValue() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        return settings.getInt(31744, 0, "live_pcs_new_leads_awareness_enable", false);
    }

    @Override
    public final KClassRef2 getValueType() {
        return TYPE;
    }

    @Override
    public final String getExperimentKey() {
        return KEY;
    }

    @Override
    public final String getExperimentName() {
        return "EnableServicePlusTabInBizInboxExp";
    }

    @Override
    public final void subscribe(ExperimentValueCallback callback) {
        String key = KEY;
        // Listeners register under KEY, the same key getAbValue reads.
        ConfigManager2.getInstance().addListener(key, callback);
    }
}
