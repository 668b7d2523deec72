/*
 * Decodes a story cover file and passes the bitmap to the callback through
 * StoryCoverCallbackAction on the IO dispatcher.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory

suspend fun storyCoverLoadJob(path: String, callback: (Bitmap) -> Unit) {
    TraceLogger.begin("StoryPublishServiceImpl@e66c.getCover\$1")
    val bitmap = BitmapFactory.decodeFile(path)
    // A null decode is dropped only when the setting equals 1. With any other value, the callback
    // action still runs, with a null bitmap.
    if (bitmap == null && (StoryPublishFlagHolder.setting.value as Number).toInt() == 1) {
        TraceLogger.end("StoryPublishServiceImpl@e66c.getCover\$1")
        return
    }
    CoroutineLauncher.runInContext(IoDispatcherKey.dispatcher, StoryCoverCallbackAction(bitmap, callback))
    TraceLogger.end("StoryPublishServiceImpl@e66c.getCover\$1")
}
