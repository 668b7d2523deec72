/*
 * Collects combinedFlow for the bound contact through a FeedPanelCollector given the holder, scope
 * and integer 2, suspending until collection ends.
 */
package app.ui

import Y.FeedPanelCollector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import kotlinx.coroutines.CoroutineScope

/**
 * 在 bind 中收集 combinedFlow
 */
internal suspend fun SharePanelHeadViewHolder.bindCombinedFlow(payload: IMContact, feedScope: CoroutineScope) {
    combinedFlow.collect(FeedPanelCollector(payload, this, feedScope, 2))
}
