/*
 * Event holding an aweme, a playing flag, a start time and a position; post and postSticky hand
 * the event to EventBus2 and return it so calls can chain.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.governance.eventbus.IEvent

data class SingleVideoAwemeExitDetailEvent(
        val aweme: Aweme?,
        val isPlaying: Boolean,
        val playStartTime: Long,
        val currentPosition: Long


) : IEvent {
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
