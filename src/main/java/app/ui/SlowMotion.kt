/*
 * Slow motion view state bundled with its tap and click handlers.
 */
package app.ui

/**
 * slow motion主view state
 */
data class SlowMotion(
    val uiState: UIState,
    val soundTrackTap: (Float) -> Unit,
    val soundOnClick: () -> Unit,
    val doneOnClick: () -> Unit,
    val closeOnClick: () -> Unit
) : PermissionStateMarker {
    companion object {
        @JvmStatic
        fun withUiState(state: SlowMotion, uiState: UIState): SlowMotion {
            // Returns a copy with only uiState replaced, so all handlers are kept.
            return state.copy(uiState = uiState)
        }
    }
}
