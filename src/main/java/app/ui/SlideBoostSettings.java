/*
 * Holds the slide-stage boost defaults and three lazy values. SlideConfigLoader backs slideLazy,
 * and slideEnabledLazy and slideConfigsLazy read from slideLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadBoostConfigs;

/**
 * 线程提升 Slide stage 配置
 */
public final class SlideBoostSettings {

    public static final SlideBoostSettings INSTANCE = new SlideBoostSettings();

    /**
     * Declared before the static block, so it is set before any lazy is built, and
     * SlideConfigLoader uses it as its fallback.
     */
    public static final ThreadBoostConfigs defaultConfigs = new ThreadBoostConfigs(false, 0L, null, null, 15, null);
    public static final LazyValue slideLazy;
    public static final LazyValue slideEnabledLazy;
    public static final LazyValue slideConfigsLazy;

    static {
        slideLazy = LazyFactory2.lazy(new SlideConfigLoader());
        slideEnabledLazy = LazyFactory2.lazy(new SlideEnabledProvider());
        slideConfigsLazy = LazyFactory2.lazy(new SlideConfigsProvider());
    }
}
