/*
 * Collects the share panel context's tabRefreshFlow into a StatefulFlowCollector built from the
 * fragment and jobRef, suspending while it collects.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sharevideopanel.fragment.ShareVideoPanelFragment
import Y.StatefulFlowCollector

suspend fun observerTabRefresh(fragment: ShareVideoPanelFragment, jobRef: ValueBox<Job2>) {
    val viewModel = fragment.provideBoundSharePanelContext()
    val flowCollector = StatefulFlowCollector(fragment, jobRef, 5)
    viewModel.tabRefreshFlow.collect(flowCollector)
}
