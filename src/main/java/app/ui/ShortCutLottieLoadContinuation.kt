package app.ui

import android.net.Uri
import com.bytedance.android.livesdk.envelope.model.RedEnvelopeInfoModel4FE
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget
import com.bytedance.android.livesdkapi.host.IHostResource
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes sure the resource named by the receiver is present (downloading it if needed, waiting up to
 * 3 s), loads its zip into [lottieView] and then applies the result on the main thread; falls back to
 * the plain [uri] short-cut when the resource is still missing.
 */
internal suspend fun String.loadLottieShortCut(
    fileName: String,
    loadedLatch: CountDownLatch,
    lottieView: AnimationView,
    done: ShortCutState,
    envelopeLatch: CountDownLatch,
    widget: RedEnvelopeWidget,
    key: String,
    redEnvelopeInfo: RedEnvelopeInfoModel4FE,
    isLottie: Boolean,
    uri: Uri
) {
    TraceSection.begin("RedEnvelopeWidget@65b2.addShortCutWithLottie\$1\$1")
    val resourceService = ServiceLocator.get(IHostResource::class.java)
    val resourceExists = resourceService?.kV(this@loadLottieShortCut, fileName)?.exists() == true
    // For a missing resource, loadedLatch goes to the download listener; otherwise it is released
    // at once so the wait below returns without delay.
    if (!resourceExists) {
        val resService = ServiceLocator.get(IHostResource::class.java)
        resService?.Vi2(CountDownDownloadListener(loadedLatch), this@loadLottieShortCut)
    } else {
        loadedLatch.countDown()
    }
    // The wait is capped at 3 s and an interrupt is dropped; a timeout is not an error, because
    // readiness is checked again below.
    runCatching { loadedLatch.await(3000L, TimeUnit.MILLISECONDS) }
    val resourceService2 = ServiceLocator.get(IHostResource::class.java)
    // Checked again because the download may have finished, failed or still be running when the
    // wait ended.
    val resourceReady = resourceService2?.kV(this@loadLottieShortCut, fileName)?.exists() == true
    if (resourceReady) {
        val startTime = System.currentTimeMillis()
        ImageLoader.loadZip(lottieView, this@loadLottieShortCut, fileName, false, EnvelopeFinishCallback(lottieView, done, envelopeLatch, widget, startTime))
        // envelopeLatch goes to the finish callback; after 3 s the short-cut is applied anyway.
        runCatching { envelopeLatch.await(3000L, TimeUnit.MILLISECONDS) }
        withContext(Dispatchers.Main) {
            lottieShortCutApply(widget, done, key, redEnvelopeInfo, isLottie, uri, lottieView)
        }
    } else {
        // Without the resource only the plain uri short-cut is applied.
        withContext(Dispatchers.Main) {
            shortCutUriApply(widget, uri)
        }
    }
    TraceSection.end("RedEnvelopeWidget@65b2.addShortCutWithLottie\$1\$1")
}
