package app.ui

import com.ss.android.ugc.aweme.experiment.StringCacheConfig
import kotlin.jvm.internal.AFwS178S0000000_4

object StringCacheSettings {
    // 远端实验项定义
    val config: LazyValue<StringCacheConfig?> =
        LazyFactory2.lazyWithMode(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(553))
    // 本地默认 header 名称列表
    val headerNames: Array<String> = arrayOf(
        "SEL",
        "INS",
        "SERVER-TIMING",
        "X-PARENT-RESPONSE-TIME",
        "X-NET-INFO.REMOTEADDR",
        "DATE",
        "X-TT-TRACE-HOST",
        "X-TT-TRACE-TAG",
        "SERVER",
        "X-TT-LOGID",
        "CONTENT-TYPE",
        "X-TT-TRACE-ID",
        "X-BDCDN-CACHE-STATUS",
        "LAST-MODIFIED",
        "CONTENT-LENGTH",
        "AES/GCM/NOPADDING",
        "AES//NOPADDING",
    )
}
