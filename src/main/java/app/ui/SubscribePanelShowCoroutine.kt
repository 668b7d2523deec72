/*
 * Collects the fragment's panel state flow, passing each emitted state to a TaggedFlowCollector
 * bound to the fragment.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import kotlinx.coroutines.CoroutineScope
import Y.TaggedFlowCollector

/** Collects the panel state flow of the fragment's [PanelStateViewModel]. */
public class SubscribePanelShowCoroutine(
    public val fragment: BaseQuickChatRoomFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val panelStateViewModel = fragment.panelStateViewModelLazy.value as PanelStateViewModel
        // collect suspends until the flow completes or the coroutine is cancelled.
        panelStateViewModel.stateFlow.collect(TaggedFlowCollector(fragment, 18))
    }
}
