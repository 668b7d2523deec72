/*
 * Carries the doodle config, log data and load-more flag of a successful search through
 * AwemeEventBus.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * As a data class, its equality covers all three fields.
 */
data class SearchRequestSuccessConfigEvent(

    val globalDoodleConfig: GlobalDoodleConfig?,
    val logPb: LogPbBean?,
    val isLoadMore: Boolean
) : IEvent {
    override fun postSticky(): IEvent {
        AwemeEventBus.postSticky(this)
        // Returning this lets callers chain calls after posting.
        return this
    }

    override fun post(): IEvent {
        AwemeEventBus.post(this)
        return this
    }
}
