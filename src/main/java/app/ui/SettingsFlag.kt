/*
 * One TextToSpeechApi, built on first access and shared afterwards.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.audio.tts.network.TextToSpeechApi

object SettingsFlag {
    @JvmField
    val sharedLazyConstant: Lazy<TextToSpeechApi> = lazy { TextToSpeechApi() }
}
