/*
 * When invoked, starts an asynchronous fetch of a rule configuration bundle, identified by channel
 * and bundle name. The response is handed to the security service's CSP config update.
 */
package app.ui

import com.bytedance.forest.model.RequestParams
import com.ss.android.ugc.tiktok.security.ClientSecurityServiceImpl

class RuleConfigFetcher(private val securityService: ClientSecurityServiceImpl) : () -> Unit {
    override fun invoke() {
        ForestProvider.getForest()
            .fetchResourceAsync(
                localPath = "",
                params = RequestParams()
                    .apply {
                        channel = "pns_gecko_csp_config"
                        bundle = "ruleConfig.json"
                    },
                consumer = { response -> securityService.updateCspConfig(response) }
            )
    }

}
