/*
 * Runs a single after-switch-account hook with the auth context, swallowing any Throwable so the
 * other hooks continue.
 */
package app.ui

import com.ss.android.ugc.aweme.account.hook.AfterSwitchAccountHook
import kotlinx.coroutines.CoroutineScope

class SwitchSuccessHookCoroutine(
    val switchSuccessHook: AfterSwitchAccountHook,
    val context: AuthContext
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // With the locator's switch flag on, a hook reporting itself disabled is skipped; with
            // it off, every hook reaches shouldSwitch.
            if (ServiceLocator.getLocator().isSwitchEnabled() && !switchSuccessHook.isEnabled()) {
                return
            }
            if (switchSuccessHook.shouldSwitch(context)) {
                switchSuccessHook.runHook(context)
            }
        } catch (e: Throwable) {
            // Errors of a single hook are ignored.
        }
    }
}
