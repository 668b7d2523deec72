/*
 * Restartable shop-bag animation in which each restart cancels the prior job and completes its
 * deferred, then notifies the callback and launches a 10 s timer that reports shrink completion.
 */
package app.ui

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ShopBagAnimController {

    val scope = CoroutineScopeFactory.create(TIER_2_1 + TIER_3.dispatcher())
    var job: Job? = null
    var completable: CompletableDeferred<Unit>? = null
    var callback: ShopBagAnimCallback? = null

    fun restartAnim() {
        job?.cancel()
        // Completes the old deferred before replacing it, releasing anything still waiting on it.
        completable?.let { if (!it.isCompleted) it.complete(Unit) }
        completable = CompletableDeferred<Unit>()
        callback?.onAnimStart { completable!!.isCompleted }
        job = scope.launch { shrinkToBagAnim() }
    }

    private suspend fun shrinkToBagAnim() { TraceSection.begin("LSLiveShopBagAnimHelper@d47a.shrinkToBagAnim\$2")
        // onShrinkDone fires only if this job isn't cancelled within the 10 s.
        delay(10000L)
        callback?.onShrinkDone()
        completable?.let { if (!it.isCompleted) it.complete(Unit) }; TraceSection.end("LSLiveShopBagAnimHelper@d47a.shrinkToBagAnim\$2") }

}
