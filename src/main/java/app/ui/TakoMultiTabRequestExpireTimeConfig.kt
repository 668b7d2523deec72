package app.ui

import kotlin.jvm.internal.AFwS182S0000000_8

@ConfigKey("tako_multi_tab_request_expire_time")
object TakoMultiTabRequestExpireTimeConfig {
    val expireTime: LazyValue = LazyFactory2.deferred<DeferableValue6>(AFwS182S0000000_8.`get$arr$`(519))
}
