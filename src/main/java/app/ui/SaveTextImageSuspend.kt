/*
 * Saves a bitmap as JPEG, then on the main thread reports the outcome to both callbacks.
 */
package app.ui

import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveTextImageSuspend(
    bitmap: Bitmap,
    dateFile: File,
    downloadFileName: (path: String?) -> Unit,
    callback: Text2ImageBitmapCallback
) {
    TraceSection.begin("Text2ImageGenerator@4a7d.downloadImageFile\$2\$2\$onCompleted\$1")
    ImageFileSaver.saveBitmap(bitmap, dateFile, Bitmap.CompressFormat.JPEG).let { saved ->
        // Callbacks are delivered on the main thread
        withContext(Dispatchers.Main) {
            // A failed save yields a null path, which downloadFileName still receives before
            // onError runs.
            val path = if (saved) dateFile.absolutePath else null
            downloadFileName.invoke(path)
            // onStart gets the file before onSuccess gets the bitmap and path.
            if (path != null) {
                callback.onStart(dateFile)
                callback.onSuccess(bitmap, path)
            } else {
                callback.onError()
            }
        }
    }
    TraceSection.end("Text2ImageGenerator@4a7d.downloadImageFile\$2\$2\$onCompleted\$1")
}
