/*
 * Starts the sticker icon download for a photo-mode template and suspends until it reports
 * completion, returning the elapsed milliseconds. It returns 0 at once when the model is null,
 * there is no network, or either conversion setting is off.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

/** Downloads the sticker icons of a photo-mode template; returns 0 when the download is skipped. */
suspend fun downloadStickerIconTask(
    dispatcherHolder: PhotoModeChooseResultImpl,
    model: NLETemplateModel?,
    shortVideoContext: ShortVideoContext?
): Long {
    // Taken before the checks, so the returned duration includes them.
    val startTime = System.currentTimeMillis()
    if (model == null) return 0L

    // An exception from the connectivity check is treated as offline.
    val hasNetwork = try { NetworkMonitor.isConnected() } catch (e: Exception) { false }
    if (!hasNetwork) return 0L

    // 检查动图转静图开关
    val settings = SettingsProvider.getPrimaryProvider()
    // Both switches must be on; if either is off, nothing is downloaded.
    if (!(settings.getBoolean(31744, "convert_dynamic_info_sticker_to_static", true, false)) ||
        !(settings.getBoolean(31744, "convert_dynamic_info_sticker_to_static_in_multiple_photo", true, false))
    ) {
        return 0L
    }

    return suspendCoroutine { cont ->
        val onFinished = { cont.resume(System.currentTimeMillis() - startTime) }
        val targetSet = mutableSetOf<String>()
        val jobs = mutableListOf<Deferred<Any?>>()
        // Runs in a new scope on the worker dispatcher, so the download is not a child of the
        // suspended caller.
        CoroutineScope(TaskDispatchers.worker + TaskContext()).launch {
            downloadStickerIcons(model, jobs, onFinished, targetSet, shortVideoContext)
        }
    }
}
