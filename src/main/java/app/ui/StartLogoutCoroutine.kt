/*
 * Runs every AfterLogoutHook service that ServiceManager returns, grouped by the hook's logout
 * type value. Each group runs through StartLogoutHooksCoroutine, and a group starts only after the
 * previous coroutineScope call returns.
 */
package app.ui

import com.ss.android.ugc.aweme.account.hook.AfterLogoutHook
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class StartLogoutCoroutine(
    val context: AuthContext
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logoutHooks = ArrayList(ServiceManager.get().getServices(AfterLogoutHook::class.java))

        // Hooks are grouped by type; the groups run one after another in ascending type order.
        val groupMap = LinkedHashMap<Int, MutableList<AfterLogoutHook>>()
        for (hook in logoutHooks) {
            val type = hook.logoutType().value
            var group = groupMap[type]
            if (group == null) {
                group = mutableListOf<AfterLogoutHook>()
                groupMap[type] = group
            }
            group.add(hook)
        }
        // TreeMap re-sorts the insertion-ordered groups by key, so types first seen as 2, 0, 1 run
        // as 0, 1, 2; hooks keep service order within a group.
        val sortedGroups = TreeMap(groupMap).values

        for (group in sortedGroups) {
            coroutineScope(
                StartLogoutHooksCoroutine(group, context)
            )
        }
    }
}
