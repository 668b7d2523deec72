/*
 * Supplies the shared TTSVoiceApi and a TTSVoiceOperator bound to this provider, and release does
 * nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.ttsvoice.repo.TTSVoiceApi

class TTSVoiceProvider : OperatorHolder {
    val apiLazy: Lazy<TTSVoiceApi> =
        lazy { TTSVoiceApiHolder.api.value }

    override val operator: Operator = TTSVoiceOperator(this)

    override fun release() {

    }
}
