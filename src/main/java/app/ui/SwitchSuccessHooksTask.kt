package app.ui

import com.ss.android.ugc.aweme.IAccountSwitcherLogger
import com.ss.android.ugc.aweme.account.hook.AfterSwitchAccountHook
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.ArrayList
import java.util.TreeMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs every AfterSwitchAccountHook in ascending switchType value. Hooks sharing a value run
 * concurrently, and the group is awaited before the lambda returns. With no hooks, only the
 * success log and finishAll run.
 */
internal suspend fun runSwitchSuccessHooks(authContext: AuthContext) {
    TraceLogger.begin("AuthSequenceManager@5a17.startSwitchSuccess\$1")
    val serviceManager = ServiceManager.get().getServices(AfterSwitchAccountHook::class.java)
    val sortedHooks = ArrayList(serviceManager)

    // Group by SwitchType value
    val groupedHooks = sortedHooks.groupBy { it.switchType.value }

    // TreeMap sorts by key (the int value of the SwitchType)
    val sortedGroups = TreeMap(groupedHooks)
    for ((_, hooks) in sortedGroups) {
        JobFactory.withDispatcher {

            TraceLogger.begin("AuthSequenceManager@5a17.startSwitchSuccess\$1\$1")

            // All hooks in this group start right away without waiting for each other
            val deferredList = hooks.map { hook ->
                async(hook.dispatcher) {
                    TraceLogger.begin("AuthSequenceManager@5a17.startSwitchSuccess\$1\$1\$1\$1")
                    try {
                        // shouldRun sits inside the try, so a throwing check is ignored like a
                        // failing hook and the rest of the group still runs.
                        if (hook.shouldRun(authContext)) {
                            hook.runHook(authContext)
                        }
                    } catch (e: Throwable) {
                        // Errors from a single hook are ignored
                    }
                    // Reached after a caught failure too, so every begin has its end.
                    TraceLogger.end("AuthSequenceManager@5a17.startSwitchSuccess\$1\$1\$1\$1")
                }
            }
            // Wait for all hooks in this group to complete
            deferredList.awaitAll()

            TraceLogger.end("AuthSequenceManager@5a17.startSwitchSuccess\$1\$1")
        }
    }

    // A null result from pluggableSpi skips the success log.
    pluggableSpi(IAccountSwitcherLogger::class.java)?.logSwitchSuccess()

    val activeHooks = HookRegistry.activeHooks

    // Runs after all groups, even if some hooks failed.
    AfterLoginHookDispatcher.finishAll()

    TraceLogger.end("AuthSequenceManager@5a17.startSwitchSuccess\$1")
}
