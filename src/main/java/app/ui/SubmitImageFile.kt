/*
 * Uploads one image file through the AI caption API's getImageInfo, passing the module's current
 * token, and returns the raw response between trace markers.
 */
package app.ui

import com.bytedance.retrofit2.mime.TypedFile
import com.ss.android.ugc.aweme.nows.api.AICaptionNetworkModule

class SubmitImageFile(private val file: TypedFile) {

    suspend operator fun invoke() : Any? {
        Tracer.begin("AICaptionNetworkModule@235.submitImage\$2")
        val result =
            AICaptionNetworkModule.api.value.getImageInfo(file, AICaptionNetworkModule.token.value)
        Tracer.end("AICaptionNetworkModule@235.submitImage\$2")
        return result
    }
}
