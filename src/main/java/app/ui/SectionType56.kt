package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

object SectionType56 :
    FeedItemSpec(56, AFwS234S0000000_11.`get$arr$`(655), FeedSectionKeys.keySecond, AFwS234S0000000_11.`get$arr$`(656))
