package app.ui

import com.ss.android.ugc.aweme.ab.SectionVoListImageConfig
import kotlin.jvm.internal.AFwS183S0000000_9

object SectionConfigHolder {
    val fallbackConfig = SectionVoListImageConfig(
        false,
        listOf(
            4L,
            9L
        )
    )
    val imageConfig = LazyFactory2.of(AFwS183S0000000_9.`get$arr$`(57))
}
