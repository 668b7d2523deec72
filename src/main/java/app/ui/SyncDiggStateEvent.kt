/*
 * Carries a video's like count, the user's like state and the list it came from. post and
 * postSticky publish it on EventBus3 and return the same event for chaining.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class SyncDiggStateEvent(
    val aid: String,
    val count: Long,
    val userDigg: Int,
    val from: ListKind,
) : IEvent {
    override fun post(): IEvent {
        EventBus3.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus3.postSticky(this)
        return this
    }
}
