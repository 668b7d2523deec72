/*
 * Wraps the text and the string list into a MemeAudioRequestBody, sends it through the AI caption
 * API's getImageInfos and returns the raw response between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.nows.api.AICaptionNetworkModule
import com.ss.android.ugc.aweme.nows.api.MemeAudioRequestBody

class SubmitImageMeme(private val text: String, private val list: List<String>) {

    suspend operator fun invoke() : Any? {
        Tracer.begin("AICaptionNetworkModule@235.submitImage\$4")
        val result = AICaptionNetworkModule.api.value.getImageInfos(MemeAudioRequestBody(text, list))
        Tracer.end("AICaptionNetworkModule@235.submitImage\$4")
        return result
    }
}
