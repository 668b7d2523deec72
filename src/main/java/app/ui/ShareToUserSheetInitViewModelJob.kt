/*
 * Collects the sheet's panel state flow into a FlowEmitter between begin and end trace markers.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.internalshare.impl.sharetouser.ShareToUserSheet

class ShareToUserSheetInitViewModelJob(
    private val sheet: ShareToUserSheet
) {
    suspend fun run() {
        TraceLogger.begin("ShareToUserSheet@b46a.initViewModel\$1")
        // Reading value initializes the lazy if needed; a value that is not a PanelStateViewModel
        // throws ClassCastException before collection starts.
        val stateFlow = (sheet.panelStateLazy.value as PanelStateViewModel).stateFlow
        stateFlow.collect(FlowEmitter(sheet, 50))
        TraceLogger.end("ShareToUserSheet@b46a.initViewModel\$1")
    }
}
