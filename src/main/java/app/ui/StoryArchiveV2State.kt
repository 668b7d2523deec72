/*
 * Immutable snapshot of story archive state: two collection states, on-this-day data, and the
 * progress of loading real Aweme objects by ID.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.archive2.model.GetStoryOnThisDayInfoResponse

/**
 * As a data class, it is changed through copy, and equality compares every listed field.
 */
data class StoryArchiveV2State(
    val collectionAwemeData: StoryArchiveState,
    val thoughtCollectionAwemeData: StoryArchiveState,
    val realAwemeMap: Map<String, Aweme>,
    val canShowOnThisDay: Boolean,
    val onThisDayInfoResponse: GetStoryOnThisDayInfoResponse?,
    val firstStoryTimestamp: Long,
    val isCalendarListLoaded: Boolean,
    val isRequestingRealAwemeData: Boolean,
    val canRequestRealAwemeData: Boolean,
    val pendingRequestRealAwemeIdList: List<String>
) : ViewState2
