/*
 * Supplies search-side TakoSAFControl settings; the lazy value is the default with all six flags
 * false.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.experiment.TakoSAFControl

/**
 * 搜索侧 TakoSAFControl 配置，首次读取时加载。
 */
object SearchTakoSafConfig {

    @JvmField
    val DEFAULT_CONFIG = TakoSAFControl(false, false, false, false, false, false)

    @JvmField
    val configLazy = lazy { DEFAULT_CONFIG }

    @JvmStatic
    fun getConfig(): TakoSAFControl = configLazy.value
}
