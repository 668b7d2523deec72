/*
 * Loads a screenshot by running ScreenShotImageLoadJob with filePath and the bitmap state on the
 * IO dispatcher, which keeps that work off the calling thread.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 调度器上加载截图，供浮层视图显示。
 */
class ScreenShotBitmapCoroutine(
    private val filePath: String,
    private val bitmap: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Any? {

    public override suspend operator fun invoke(p1: CoroutineScope): Any? {
        TraceLogger.begin("ScreenShotFloatingViewKt@774f.ScreenShotImageView\$3\$1\$1")
        // withContext suspends until the load job returns, so the end trace on the next line runs
        // after loading, back on the caller's context.
        withContext(
            context = Dispatchers.IO,
            block = ScreenShotImageLoadJob(filePath, bitmap)
        )
        TraceLogger.end("ScreenShotFloatingViewKt@774f.ScreenShotImageView\$3\$1\$1")
        return Unit
    }
}
