/*
 * Waits for an optional delay, then writes the popup data into the state of a PdpViewModel or a
 * SeaPdpViewModel, with the whole step wrapped in a begin/end trace pair.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlin.jvm.internal.AwS580S0100000_18

internal suspend fun showBottomBar(
    bottomBarParams: BottomBarShowParams,
    viewModel: Any,
    stateHelper: SetPdpStateMethod,
    popupData: LynxPopupData
) {
    // The end call below uses the same label and must stay paired with this one.
    TraceLogger.begin("EcPdpShowBottomBarIDL@9d00.handle\$1")
    // Only a Long delay is honoured
    (bottomBarParams.delayMs as? Long)?.let { it: Long ->
        DelayHelper2.delay(it)
    }
    // Any other view model type gets no state change, yet the delay and tracing still run.
    if (viewModel is PdpViewModel) {
        with(stateHelper) {
            viewModel.setState(AwS580S0100000_18(popupData, 797))
        }
    } else if (viewModel is SeaPdpViewModel) {
        with(stateHelper) {
            viewModel.setState(AwS580S0100000_18(popupData, 798))
        }
    }
    TraceLogger.end("EcPdpShowBottomBarIDL@9d00.handle\$1")
}
