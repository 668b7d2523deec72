package app.ui

import android.graphics.Bitmap
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import java.io.BufferedOutputStream
import java.io.IOException
import kotlin.jvm.internal.AFwS187S0000000_12
import kotlin.jvm.internal.AFwS191S0000000_15

object ScreenshotSaver {

    val lazyPrimary = LazyFactory2.create(AFwS187S0000000_12.`get$arr$`(560))

    val lazySecondary = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(416))

    val lazyTertiary = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(415))

    // Writes an empty ARGB bitmap of the current size to the given path as WebP.
    @Throws(IOException::class)
    fun saveWebpScreenshot(s: String) {
        val pair = ImageSizes.currentSize()
        val width = pair.first.toInt()
        val height = pair.second.toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        saveBitmap(bitmap, s, Bitmap.CompressFormat.WEBP)
        bitmap.recycle()
        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
    }

    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, s: String, format: Bitmap.CompressFormat) {
        val output = BufferedOutputStream(FileOutput(LocalFile(s)))
        var throwable: Throwable? = null
        try {
            bitmap.compress(format, 100, output)
            output.flush()
        } catch (e: Throwable) {
            throwable = e
            throw e
        } finally {
            CloseableUtils.closeFinally(output, throwable)
        }
    }
}
