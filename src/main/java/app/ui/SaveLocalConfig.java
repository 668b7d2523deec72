/*
 * Decides whether local saving is supported. A region check runs once at class load. On each call
 * it is combined with the studio_support_save_local_v2_in_jp setting, which must equal 1.
 */
package app.ui;

public final class SaveLocalConfig {
    public static final boolean supportSaveLocal;

    static {
        ServiceLocator30.get().getRegionService();
        // Evaluated once in the static initializer, so a region change after class load is not
        // seen.
        supportSaveLocal = RegionProvider7.isSupportedRegion();
    }

    public static final boolean isSaveLocalSupported() {
        return supportSaveLocal && SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_support_save_local_v2_in_jp", true) == 1;
    }
}
