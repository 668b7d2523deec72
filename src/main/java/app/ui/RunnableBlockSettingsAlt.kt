/*
 * Holds a second set of runnable block settings, identical to the defaults apart from an extra
 * flag that is always false.
 */
package app.ui

import com.ss.android.ugc.aweme.runnable.RunnableBlockConfigs

/** 另一组 Runnable 阻塞配置 */
public object RunnableBlockSettingsAlt {
    /**
     * The lazy wrapper defers reading defaultConfigs, which is declared below, until it has been
     * initialized.
     */
    val blockConfigs = lazy { defaultConfigs }
    val blockEnabled = lazy { false }
    val blockValue = lazy { 0 }
    val extraEnabled = lazy { false }
    val defaultConfigs: RunnableBlockConfigs =
        RunnableBlockConfigs(false, 0, ArrayList(), 1500L, 0L, 0L, RunnableBlockMode.NONE.ordinal, "")
}
