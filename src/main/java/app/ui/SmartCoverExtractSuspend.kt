package app.ui

import android.graphics.Bitmap

/**
 * Awaits the bitmap from the sink and returns it, closing the named trace section once it arrives.
 */
suspend fun smartCoverExtractSuspend(bitmapSink: BitmapSink<Bitmap>): Bitmap {
    TraceLogger.begin("SmartCoverStrategy@2987.extract$2\$2")
    return bitmapSink.await().also {
        TraceLogger.end("SmartCoverStrategy@2987.extract$2\$2")
    }
}
