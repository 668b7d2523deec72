/*
 * Runs startup work gated by three feature switches, each checked independently: blur cover
 * checks, feature overrides, and initialization of the shared panel factory with an enabled config
 * and the held context.
 */
package app.ui;

public final class StartupSettingsApplier {
    public static void applyStartupSettings() {
        if (((Boolean) FeatureSwitches.blurEnabled.getValue()).booleanValue()) {
            MediaBoxBlurCoverExperiments.isBlurPlaceHolderEnabled();
            boolean z = MediaboxCoverAllPages.enabled;
            MediaBoxCoverPageHolder.isPageInCoverList("");
        }
        if (((Boolean) FeatureSwitches.overridesEnabled.getValue()).booleanValue()) {
            FeatureBridge.INSTANCE.applyOverrides();
        }
        if (((Boolean) FeatureSwitches.profileEnabled.getValue()).booleanValue()) {
            PanelFactory2 panelFactory = PlayerCacheProvider.getPanelFactory();
            PanelInitConfig panelInitConfig = new PanelInitConfig();
            // Enabled must be set before initialize, because PanelInitConfig defaults it to false.
            panelInitConfig.enabled = true;
            AppContextHolder7.INSTANCE.getClass();
            panelFactory.initialize(panelInitConfig, AppContextHolder7.get());
        }
    }
}
