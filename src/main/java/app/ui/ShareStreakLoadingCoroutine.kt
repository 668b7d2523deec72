/*
 * Runs a share load between two loading steps. Step one shows on the main dispatcher, the load
 * runs in the caller's context, and step two receives the callback and result on the main
 * dispatcher.
 */
package app.ui

import android.app.Activity

import kotlinx.coroutines.withContext

internal class ShareStreakLoadingCoroutine(
    private val load: suspend (Activity?, String?) -> Pair<Int, SharePayload>,
    private val activity: Activity?,
    private val shareText: String?,
    private val holder: ShareProgressHolder,
    private val callback: (Pair<Int, SharePayload>) -> Unit
) {
    suspend fun run() {
        TraceLogger.begin("ShareStreakUtil@bf84.showLoading\$2")
        withContext(CoroutineDispatchers.mainDispatcher) {
            holder.showLoadingStep1()
        }
        val result = load.invoke(activity, shareText)
        withContext(CoroutineDispatchers.mainDispatcher) {
            holder.showLoadingStep2(callback, result)
        }
        TraceLogger.end("ShareStreakUtil@bf84.showLoading\$2")
    }
}
