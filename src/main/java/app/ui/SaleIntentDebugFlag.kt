package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchDiversionSaleIntentFilterConfigModel
import kotlin.jvm.internal.AFwS210S0000000_29

object SaleIntentDebugFlag {

    @JvmField
    val defaultConfig = EcSearchDiversionSaleIntentFilterConfigModel()

    @JvmField
    val lazyConfig: DeferredValue2<EcSearchDiversionSaleIntentFilterConfigModel> =
        LazyFactory2.lazy(AFwS210S0000000_29.`get$arr$`(31))

    @JvmStatic
    fun getConfig(): EcSearchDiversionSaleIntentFilterConfigModel {
        return lazyConfig.value
    }

    @JvmField
    val enabled: Boolean = getConfig().enable == 1

    @JvmField
    val enterFromFilter: List<String> = getConfig().enterFromFilter

    @JvmField
    val tttFilterDisabled: Boolean = getConfig().disableTttFilter == 1

    @JvmField
    val saleIntentFilter: Int = getConfig().saleIntentFilter

    @JvmField
    val devSaleIntentEnabled: Boolean = getConfig().enableDevSaleIntent == 1
}
