/*
 * Holds one lazily created TTSVoiceApi that every reader of api shares.
 */
package app.ui

import com.ss.android.ugc.aweme.ttsvoice.repo.TTSVoiceApi

object TTSVoiceApiHolder {
    val api: Lazy<TTSVoiceApi> = lazy {
        TTSVoiceApi()
    }
}
