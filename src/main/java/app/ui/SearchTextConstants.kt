package app.ui

import kotlin.jvm.internal.AFwS183S0000000_9

class SearchTextConstants private constructor() {
    companion object {
        private val lazyText by lazy(AFwS183S0000000_9.`get$arr$`(558))
    }
}
