/*
 * Suspending functions that pipe the controller's state flow into a BaseActionViewModel through
 * tagged collectors, one for enablement and one for spam state; each suspends while collection
 * runs.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import Y.TaggedFlowCollector

internal object SpamActionKt {
    suspend fun updateEnable(vqm: ChatDetailController, model: BaseActionViewModel<*>) {
        Flows.wrap(ActionFlow(vqm.getStateStore().getStateFlow(), 6)).collect(TaggedFlowCollector(model, 40))
    }

    suspend fun updateIsSpam(vqm: ChatDetailController, model: BaseActionViewModel<*>) {
        Flows.wrap(ActionFlow(vqm.getStateStore().getStateFlow(), 7)).collect(TaggedFlowCollector(model, 42))
    }
}
