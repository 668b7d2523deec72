/*
 * Update function for AtomicReference.getAndUpdate: it always yields the new rule hash, and when
 * that differs from the previous one it passes it to LJIIJ on the sandbox SPI.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IPnSSandboxOptApi
import java.util.function.UnaryOperator

class RuleHashUpdater(private val ruleHash: String) : UnaryOperator<String> {
    override fun apply(prev: String): String {
        if (prev != ruleHash) {
            val spiTry = pluggableSpi(IPnSSandboxOptApi::class.java)
            spiTry?.LJIIJ(ruleHash)
        }
        return ruleHash
    }
}
