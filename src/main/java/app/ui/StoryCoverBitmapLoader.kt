/*
 * Decodes the cover bitmap for the given Uri through BitmapDecoder, wrapping the decode in a trace
 * section and returning its untyped result.
 */
package app.ui

import android.content.Context
import android.net.Uri

class StoryCoverBitmapLoader(
    private val context: Context,
    private val uri: Uri
) {
    suspend fun loadCoverBitmap(): Any? {
        var result: Any?
        TraceSection.begin("StoryHighlightsCreationVM@6e8.loadCoverBitmap\$4")
        result = BitmapDecoder.decode(context, uri)
        TraceSection.end("StoryHighlightsCreationVM@6e8.loadCoverBitmap\$4")
        return result
    }
}
