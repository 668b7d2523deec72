/*
 * Handles an event-send request by checking, in order, for a non-empty name, an accepted type, a
 * bridge context and an event center. At the first check that fails, it fails the completion block
 * with code 0. Otherwise it acts according to the type, using a new BridgeEventSubscriber bound to
 * the bridge context.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import kotlin.jvm.internal.AwS423S0200000_29

class SendEventHandler2 : BaseEventHandler4() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, context: BridgeContext2) {
        val params = model as EventSendParams
        if (params.eventName.isEmpty()) {
            block.fail(0, "empty event name")
            return
        }
        if (!ReportTypeUtils.isMethodOrEvent(params.type)) {
            block.fail(0, "invalid type ${params.type}")
            return
        }
        val bridgeCtx = IBridgeSdkContext
        if (bridgeCtx == null) {
            block.fail(0, "bridge context is empty")
            return
        }
        val eventCenter = bridgeCtx.getService(EventCenterApi::class.java)
        if (eventCenter == null) {
            block.fail(0, "event center not registered")
            return
        }
        val fireSuccess = AwS423S0200000_29(block, this, 51)
        // A type that matches neither value runs no branch, and the block receives neither a
        // success nor a failure.
        when (params.type) {
            EventType6.METHOD.value -> {
                val subscriber = BridgeEventSubscriber(bridgeCtx, params.eventName)
                // A METHOD request unregisters a subscriber built for this name, while an EVENT
                // request subscribes one.
                eventCenter.unregisterMethod(subscriber)
                fireSuccess()
            }
            EventType6.EVENT.value -> {
                val subscriber2 = BridgeEventSubscriber(bridgeCtx, params.eventName)
                eventCenter.subscribe(subscriber2)
                fireSuccess()
            }
        }
    }
}
