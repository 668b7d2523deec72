/*
 * Registers a bridge page as a method provider or event listener for a name after checking, in
 * turn, the name, the type, the bridge context and the event center. Each failure is returned
 * through the completion block with code 0. The two context-level failures flush the performance
 * logger first.
 */
package app.ui

import android.view.View
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.zenlafen.tasm.LynxView
import kotlin.jvm.internal.AwS423S0200000_29

class SubscribeEventHandler : BaseSubscribeHandler() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, context: BridgeContext2) {
        val params = model as EventSubscribeParams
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
            PerfLogger.instance.flush()
            block.fail(0, "bridge context is empty")
            return
        }
        val eventCenter = bridgeCtx.getService(EventCenterApi::class.java)
        if (eventCenter == null) {
            // The view is read only to build a diagnostic message, and a template URL is taken
            // only when the view is a LynxView.
            val view: View? = bridgeCtx.view
            val templateUrl = if (view is LynxView) view.templateUrl else null
            // Message is built but not passed to the logger
            val message = "ecMixMallRegisterObserver error, bridgeCenter returns null, url=$templateUrl, thread=${CommonUtils.currentThread()}"
            PerfLogger.instance.flush()
            block.fail(0, "bridge center not registered")
            return
        }
        val fireSuccess = AwS423S0200000_29(block, this, 50)
        // A type that matches neither value falls to else and returns without completing the
        // block.
        when (params.type) {
            EventType6.METHOD.value -> {
                // The result of this call is not checked, so the success step always runs
                // afterwards.
                eventCenter.registerMethodWithContext(bridgeCtx, params.eventName)
                fireSuccess()
            }
            EventType6.EVENT.value -> {
                // A null id is reported as a duplicate subscription for this name, and any
                // non-null id counts as success.
                val subId = eventCenter.subscribeWithContext(bridgeCtx, params.eventName)
                if (subId != null) {
                    fireSuccess()
                } else {
                    block.fail(0, "duplicate subscribe event for `${params.eventName}`")
                }
            }
            else -> return
        }
    }
}
