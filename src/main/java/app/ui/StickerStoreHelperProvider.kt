/*
 * Returns a sticker store helper and never returns null. It prefers the plugin SPI and otherwise
 * falls back to one lazily created StickerStoreHelperImpl that every call shares.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.util.IStickerStoreHelper

object StickerStoreHelperProvider {
    private val lazyStoreHelper by lazy { StickerStoreHelperImpl() }

    /**
     * 获取贴纸商店助手，取不到时回退到默认实现。
     *
     * @return IStickerStoreHelper 实例
     */
    @JvmStatic
    fun getStickerStoreHelper(): IStickerStoreHelper {
        return if (FeatureGate.isEnabled()) {
            // When the gate is on but the plugin is not enabled, the SPI lookup is skipped
            // entirely.
            if (!IMStickerApiProvider.isPluginEnabled()) {
                lazyStoreHelper
            } else {
                pluggableSpiForReal(IStickerStoreHelper::class.java) ?: lazyStoreHelper
            }
        } else {
            pluggableSpi(IStickerStoreHelper::class.java) ?: lazyStoreHelper
        }
    }
}
