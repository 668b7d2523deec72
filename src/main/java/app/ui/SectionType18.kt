package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

object SectionType18 :
    FeedItemSpec(18, AFwS234S0000000_11.`get$arr$`(669), FeedSectionKeys.keyFirst, AFwS234S0000000_11.`get$arr$`(670))
