/*
 * Looks up the sandbox service through pluggableSpi and returns it as nullable, which callers
 * handle with a safe call.
 */
package app.ui

import com.ss.android.ugc.aweme.api.ISandboxService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object SandboxServiceProvider {

    fun getSandboxService(): ISandboxService? {
        return pluggableSpi<ISandboxService>(ISandboxService::class.java)
    }
}
