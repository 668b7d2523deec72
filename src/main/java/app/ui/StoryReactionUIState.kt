package app.ui

/**
 * The all-default instance is what the factory returns when no reaction shows.
 */
data class StoryReactionUIState(
    val reaction: ChatAssemMarkerE = ChatAssemMarkerEImpl,
    val isAnimate: Boolean = false
): LiveMessageMarker
