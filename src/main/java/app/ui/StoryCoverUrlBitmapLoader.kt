/*
 * Picks a URL from the model's url list, parses it into a Uri and decodes it through BitmapDecoder
 * inside a trace section.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.model.UrlModel

class StoryCoverUrlBitmapLoader(
    private val context: Context,
    private val model: UrlModel?
) {
    suspend fun loadCoverBitmap(): Any? {
        TraceSection.begin("StoryHighlightsCreationVM@6e8.loadCoverBitmap\$2")
        var result: Any?
        val list = model?.urlList
        val url = if (list != null) ListUtils.firstUrl(list) else null
        // A null model, list or URL leaves uri null, and that null is still handed to the decoder.
        val uri: Uri? = if (url != null) UriProtector.parse(url) else null
        result = BitmapDecoder.decode(context, uri)
        TraceSection.end("StoryHighlightsCreationVM@6e8.loadCoverBitmap\$2")
        return result
    }
}
