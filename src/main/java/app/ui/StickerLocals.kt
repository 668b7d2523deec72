package app.ui

import kotlin.jvm.internal.AFwS201S0000000_23

object StickerLocals {
    @JvmField
    val defaultTimeline: CompositionLocal = CompositionLocalFactory.createLocal(
        AFwS201S0000000_23.`get$arr$`(281)
    )
}
