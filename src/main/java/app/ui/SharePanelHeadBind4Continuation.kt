/*
 * Collects mappingFlow for the bound contact through a FeedPanelCollector given the holder, scope
 * and integer 0, suspending until collection ends.
 */
package app.ui

import Y.FeedPanelCollector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import kotlinx.coroutines.CoroutineScope

/**
 * 在 bind 中收集 mappingFlow
 */
internal suspend fun SharePanelHeadViewHolder.bindMappingFlow(payload: IMContact, feedScope: CoroutineScope) {
    mappingFlow.collect(FeedPanelCollector(payload, this, feedScope, 0))
}
