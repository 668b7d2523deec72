/*
 * Shows a popup on the product page built from the request's schema and templateData. Without
 * delayMs, the popup data is written straight into the view model's state. With delayMs, a
 * coroutine tied to the view model calls startTimer or startTimerSea, passing this method along
 * with the request and data. Success is reported immediately in both cases, and also when no view
 * model is found.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.jedi.ECJediViewModel

class SetPdpStateMethod : BottomBarShowBridgeMethod() {
    override fun handle(
        param: BottomBarShowParams,
        callback: CompletionBlock<BottomBarShowResult>,
        type: BridgeContext
    ) {
        val sdkContext = IBridgeSdkContext
        val shopeeVm =
            sdkContext?.findViewModel<PdpViewModel>(PdpViewModel::class.java)
        val seaVm =
            sdkContext?.findViewModel<SeaPdpViewModel>(SeaPdpViewModel::class.java)
        // The view model is held as the common ECJediViewModel type so that either page type can
        // be used below.
        val targetVm: ECJediViewModel? = shopeeVm ?: seaVm
        val data = LynxPopupData(
            template = param.schema,
            data = param.templateData
        )
        // Any non-null delayMs takes the timer path, including 0.
        if (param.delayMs != null) {
            // Delayed popups are applied from a coroutine bound to the view model.
            targetVm?.let { vm ->
                VmCoroutines.launch(vm, LaunchContext) {
                    when (vm) {
                        is PdpViewModel -> vm.startTimer(param, this@SetPdpStateMethod, data)
                        is SeaPdpViewModel -> vm.startTimerSea(param, this@SetPdpStateMethod, data)
                    }
                }
            }
        } else {
            when (targetVm) {
                is PdpViewModel -> {
                    // copy replaces only popupData and leaves the rest of the state as it was.
                    targetVm.setState { copy(popupData = data) }
                }

                is SeaPdpViewModel -> {
                    targetVm.setState { copy(popupData = data) }
                }
            }
        }
        callback.onSuccess(ModelFactory.createModel(BottomBarShowResult::class.java, null) as XBaseResultModel, "")
    }

}
