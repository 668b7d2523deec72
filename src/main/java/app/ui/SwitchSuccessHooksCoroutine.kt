/*
 * Runs one group of after-switch-account hooks, starting each as an async
 * SwitchSuccessHookCoroutine on the dispatcher the hook supplies.
 */
package app.ui

import com.ss.android.ugc.aweme.account.hook.AfterSwitchAccountHook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SwitchSuccessHooksCoroutine(
    val hookGroup: List<AfterSwitchAccountHook>,
    val context: AuthContext
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All hooks of the group run concurrently, each on its own dispatcher.
        val deferredList = mutableListOf<Deferred<Unit>>()

        for (hook in hookGroup) {
            val launchedDeferred = scope.async(
                hook.dispatcher(),
                block = SwitchSuccessHookCoroutine(hook, context)
            )
            deferredList.add(launchedDeferred)
        }

        // Suspends until every hook's deferred completes; each hook catches its own errors, so one
        // failure leaves the others running.
        deferredList.awaitAll()
    }
}
