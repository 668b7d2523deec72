/*
 * Handles an incoming exposure signal for a slot. A null signal counts as accepted and is recorded
 * on the trace node. Any other signal is stored in the slot's template context and dispatched to
 * each child context. It is then checked against the scene's configured signal source before
 * SlotController.shouldHandleSignal makes the final decision.
 */
package app.ui

import kotlin.jvm.internal.AwS119S1200000_11
import kotlin.jvm.internal.AwS153S1100000_11

class SignalHandlerAction(val slotController: SlotController, val storeHolder: ComponentStoreHolder) : TriFunction<String?, ExposureRecord3?, ComponentState3?, Boolean> {
    override fun invoke(sceneKey: String?, signal: ExposureRecord3?, componentState: ComponentState3?): Boolean {
        val clientModel = slotController.componentHost.getContext().modelStore.getClientModel(slotController.slotId)

        // A null signal returns true and leaves the template contexts untouched.
        if (signal == null) {
            AwS153S1100000_11(sceneKey, slotController, 10)
            LongPressMapUtils.logDebug()

            componentState?.traceNode?.checkResult = BooleanCheckResult(true)

            return true
        }

        synchronized(slotController.previewHolder.fcpStandardTemplateContext) {
            slotController.previewHolder.fcpStandardTemplateContext.context = signal
        }

        slotController.previewHolder.children.values.forEach { it.fcpStandardTemplateContext.dispatchSignal(signal) }

        AwS119S1200000_11(sceneKey, signal, slotController, 6)
        LongPressMapUtils.logDebug()

        slotController.updateTracker.refresh()

        // With no fcp_signal_source configured for the scene, only "outreach" signals go on; with
        // one configured, the signal's source must equal it. A null signal source also passes
        // through the second branch when none is configured, since null equals null.
        return if (clientModel
            ?.componentsCustomInfoMap
            ?.get(sceneKey)
            ?.get("fcp_signal_source") == null && signal.source == "outreach") {
            slotController.shouldHandleSignal(
                storeHolder,
                clientModel,
                sceneKey,
                signal,
                componentState
            )
        } else if (clientModel
                ?.componentsCustomInfoMap
                ?.get(sceneKey)
                ?.get("fcp_signal_source") == signal.source) {
            slotController.shouldHandleSignal(
                storeHolder,
                clientModel,
                sceneKey,
                signal,
                componentState
            )
        } else {
            false
        }
    }
}
