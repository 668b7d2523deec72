/*
 * Handles states sent to the series home tab's view model. A skylight state runs only while
 * skylightPending is set: it either skips the limited-free popup or shows it in the configured
 * fragment container, then sends SkylightHandledState back through the dispatcher as a posted
 * dispatch. An empty state reports the tab as shown once per emptyPending flag.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.tab.SeriesHomeTabVM

/**
 * 剧集首页顶部 Tab 的状态监听器。
 */
class SeriesEventHandler(val viewModel: SeriesHomeTabVM) : StateListener11 {
    override fun onState(state: UiState5) {
        when (state) {
            is SkylightState -> {
                // Clearing the flag first turns repeated skylight states into no-ops until
                // skylightPending is set again.
                if (!viewModel.skylightPending) return
                viewModel.skylightPending = false
                val shown =
                    viewModel.limitedFreeService?.canShowPopUp() == true
                if (!shown) {
                    // With no popup available, an unlock-required state while limited-free is off
                    // also copies the state's clean mode before finishing.
                    if (state.needsUnlock && viewModel.limitedFreeService?.isLimitedFreeEnabled() != true) {
                        viewModel.showCleanMode = state.cleanMode
                        viewModel.runOnMain { viewModel.skylightDispatcher.dispatchState(SkylightHandledState, true) }
                        return
                    }
                    viewModel.skylightDispatcher.dispatchState(SkylightHandledState, true)
                    return
                }
                val onPopupFinished = { viewModel.skylightDispatcher.dispatchState(SkylightHandledState, true) }
                val manager = viewModel.containerConfig?.managerProvider?.invoke() ?: return
                viewModel.setPopupShowing(true)
                SeriesEventTracker.logPopupShow(viewModel.enterFrom)
                val containerId = viewModel.containerConfig?.containerId ?: return
                // The completion callback clears the showing flag and then finishes the skylight
                // handling.
                viewModel.limitedFreeService?.showPopUp(manager, containerId, false) {
                    viewModel.setPopupShowing(false)
                    onPopupFinished()
                }
            }

            is EmptyUiState -> {
                if (viewModel.emptyPending) {
                    viewModel.emptyPending = false
                    viewModel.reportTabShown()
                }
            }
        }
    }
}
