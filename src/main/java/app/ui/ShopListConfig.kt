/*
 * Holds the shop bag list client config, read from settings on first access, with a default
 * instance built from false and null as the fallback.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.EcLiveShopListClientRequestConfigDetail

public object ShopListConfig {
    public final val config: EcLiveShopListClientRequestConfigDetail = EcLiveShopListClientRequestConfigDetail(false, null)
    /**
     * PUBLICATION mode lets concurrent first readers each compute the value, but only the first
     * result is kept.
     */
    public final val configLazy: Lazy<EcLiveShopListClientRequestConfigDetail> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        SettingsManager.getInstance().getValueSafely(
            "ttec_us_shop_bag_list_final",
            EcLiveShopListClientRequestConfigDetail::class.java,
            config
        )
    }
}
