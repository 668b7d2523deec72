/*
 * Waits one second and then, unless the activity is finishing, pre-inflates the given pairs
 * through EcAsyncViewHelper inside a trace section.
 */
package app.ui

import android.app.Activity

import java.util.Collections

import kotlin.Pair

class SeaPdpPreInflater(
    private val activity: Activity,
    private val pairs: List<Pair<Int, Int>>
) {

    suspend fun invoke() {
        TraceSection.begin("SeaPdpAsyncInflaterV2@7c2f.preInflaterAfterFirst\$1")
        CoroutineTimer.pause(1000L)
        if (activity.isFinishing) {
            TraceSection.end("SeaPdpAsyncInflaterV2@7c2f.preInflaterAfterFirst\$1")
            return
        }
        for (pair in pairs) {
            // Each pair goes in its own single-element list, so each one gets a separate
            // preInflate call with the same remaining arguments.
            EcAsyncViewHelper.preInflate(activity, Collections.singletonList(pair), 180_000L, 4)
        }
        TraceSection.end("SeaPdpAsyncInflaterV2@7c2f.preInflaterAfterFirst\$1")
    }
}
