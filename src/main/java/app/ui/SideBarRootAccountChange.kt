/*
 * Refetches sidebar config with the CHANGE_REGISTER trigger through the view model's repository,
 * inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.sidebar.components.SideBarRootVM

class SideBarRootAccountChange(rootVM: SideBarRootVM) {
    private val vm: SideBarRootVM = rootVM
    suspend fun run() {
        // begin and end use the same label so the two calls pair up.
        TraceSection.begin("SideBarRootVM@3e71.onAccountChange$1")
        vm.sideBarConfigRepo.fetchConfig(FetchTrigger.CHANGE_REGISTER)
        TraceSection.end("SideBarRootVM@3e71.onAccountChange$1")
    }

}
