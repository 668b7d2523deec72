/*
 * Shares one SamiASRSpeechConfig, built from two empty strings, and a lazily built three-element
 * string array.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.SamiASRSpeechConfig

/** Speech recognition configuration and lazy initialization. */
object SpeechConfigHolder {
    val speechConfig = SamiASRSpeechConfig("", "")
    val speechArray by lazy {
        arrayOf("YOUR_KEY", "YOUR_SECRET", "YOUR_APP_ID")
    }
}
