/*
 * Opens a third-party web page for a bridge call. It first checks in turn the cert id, the host
 * context and the URL scheme. Each failed check reports code 0 with a message through
 * BridgeCallbacks and returns. The security service's downgrade source for the cert then picks the
 * route: ThirdPartyRouter with a SparkThirdContext, the default redirect action directly, or
 * SecurityLinkGuard, whose fallback runs that same action through SecureOpenCallback.
 */
package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.hybrid.spark.third.router.SparkThirdContext
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.security.IClientSecurityService

class SecureOpenBridgeHandler : OpenThirdWebBridge() {
    override fun handle(
        model: XBaseParamModel,
        block: CompletionBlock<OpenThirdWebResultModel>,
        bridgeContext: BridgeContext2
    ) {
        // Unchecked cast, so any other model type throws ClassCastException.
        val params = model as OpenThirdWebParams
        val btmHh = BtmTokenFactory.createdSource(params.jsbSecureDataflowId, name)
        val certId = btmHh.second
        // A null second component means no cert. The third component then becomes the error
        // message.
        if (certId == null) {
            BridgeCallbacks.createdSource(block, 0, btmHh.third)
            return
        }
        val context =
            IBridgeSdkContext?.context ?: run {
                BridgeCallbacks.createdSource(
                    block,
                    0,
                    "Context not provided in host"
                )
                return
            }
        if (params.url.isEmpty() || !(params.url.startsWith("http://") || params.url.startsWith(
                "https://"
            ))
        ) {
            BridgeCallbacks.createdSource(
                block,
                0,
                "Only supports H5 starting with http"
            )
            return
        }
        // Built once before the branch so direct calls and guard fallbacks share the same action.
        val defaultRedirectAction = AdDefaultRedirectAction(context, params, certId)
        when (ServiceManager.get().getService(IClientSecurityService::class.java)
            .getCctDowngradeSource(certId.toString())) {
            CctDowngradeSource.SPARK_THIRD_REDIRECT, CctDowngradeSource.SPARK_THIRD_LIVE_REDIRECT -> {
                val sparkThirdContext = SparkThirdContext().apply {
                    url = params.url
                    bizCert = ThirdPartyBizCert(certId)
                    redirect = SparkOpenDefaultAction()
                }
                ThirdPartyRouter.open(context, sparkThirdContext)
            }
            CctDowngradeSource.SPARK_THIRD, CctDowngradeSource.OLD_CONTAINER, CctDowngradeSource.UNKNOWN ->
                defaultRedirectAction()
            CctDowngradeSource.CCT_DOWN_GRADE_SPARK_THIRD -> SecurityLinkGuard(
                ThirdPartyBizCert(certId)
            ).open(
                context,
                params.url,
                SecureOpenCallback(defaultRedirectAction),
                null
            )
            // Makes the same guard call as the branch above.
            CctDowngradeSource.CCT_DOWN_GRADE_SYSTEM_BROWSER -> SecurityLinkGuard(
                ThirdPartyBizCert(certId)
            ).open(context, params.url, SecureOpenCallback(defaultRedirectAction), null)
        }
    }
}
