/*
 * Exposes the shop bag guidance animation config through a lazy value created by LazyFactory.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.ShopBagIconGuidanceAnimConfigSettings

/**
 * 购物袋引导动画配置 Holder
 */
object ShopBagAnimSettingsHolder {

    val animSettingLazy = LazyFactory.createLazy {
        ShopBagIconGuidanceAnimConfigSettings.getConfig()
    }
}
