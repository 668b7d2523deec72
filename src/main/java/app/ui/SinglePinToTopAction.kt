/*
 * Collects the controller's conversation flow, wrapped by FlowTransform and FlowUtils, into a
 * collector built with the model. run suspends for as long as that collection lasts.
 */
package app.ui

import Y.AgS280S0100000_14

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel

class BindEnableFromSpamStatusJob(
    private val controller: ChatDetailController,
    private val model: BaseSwitchActionViewModel<*>
) {
    suspend fun run() {
        FlowUtils.wrap(
            FlowTransform(
                controller.getConversation().getFlow(),
                5
            )
        ).collect(
            AgS280S0100000_14(model, 36)
        )
    }
}
