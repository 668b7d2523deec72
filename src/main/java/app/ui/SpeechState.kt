/*
 * Immutable view state for the speech panel: panel visibility, talking flag, latest spoken
 * content, volume level and record time, with errors and wave points wrapped in OneShot. toString
 * labels it TakoSpeechState.
 */
package app.ui

data class SpeechState(
    val displaySpeechPanel: Boolean = false,
    val isTalking: Boolean = false,
    val speechContent: SpeakContent = SpeakContent.EMPTY,
    val speechError: OneShot<Exception>? = null,
    val recordTimestamp: Long? = null,
    val volumeStatus: VolumeLevel = VolumeLevel.LOW_VOLUME,
    val wavePoint: OneShot<Float>? = null
) : ViewState {
    override fun toString(): String =
        "TakoSpeechState(displaySpeechPanel=$displaySpeechPanel, isTalking=$isTalking, " +
            "speechContent=$speechContent, speechError=$speechError, recordTimestamp=$recordTimestamp, " +
            "volumeStatus=$volumeStatus, wavePoint=$wavePoint)"
}
