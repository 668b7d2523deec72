/*
 * Forwards every value of the light interaction view model's social data flow to an
 * ActionBarFlowCollector bound to the controller assem.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.SocialActionBarLightInteractionViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataControllerAssem

/**
 * 收集轻互动社交数据流，交给 Assem 处理。
 */
internal class SocialDataSubscribeCollector(
    private val assem: SocialActionBarDataControllerAssem
) {
    suspend fun run() {
        // Reading the lazy value creates the view model on first access. The cast throws
        // ClassCastException if it is of another type, and collect then suspends until the flow
        // ends.
        TraceLogger.begin("SocialActionBarDataControllerAssem@6513.subscribeSocialData\$1")
        (assem.lightInteractionViewModelLazy.value as SocialActionBarLightInteractionViewModel).socialDataFlow
            .collect(ActionBarFlowCollector(assem, 154))
    }
}
