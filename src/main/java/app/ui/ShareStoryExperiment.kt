package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object ShareStoryExperiment {
    @JvmField
    val storyEnabled: LazyValue<Int> = LazyFactory2.createDeferred(AFwS177S0000000_3.`get$arr$`(636))
}
