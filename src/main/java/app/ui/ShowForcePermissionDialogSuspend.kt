/*
 * For the current activity, collects the flow of the AuthFlowRequest that the factory builds,
 * between trace markers. The factory gets a callback that cancels the caller's scope. Nothing runs
 * when there is no activity or no request.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.tab.StateOwner

class ShowForcePermissionDialogSuspend : SuspendWrap<CoroutineContextHolder> {
    override suspend fun invoke(scope: CoroutineContextHolder): Any? {
        TraceLogger.begin("FriendsDialogScene@9188.showForcePermissionDialog\$1");
        StateOwner.getInstance().getActivity()?.let {
            (AuthRequestFactory.create(it) { scope.cancel() } as AuthFlowRequest?)?.flow()?.let { flow -> FlowUtils.collectFlow(flow) }
        };
        TraceLogger.end("FriendsDialogScene@9188.showForcePermissionDialog\$1")
        return Unit
    }
}
