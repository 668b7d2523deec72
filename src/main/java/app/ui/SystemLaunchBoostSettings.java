/*
 * Holds the system-launch boost defaults and four lazy values. SystemLaunchConfigLoader backs
 * systemLaunchLazy, and the enabled, configs and delay lazies each read from systemLaunchLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadBoostConfigs;

/**
 * 线程提升 System launch stage 配置
 */
public final class SystemLaunchBoostSettings {

    public static final SystemLaunchBoostSettings INSTANCE = new SystemLaunchBoostSettings();

    /**
     * Declared before the static block, so it is set before any lazy is built, and
     * SystemLaunchConfigLoader uses it as its fallback.
     */
    public static final ThreadBoostConfigs defaultConfigs = new ThreadBoostConfigs(false, 0L, null, null, 15, null);
    public static final LazyValue systemLaunchLazy;
    public static final LazyValue systemLaunchEnabledLazy;
    public static final LazyValue systemLaunchConfigsLazy;
    public static final LazyValue systemLaunchDelay;

    static {
        systemLaunchLazy = LazyFactory2.lazy(new SystemLaunchConfigLoader());
        systemLaunchEnabledLazy = LazyFactory2.lazy(new SystemLaunchEnabledProvider());
        systemLaunchConfigsLazy = LazyFactory2.lazy(new SystemLaunchConfigsProvider());
        systemLaunchDelay = LazyFactory2.lazy(new SystemLaunchDelayProvider());
    }
}
