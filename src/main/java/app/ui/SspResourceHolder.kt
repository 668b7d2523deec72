package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SspResourceHolder {
    val resourceKeys = arrayOf(
        "ssp_network_resource",
        "recording_rules"
    )

    val resourceLazy: Any by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(2618))
}
