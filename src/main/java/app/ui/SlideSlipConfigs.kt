package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.slideslip.config.SlideSlipBottomStickerConfig
import kotlin.jvm.internal.AFwS199S0000000_21

object SlideSlipConfigs {
    private val slideSlipConfig = SlideSlipBottomStickerConfig(
        false,
        50,
        false,
        150,
        20,
        false,
        false,
        false,
        0,
        false
    )

    private val slideSlipConfigLazy = LazyFactory2.createLazy(
        AFwS199S0000000_21.`get$arr$`(574)
    )

    fun getSlideSlipConfig(): SlideSlipBottomStickerConfig {
        return slideSlipConfigLazy.value as SlideSlipBottomStickerConfig
    }

    fun isReverseUpload(): Boolean {
        return getSlideSlipConfig().reverseEffectUpload
    }
}
