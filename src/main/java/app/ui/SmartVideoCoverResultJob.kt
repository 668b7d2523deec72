/*
 * Passes the stored bitmap to flag.getSmartVideoCover and returns its result unchanged, with the
 * call placed inside a named trace section.
 */
package app.ui

import android.graphics.Bitmap

class SmartVideoCoverResultJob(
    private val flag: AlgoInitFlag,
    private val bitmap: Bitmap,
) {

    suspend operator fun invoke(): Any? {
        TraceSection.begin("CoverCreationExtractor@767a.loadSmartVideoCover\$1\$result\$1\$1")
        val result = flag.getSmartVideoCover(bitmap)
        TraceSection.end("CoverCreationExtractor@767a.loadSmartVideoCover\$1\$result\$1\$1")
        return result
    }
}
