package app.ui

import kotlin.jvm.internal.AFwS186S0000000_11

object StoryKeyHolder {
    val lookupKey =
        LazyFactory2.lazy(AFwS186S0000000_11.`get$arr$`(398))

}
