/*
 * Pairs the silent-mode and low-volume flags, each held in an AnimatedFloatState.
 */
package app.ui

data class SoundState(
    val isSilentModeEnable: AnimatedFloatState<Boolean>,
    val isVolumeLow: AnimatedFloatState<Boolean>
)
