/*
 * Fetches the safe-environment state for the security checkup scene. It then launches result
 * handling in a newly created main-dispatcher scope and returns without waiting for that handling.
 */
package app.ui

import com.ss.android.ugc.aweme.account.model.SafeEnvV2Response
import com.ss.android.ugc.aweme.setting.page.security.SecurityViewModel

suspend fun SecurityViewModel.checkSafeEnvForSecurityCheckupTool(){
    TraceLogger.begin("SecurityViewModel@aa12.checkSafeEnvForSecurityCheckupTool\$1")
    val response: SafeEnvV2Response = SafeVerifyApi.DEFAULT_API.invoke(SafeEnvScene.SECURITY_CHECKUP_TOOL)
    // A fresh scope is created on each call rather than reusing one held by the view model.
    CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.mainDispatcher),
        null,
        null,
        checkSafeEnvForSecurityCheckupToolCoroutine@ {
            securityCheckupResult(response,)
    })
    TraceLogger.end("SecurityViewModel@aa12.checkSafeEnvForSecurityCheckupTool\$1")
}
