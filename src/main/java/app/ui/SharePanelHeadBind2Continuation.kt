/*
 * Collects mergedFlow for the bound contact through a FeedPanelCollector given the holder, scope
 * and integer 1, suspending until collection ends.
 */
package app.ui

import Y.FeedPanelCollector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import kotlinx.coroutines.CoroutineScope

/**
 * 在 bind 中收集 mergedFlow
 */
internal suspend fun SharePanelHeadViewHolder.bindMergedFlow(payload: IMContact, feedScope: CoroutineScope) {
    mergedFlow.collect(FeedPanelCollector(payload, this, feedScope, 1))
}
