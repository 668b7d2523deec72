/*
 * Supplies the say-hi sticker-set config: getConfig reads configLazy, whose block returns the
 * fixed defaultConfig, so every caller gets that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.experiment.stickerset.TTIMLightInteractionSendStickerSetConfig

object StickerSetConfigHolder {
    @JvmField
    val defaultConfig: TTIMLightInteractionSendStickerSetConfig = TTIMLightInteractionSendStickerSetConfig(40759613187L, 39919427587L, "https://static.example/obj/im-resource/say_hi_sticker.webp", 0L)

    @JvmField
    val configLazy: DeferredValue<TTIMLightInteractionSendStickerSetConfig> = LazyFactory.lazy { defaultConfig }

    @JvmStatic
    fun getConfig(): TTIMLightInteractionSendStickerSetConfig {
        return configLazy.getValue()
    }
}
