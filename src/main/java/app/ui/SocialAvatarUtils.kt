/*
 * Bundles helpers for the social avatar. They size content to the screen, load bitmaps through
 * suspending wrappers around callback-based image requests, and save combined bitmaps to files.
 * The download and process paths build bitmaps on the IO dispatcher and write them through the
 * profile service. They then recycle every bitmap they created in finally, even when saving fails.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.IProfileService
import java.io.File
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SocialAvatarUtils {

    val logger: SafeLogger = SafeLogger.forChannel(LogChannel.SOCIAL_AVATAR)

    val lazyCache: LazyProperty<Array<String?>> =
        lazy { arrayOf("012434567815") }

    fun calcMaxWidth(context: Context): Int {
        val isOversea = FeatureFlags.isOversea
        // Worked example: 1080 px at density 3.0 gives 360 dp, minus 110 is 250.
        val width = (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density).toInt() - 110
        // Continuing that example, the cap gives 180 when isOversea is true and 250 otherwise. The
        // result can be negative on screens narrower than 110 dp.
        return min(width, if (isOversea) 180 else 320)
    }

    /**
     * The caller stays suspended until ImageDownloadCallback resumes the continuation it receives.
     */
    suspend fun fetchBitmap(url: String): Bitmap? = suspendCoroutine { coroutine ->
        val imageRequest = ImageRequestFactory.load(url)
        imageRequest.submitWithTransformer(
            ImageDownloadCallback(url, coroutine),
        )
    }

    /**
     * The message is built up front so BitmapLoadCallback can report a null result against this
     * url.
     */
    suspend fun loadBitmap(
        url: String,
        context: Context,
    ): Bitmap? = suspendCoroutine { cont ->
        val message = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("Loaded bitmap is null: ").append(url)
        )

        ImageRequestFactory.load(url).apply {
            this.context = context
            bitmapConfig = Bitmap.Config.ARGB_8888
        }.prefetchWithListener(
            BitmapLoadCallback(message, cont)
        )
    }

    suspend fun loadBitmapSafely(
        url: String,
        context: Context
    ): Bitmap? {
        // Any exception from loading becomes a null result.
        return try {
            loadBitmap(url, context)
        } catch (exception: Exception) {
            null
        }
    }

    fun saveBitmapToFile(bitmap: Bitmap?, file: File): String? {
        return try {
            val service = pluggableSpi(IProfileService::class.java)
            val saved = service?.checkAndHandleSaveFile(bitmap, file)
            val path = file.absolutePath
            // The path is returned only on an explicit true. A missing service, a false result or
            // an exception all give null, and exceptions are reported first.
            if (saved == true) path else null
        } catch (ex: Exception) {
            ex.report()
            null
        }
    }

    suspend fun downloadAndSaveBitmap(
        context: Context,
        targetFile: LocalFile,
        url: String,
        params: AvatarParams,
    ): String? {
        // Declared outside try so finally can recycle whatever was built, even if saving throws.
        var resultBitmap: Bitmap? = null
        return try {
            resultBitmap = withContext(Dispatchers.IO) {
                AvatarBackgroundCombiner(context, params, url, false).computeBackground()
            }
            resultBitmap?.let { saveBitmapToFile(it, targetFile) }
        } finally {
            resultBitmap?.apply {
                recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(this)
            }
        }
    }

    suspend fun processAndSaveBitmap(
        context: Context,
        targetFile: LocalFile,
        item: ExpressionItem,
        params: AvatarParams,
    ): String? {
        var sourceBitmap: Bitmap? = null
        var resultBitmap: Bitmap? = null
        try {
            val bitmap = item.avatarUrl

            val loadedBitmap = withContext(Dispatchers.IO) {
                AvatarBackgroundCombiner(context, params, bitmap, true).computeBackground()
            } ?: return null
            sourceBitmap = loadedBitmap

            // True when the gate is off or the item has no preview url
            val previewUri = if (NetworkFeatureGate.isEnabled()) item.previewUrl.isNullOrEmpty() else true

            resultBitmap = withContext(Dispatchers.IO) {
                StoryBackgroundCombiner(
                    context,
                    loadedBitmap,
                    params,
                    previewUri,
                ).computeBackground()
            }
            // Both bitmaps stay alive until after saving, and only then does finally recycle them.
            return saveBitmapToFile(resultBitmap, targetFile)
        } finally {
            // The source and result are recycled separately, and each recycle is recorded with
            // BitmapCrashChecker.
            sourceBitmap?.also {
                it.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(it)
            }
            resultBitmap?.also {
                it.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(it)
            }
        }
    }
}
