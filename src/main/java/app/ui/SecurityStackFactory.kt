/*
 * Builds the full bridge and hybrid security bundle on each invoke. It combines fixed feature
 * flags with values read from settings singletons and registered services. As side effects it
 * replaces the global shutdown config and registers a new security hooker, so each further call
 * repeats both. The returned bundle gathers the governance, bridge, sandbox, enable and
 * inner-domain configs, each built independently of the others.
 */
package app.ui

import com.bytedance.pumbaa.hybrid.api.IHybridHookService
import com.bytedance.pumbaa.hybrid.governance.api.config.IframeConfigItem
import com.bytedance.pumbaa.hybrid.governance.navigation.settings.PnsRawWebViewShutdown
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.hybridkit.experiment.SparkIframeInjectionAllowListConfigSettings
import com.ss.android.ugc.aweme.legoImp.task.pumbaa.PumbaaTask
import com.ss.android.ugc.tiktok.security.IClientSecurityService

class SecurityStackFactory(securityTask: PumbaaTask) : () -> BridgeSecurityBundle {
    override fun invoke(): BridgeSecurityBundle {
        // Only the one listed URL prefix and the five listed intent component classes are let past
        // the raw WebView shutdown, which runs with blocking and reporting on.
        ShutdownConfigCache.config =
            PnsRawWebViewShutdown(
                allowUrlPrefix = listOf(
                    "oec-captcha-ttweb"
                ),
                allowIntentComponent = listOf(
                    "com.twitter.sdk.android.core.identity.OAuthActivity",
                    "com.bytedance.lobby.instagram.InstagramAuthActivity",
                    "com.vk.api.sdk.ui.VKWebViewAuthActivity",
                    "com.facebook.FacebookActivity",
                    "com.facebook.internal.WebDialog"
                ),
            ).apply {
                enable = true
                blockEnable = true
                reportEnable = true
            }

        pluggableSpi(IHybridHookService::class.java)?.registerHooker(SecurityHooker())
        val iframeConfigList = arrayListOf<IframeConfigItem>()
        // Any failure while reading the allow-list settings is swallowed. The iframe list then
        // keeps whatever entries were added before the failure, possibly none. Null fields become
        // empty lists.
        runCatching {
            SparkIframeInjectionAllowListConfigSettings.getInstance().config?.forEach {
                iframeConfigList.add(IframeConfigItem(
                    it.jsName ?: emptyList(),
                    it.mainFrameAllowList ?: emptyList(),
                    it.allowBusinessList ?: emptyList(),
                ))
            }
        }

        // Without a registered client security service, both domain lists are empty.
        val domainConfig = InnerDomainConfig(
            pluggableSpi(IClientSecurityService::class.java)?.innerDomains?.asList() ?: emptyList(),
            pluggableSpi(IClientSecurityService::class.java)?.emptyDomains?.asList() ?: emptyList()
        )

        // Bridge API checks and both anti-tampering guards are on and message ports are off, with
        // no setting to change them.
        val bridgeSecurityConfig = BridgeSecurityConfig(
            enableBridgeApiCheck = true,
            disableMessagePort = true,
            enableEvaluateJSAntiTamping = true,
            enableW3cEventAntiTamping = true,
            gov = SparkRuntimeInfoProvider()
        )

        val bridgeRequestInfo = BridgeRequestInfo(
            secAllowBridgeEnable = true,
            ignoreBridgeMethodList = JsbMonitorSettings.getConfig().ignoreBridgeMethodList,
            allowParamBridgeList = JsbMonitorSettings.getConfig().allowParamBridgeList
        )

        val featureSwitch = BridgeSwitch(enableJsbMonitor = true)

        val bridgeConfigBundle = BridgeConfigBundle(
            securityConfig = bridgeSecurityConfig,
            requestInfo = bridgeRequestInfo,
            featureSwitch = featureSwitch
        )

        // The JS injection guard defaults to on when no local test API is provided.
        val hybridConfig = HybridGovernanceConfig(
            RouterGovConfig(true, RouterHandler()),
            NavigationGovConfig(enable = true),
            JSBGovConfig(true),
            JSIGovConfig(enable = true),
            JSInjectionGovConfig(
                true,
                LocalTestApiProvider.getApi()?.injectJsGuardEnabled() ?: true,
                iframeConfigList,
                JsInjectHandler()
            ),
            CSPGovConfig(true),
            SecurityLayerConfig(securityLayerPassEnabled = SecurityConfigSettings.getConfig().securityLayerPassEnabled),
        )

        // Navigation and bridge hooks follow the enable flags in their settings, unlike the
        // governance configs above, which are fixed on.
        val bridgeEnableConfig = BridgeEnableConfig(
            enableNavigationHook = NavigationSettings.getConfig().enable,
            enableJSBHook = JsbMonitorSettings.getConfig().enable,
            ignoreBridgeMethodList = JsbMonitorSettings.getConfig().ignoreBridgeMethodList
        )

        val hybridSecurityConfig = HybridSecurityConfig(
            JsbMonitorSettings.getConfig(),
            NavigationSettings.getConfig()
        )

        // The sandbox is forced on regardless of settings.
        val sandboxConfig = SandboxConfig(forceEnable = true)

        return BridgeSecurityBundle(
            hybridGovernance = hybridConfig,
            bridgeConfigBundle = bridgeConfigBundle,
            hybridSecurityConfig = hybridSecurityConfig,
            sandboxConfig = sandboxConfig,
            bridgeEnableConfig = bridgeEnableConfig,
            innerDomainConfig = domainConfig
        )
    }
}
