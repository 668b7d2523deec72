/*
 * View state holding the voice details result, which starts as Uninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.ttsvoice.model.TTSVoiceDetailsResponse

data class TTSVoiceState(
    val response: LoadState<TTSVoiceDetailsResponse> = Uninitialized
) : ViewState
