/*
 * Runs a safe-environment check through SafeVerifyApi, then passes the response, the helper and
 * both callbacks to SafeEnvCheckBlock on IoDispatcher, with MethodTracer begin and end marks
 * around the work.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.account.model.SafeEnvData

class SafeEnvCheckJob(
    private val request: SafeEnvRequest,
    private val helper: SecurityCheckupHelper,
    private val onFinish: () -> Unit,
    private val callback: (SafeEnvData, Bundle) -> Unit
) {
    suspend fun execute() {
        MethodTracer.begin("ChangeUnlinkDialogUtil@cdef.performSafeEnvCheck$1")
        val response = SafeVerifyApi.DEFAULT_API.checkSafeEnv(request)
        withContext(IoDispatcher, SafeEnvCheckBlock(helper, response, onFinish, callback))
        MethodTracer.end("ChangeUnlinkDialogUtil@cdef.performSafeEnvCheck$1")
    }
}
