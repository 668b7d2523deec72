package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.share.IMShareService
import kotlin.jvm.internal.AFwS190S0000000_14

object ShareServiceHolder2 {
    val serviceLazy: DeferredValue2<IMShareService> = LazyFactory2.lazy(AFwS190S0000000_14.`get$arr$`(152))

    fun getService(): IMShareService? {
        return serviceLazy.value
    }
}
