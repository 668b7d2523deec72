/*
 * Requests a search suggestion-list stream for a conversation and feeds its chunks to the callback
 * through a MessageChunkSubscriber. onStart fires only after the remote call returns. A null api
 * or result skips subscribing, and exceptions thrown here go to onSelect.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.MessageRemote
import kotlin.jvm.internal.Ref

suspend fun getAgentSuglistFromSearch(
    query: String,
    conversationId: String,
    conversationType: Int?,
    callback: ChatListCallback4
) {

    try {
        val request = CommerceAgentSearchGetSuglistRequest(query, conversationId, conversationType)
        val r = MessageRemote.api?.commerceSearchCardQuery(conversationId, query, conversationType)
        callback.onStart()
        // Fresh refs per call start each stream with the first-chunk flag set and empty text.
        var isFirstChunk = true
        var text = ""
        r?.subscribe(
            MessageChunkSubscriber(
                Ref.BooleanRef().apply { element = isFirstChunk },
                callback,
                Ref.ObjectRef<String>().apply { element = text })
        )
    } catch (e: Exception) {
        callback.onSelect(e.message ?: "Unknown error")
    }
}
