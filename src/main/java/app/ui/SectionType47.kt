package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

object SectionType47 :
    FeedItemSpec(47, AFwS234S0000000_11.`get$arr$`(665), FeedSectionKeys.keySixth, AFwS234S0000000_11.`get$arr$`(666))
