package app.ui

import kotlinx.coroutines.flow.FlowCollector

/** Emits the payload of the fetched story paywall entry. */
internal suspend fun FlowCollector<StoryPaywallData>.emitStoryPaywall(entry: StoryPBRoomPaywall) {
    // Only the payload is emitted, and the entry wrapper is dropped.
    emit(entry.payload)
}
