package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

object SectionType83 :
    FeedItemSpec(83, AFwS234S0000000_11.`get$arr$`(802), FeedSections.cardKey, AFwS234S0000000_11.`get$arr$`(803))
