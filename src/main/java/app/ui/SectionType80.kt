package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

object SectionType80 :
    FeedItemSpec(80, AFwS234S0000000_11.`get$arr$`(796), FeedSections.feedViewInflater, AFwS234S0000000_11.`get$arr$`(797))
