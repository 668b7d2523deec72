package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object ShortVideoConfigHolder {

    val configValue =
        LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(1250))
}
