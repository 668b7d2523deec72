package app.ui

import kotlin.jvm.internal.AFwS204S0000000_25

// Lazy holder for color config.
object StoryThemeHolder {

    val colorConfigLazy = LazyFactory2.create(AFwS204S0000000_25.`get$arr$`(517))
    var colorConfig: StoryColorConfigs? = null

}
