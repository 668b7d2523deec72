package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object StitchSettingHolder {
    val lazyValue by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(2463))

    fun isStitchEnabled(): Boolean = (lazyValue as Number).toInt() != 0
}
