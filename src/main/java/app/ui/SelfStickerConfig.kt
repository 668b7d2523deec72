/*
 * Holds one fixed sticker config, also exposed through a lazy factory that returns that same
 * instance.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.abtest.IMSelfStickerConfigData

object SelfStickerConfig {
    val CONFIG = IMSelfStickerConfigData(
        "https://cdn.example/obj/stickers/aiself_icon_latina_self.png",
        "https://cdn.example/obj/stickers/aiself_panel_latina_SA.png",
        5000L,
        3600000L,
        "yo",
    )
    val configLazy = LazyFactory.createLazy { CONFIG }
}
