package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

object SectionType19 :
    FeedItemSpec(19, AFwS234S0000000_11.`get$arr$`(671), FeedSectionKeys.keyThird, AFwS234S0000000_11.`get$arr$`(672))
