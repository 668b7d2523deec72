package app.ui

/**
 * Immutable holder for an optional ServerMessage, null unless one is given.
 */
data class StableHeightDelegate(
    val bindMessage: ServerMessage? = null
)
