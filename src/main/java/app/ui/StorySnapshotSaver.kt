/*
 * Rebuilds an ARGB_8888 bitmap from raw pixel bytes and writes it to the activity's story file
 * through the fuzzy saver.
 */
package app.ui

import android.graphics.Bitmap
import java.nio.ByteBuffer

suspend fun StorySnapshotSaver(
    width: Int,
    height: Int,
    byteArray: ByteArray?,
    activity: StoryEditPreviewActivity
) {
    TraceSection.begin("StorySnapshotProxyComponent@a631.captureVideoFrameAndFuzzySave\$1\$1")
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // The array needs four bytes per pixel, so a 720x1280 frame needs 3,686,400 bytes.
    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(byteArray))
    val storyFile = activity.storyFile
    FuzzyImageSaver.saveFuzzy(bitmap, storyFile)
    TraceSection.end("StorySnapshotProxyComponent@a631.captureVideoFrameAndFuzzySave\$1\$1")
}
