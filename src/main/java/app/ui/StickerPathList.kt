package app.ui

import X._03HG
import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object StickerPathList {
    @JvmField
    val stickerPaths: ArrayList<String> = ArrayList()

    @JvmField
    val stickerPathsLazy: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(1302))
}
