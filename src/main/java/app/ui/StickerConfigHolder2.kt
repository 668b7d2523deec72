package app.ui

import kotlin.jvm.internal.AFwS200S0000000_22

object StickerConfigHolder2 {
    val config: StickerConfigHolder.StickerConfig by LazyFactory2.of(AFwS200S0000000_22.`get$arr$`(572))
}
