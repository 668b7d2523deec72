package app.ui

import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AFwS234S0000000_11

object SectionRegistry {
    val sectionAdapterKey: AFwS234S0000000_11 = AFwS234S0000000_11.`get$arr$`(690)
    
    val sections: Lazy<*> = lazy(AFwS186S0000000_11.`get$arr$`(294))
}
