package app.ui

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.google.gson.k
import kotlin.jvm.internal.AFwS198S0000000_20
import org.json.JSONObject

class SubscriptionHandler : SubInfoDataMethod() {
    val subscribeServiceLazy = LazyFactory2.createLazy(AFwS198S0000000_20.`get$arr$`(190))

    override fun handle(params: SubInfoDataParams, callback: CompletionBlock, context: BridgeContext2) {
        val result = ModelFactory.createModel(SubInfoDataResult::class.java, null)
        (subscribeServiceLazy.value as ISubscribeService).fh()
        val info: k? = SubscribeUtils2.getSubscribeInfo(params.anchorID)
        if (info != null) {
            try {
                result.data = JsonListParser.parseJsonObject(JSONObject(info.toString()))
            } catch (e: Exception) {
            }
        }
        if (result.data == null) {
            result.data = hashMapOf()
        }
        callback.onSuccess(result, "")
    }
}
