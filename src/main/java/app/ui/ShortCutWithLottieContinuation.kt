/*
 * Moves the lottie short-cut loading of a red envelope widget onto the IO dispatcher, inside a
 * trace section, and passes every argument through unchanged.
 */
package app.ui

import android.net.Uri
import com.bytedance.android.livesdk.envelope.model.RedEnvelopeInfoModel4FE
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the lottie short-cut loading of [widget] on the IO dispatcher.
 */
internal suspend fun addShortCutWithLottie(
    resourceName: String,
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
    TraceSection.begin("RedEnvelopeWidget@65b2.addShortCutWithLottie\$1")
    // loadLottieShortCut blocks a thread on two latch waits of up to 3000 ms each, so running it
    // on IO keeps those waits off the caller's dispatcher.
    withContext(Dispatchers.IO) {
        // resourceName becomes the receiver, which serves as the resource key for the existence
        // check, the download and the zip load.
        resourceName.loadLottieShortCut(fileName, loadedLatch, lottieView, done, envelopeLatch, widget, key, redEnvelopeInfo, isLottie, uri)
    }
    TraceSection.end("RedEnvelopeWidget@65b2.addShortCutWithLottie\$1")
}
