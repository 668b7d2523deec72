/*
 * Applies a live effect for a bridge caller. A MethodScope coroutine bound to the callback asks
 * the effect controller to apply the effect by resource id, panel name and tab key. It replies
 * with code 1 when that returns true, otherwise it fails with code 0. The work is wrapped in a
 * matching trace begin and end.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import java.util.concurrent.ConcurrentHashMap

class SetLiveEffectMethod : SetLiveEffectMethodBase() {

    val pending = ConcurrentHashMap<String, Int>()
    override fun handle(
        param: SetLiveEffectParam,
        callback: CompletionBlock<SetLiveEffectResult>,
        type: BridgeCallType
    ) {
        MethodScope(callback).launch {
            TraceSection.beginFromAnnotation("SetLiveEffectMethod@fa63.handle\$1")
            val controller = ServiceLocator.get(IEffectService::class.java).liveEffectController
            val result = controller.applyEffect(param.resourceId, param.panelName, param.tabKey, {}, null, null, true, false)
            if(result) {
                val downloadResult = BridgeModelFactory.create(SetLiveEffectResult::class.java, null) as SetLiveEffectResult
                downloadResult.code = 1
                downloadResult.msg = ""
                BridgeCallbacks.success(callback as CompletionBlock<SetLiveEffectResult>, downloadResult)
            } else {
                BridgeCallbacks.fail(callback, 0, "download fail")
            }
            // Runs after the reply, and a resource id that has no entry is simply ignored.
            pending.remove(param.resourceId)
            TraceSection.endFromAnnotation("SetLiveEffectMethod@fa63.handle\$1")
        }
    }
}
