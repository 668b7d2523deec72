/*
 * Runs one group of after-logout hooks, starting each as an async LogoutHookCoroutine on the
 * dispatcher the hook supplies.
 */
package app.ui

import com.ss.android.ugc.aweme.account.hook.AfterLogoutHook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class StartLogoutHooksCoroutine(
    val hookGroup: List<AfterLogoutHook>,
    val context: AuthContext
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All hooks of the group run concurrently, each on its own dispatcher.
        val deferredList = mutableListOf<Deferred<Unit>>()

        for (hook in hookGroup) {
            val launchResult = scope.async(
                hook.dispatcher(),
                block = LogoutHookCoroutine(hook, context)
            )
            deferredList.add(launchResult)
        }

        // Suspends until every hook's deferred completes; because each hook swallows its own
        // errors, one failing hook does not cancel the rest.
        deferredList.awaitAll()
    }
}
