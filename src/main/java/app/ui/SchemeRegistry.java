package app.ui;

public interface SchemeRegistry {
    /**
     * Built when the interface initialises, so getAppId must already work at that point.
     */
    String adxSchemeUri = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("snssdk").append(AppContextHolder6.get().getAppId()).append("://adx"));
    // Interfaces have no static initializer, so this field runs initMiniAppScheme on load.
    boolean miniAppSchemeReady = initMiniAppScheme();

    static boolean initMiniAppScheme() {
        // The mini app scheme is built but not kept.
        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("snssdk").append(AppContextHolder6.get().getAppId()).append("://mini_app"));
        return true;
    }
}
