/*
 * Defines a task of type SCP_REQUEST_TASK. When enableScpRequestTask is on and the user is logged
 * in, it adds the API's request manager as an observer on the lifecycle owner it receives.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

internal class ScpRequestTask private constructor(requestedIds: TagSet<String>) : DMResourceTask(DMTaskType.SCP_REQUEST_TASK, { lifecycleOwner ->
    val settings = PspActionsToggleSettings.lazyValue.value
    if (settings.enableScpRequestTask && ServiceManager.get().getService(IAccountService::class.java).isLogin) {
        ImConfig.instance.getApi().getRequestManager().also { lifecycleOwner.addObserver(it) }
    }
}) {
    constructor(priority: Int) : this(TagSet<String>())
}
