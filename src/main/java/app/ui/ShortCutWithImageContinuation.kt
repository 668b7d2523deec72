/*
 * Moves the image short-cut work for a red envelope widget onto the IO dispatcher, inside a trace
 * section.
 */
package app.ui

import com.bytedance.android.livesdk.envelope.model.RedEnvelopeInfoModel4FE
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the image short-cut work of [widget] on the IO dispatcher.
 */
internal suspend fun addShortCutWithImage(
    widget: RedEnvelopeWidget,
    imageKey: String,
    fe: RedEnvelopeInfoModel4FE,
    z: Boolean
) {
    TraceSection.begin("RedEnvelopeWidget@65b2.addShortCutWithImage\$1")
    // withContext suspends the caller until the block finishes, then resumes on the caller's
    // dispatcher before the end marker is traced.
    withContext(Dispatchers.IO) {
        // All four arguments are passed through unchanged.
        ImageShortCutSuspend(widget, imageKey, fe, z)
    }
    TraceSection.end("RedEnvelopeWidget@65b2.addShortCutWithImage\$1")
}
