/*
 * Builds an auth dialog for the FYP entry from the manager's fragment context, runs it, and
 * collects its states into an AuthStateEmitter that holds the three callbacks.
 */
package app.ui

import kotlin.jvm.internal.AwS51S1300000_12
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.socialRecAuthPipelineCoroutine(manager: AuthManager, type: Int, text: String, onA: () -> Unit, onB: () -> Unit, onC: () -> Unit) {
    TraceLogger.begin("SocialRecFriendsDialogHelper@6ca4.startAuthPipeline\$1\$1")
    val dlgBuilderAction = AwS51S1300000_12(manager, AuthEntryType.FYP, AuthManager.permissionTypeOf(type), text, 7)
    // requireContext throws if the fragment is not attached.
    val dlgBuilder = AuthDialogBuilder(manager.getFragment().requireContext())
    dlgBuilderAction.invoke(dlgBuilder)
    val view = dlgBuilder.build()
    view.execute()
        .collect(AuthStateEmitter(manager, type, onA, this, onB, onC))
    TraceLogger.end("SocialRecFriendsDialogHelper@6ca4.startAuthPipeline\$1\$1")
}
