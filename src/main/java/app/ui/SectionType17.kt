package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

object SectionType17 :
    FeedItemSpec(17, AFwS234S0000000_11.`get$arr$`(667), FeedSectionKeys.keyFifth, AFwS234S0000000_11.`get$arr$`(668))
