/*
 * Waits for the deferred send result and copies it into the view model state.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SendMessageViewModel

class SendMessageCoroutine2(
    private val flow: DeferredValue<BindingHolderAt<Any?>>,
    private val viewModel: SendMessageViewModel
) {

    suspend fun run() {
        TraceLogger.begin("SendMessageViewModel@52c6.sendMessage\$6")
        val result = FlowUtils.awaitResult(flow, SendMessageFlowBlock()) as BindingHolderAt<Any?>
        // A Success is set as it is. An Error first sets sendStatus to 3. Any other holder, such
        // as Loading, leaves the state unchanged.
        when (result) {
            is Success<*> -> {
                viewModel.setState { 
                    result 
                }
            }
            is Error<*> -> {
                viewModel.sendStatus = 3
                viewModel.setState { 
                    result 
                }
            }
            else -> { }
        }
        TraceLogger.end("SendMessageViewModel@52c6.sendMessage\$6")
    }
}
