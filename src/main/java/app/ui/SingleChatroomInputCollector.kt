/*
 * Forwards each event from the chat common view model's event flow to the single chatroom input
 * assem, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatroomInputAssem

class SingleChatroomInputCollector(private val assem: SingleChatroomInputAssem) {

    suspend fun collect() {
        TraceLogger.begin("SingleChatroomInputAssem@5923.onViewCreated$1")

        // The as cast throws a ClassCastException if the value is not a ChatCommonViewModel.
        val flow = (assem.chatCommonVMLazy.value as ChatCommonViewModel).eventFlow
        flow.collect { event ->
            assem.onEvent(event)
        }

        TraceLogger.end("SingleChatroomInputAssem@5923.onViewCreated$1")
    }
}
