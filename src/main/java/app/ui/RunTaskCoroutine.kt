/*
 * Runs the zip step and the upload config fetch concurrently as children of the receiver scope,
 * then returns both results together.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.runTaskCoroutine(isd: AutoPickFrameUploadTask, list: List<CompositionMediaItem>): Pair<Any?, Any?> {
    val zipDeferrd = async {
        zipDeferredCoroutine(isd, list)
    }
    val authDeferred = async {
        isd.authDeferredCoroutine()
    }
    // Both jobs are already running, so awaiting the zip first does not delay the config fetch;
    // the pair holds the zip result first and the config result second.
    return Pair(zipDeferrd.await(), authDeferred.await())
}
