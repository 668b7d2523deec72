package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.share.IInternalShareMethodBridge

import kotlin.jvm.internal.AFwS190S0000000_14

object ShareBridgeHolder {
    private val bridgeLazy: DeferredValue2<IInternalShareMethodBridge?> = LazyFactory2.createLazy(AFwS190S0000000_14.`get$arr$`(151))

    fun getBridge(): IInternalShareMethodBridge? = bridgeLazy.value
}
