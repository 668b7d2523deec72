/*
 * Combines the conversation API's list with the view model's message state, passes it through the
 * seller conversation flow and collects the result into an emitter bound to the view model.
 */
package app.ui

import Y.FlowEmitter
import com.bytedance.tts.pigeon.paas.components.api.PigeonConversationListComponentApi
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.SellerMessageListViewModel

class SellerMessageListCollector(
    private val viewModel: SellerMessageListViewModel,
) {

    suspend fun invoke() {
        TraceSection.begin("SellerMessageListViewModel@16a7.onPrepared\$1")
        // A one-slot buffer dropping the oldest value keeps only the newest state, then a 1000 ms
        // debounce applies.
        FlowUtils.debounce(
            FlowUtils.buffer(
                SellerConversationFlow(
                    CombinedFlow(
                        (viewModel.conversationApi.value as PigeonConversationListComponentApi).getConversationList(),
                        viewModel.messageState,
                        SellerMessageListPrepared(null),
                    )
                ),
                1,
                BufferOverflow.DROP_OLDEST,
            ),
            1000L,
        ).collect(FlowEmitter(viewModel, 2))
        TraceSection.end("SellerMessageListViewModel@16a7.onPrepared\$1")
    }
}
