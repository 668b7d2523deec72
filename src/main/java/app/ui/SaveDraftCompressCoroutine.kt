/*
 * Compresses the given segments through VideoDraftSaver and returns its result unchanged. The
 * compressor must be a CompressTask2, or the cast throws.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment

suspend fun saveDraftCompressCoroutine(
    videoSegments: ArrayList<VideoSegment>,
    compressor: VideoCompressor
): Any? {
    TraceLogger.begin("SaveDraftByPath@46c6.resolveMedia\$1\$compressVideoTask\$1")
    val result = VideoDraftSaver.instance.compressVideoSegments(
        videoSegments,
        compressor as CompressTask2
    )
    TraceLogger.end("SaveDraftByPath@46c6.resolveMedia\$1\$compressVideoTask\$1")
    return result
}
