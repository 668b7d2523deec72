package app.ui;

/**
 * Holds the lazily read social tab setting.
 */
public final class SocialTabConfig {
    /**
     * Static, so the provider is handed to LazyFactory2.create once per class load.
     */
    public static final DeferredValue2 socialTabLazy = LazyFactory2.create(new SocialTabFlagProvider());
}
