/*
 * Exposes fixed tab memory-clean parameters; the getter forces the lazy, which returns the single
 * DEFAULT_PARAMS instance.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.ab.TabCleanMemoryParams

object TabCleanMemoryHolder {
    val DEFAULT_PARAMS = TabCleanMemoryParams(
        1,
        20000L,
        4000L,
        0.55f,
        0.9f,
        3,
        0,
        0.2,
        0.5,
        5000L,
    )

    val paramsLazy = lazy { DEFAULT_PARAMS }

    fun getTabCleanMemoryParams(): TabCleanMemoryParams {
        return paramsLazy.getValue()
    }
}
