/*
 * Holds default runnable block settings, with every lazy value resolving to disabled, zero or the
 * default configs.
 */
package app.ui

import com.ss.android.ugc.aweme.runnable.RunnableBlockConfigs

/** 默认 Runnable 阻塞配置 */
public object RunnableBlockSettings {
    /**
     * The lazy wrapper defers reading defaultConfigs, which is declared below, until it has been
     * initialized.
     */
    val blockConfigs = lazy { defaultConfigs }
    val blockEnabled = lazy { false }
    val blockValue = lazy { 0 }
    val defaultConfigs: RunnableBlockConfigs =
        RunnableBlockConfigs(false, 0, ArrayList(), 1500L, 0L, 0L, RunnableBlockMode.NONE.ordinal, "")
}
