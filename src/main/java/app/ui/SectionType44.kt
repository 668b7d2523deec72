package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

object SectionType44 :
    FeedItemSpec(44, AFwS234S0000000_11.`get$arr$`(663), FeedSectionKeys.keyFourth, AFwS234S0000000_11.`get$arr$`(664))
