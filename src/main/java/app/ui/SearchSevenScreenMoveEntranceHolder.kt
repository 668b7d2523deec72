package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchSevenScreenMoveEntranceConfig
import kotlin.jvm.internal.AFwS213S0000000_32

internal object SearchSevenScreenMoveEntranceHolder {

    val config: EcSearchSevenScreenMoveEntranceConfig = EcSearchSevenScreenMoveEntranceConfig()

    val configLazy: Lazy<EcSearchSevenScreenMoveEntranceConfig> =
        LazyFactory2.createLazy(AFwS213S0000000_32.`get$arr$`(30))

    fun isEntranceAllowed(entranceType: Int): Boolean = when (configLazy.value.strategy) {
        1 -> entranceType in configLazy.value.enableEntranceList
        2 -> entranceType !in configLazy.value.disableEntranceList
        else -> false
    }
}
