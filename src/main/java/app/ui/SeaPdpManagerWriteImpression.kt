/*
 * Sends a batch of recommend impressions for a PdpCreatorVideoController through
 * ISeaPdpCreatorVideoFeedDependencyService, with nextPage as the request token and token inside
 * the session info. When MonsterPluginGate is enabled, the service comes from the Monster plugin
 * factory, and whether that lookup succeeded is reported to MonitorReporter4. Otherwise the
 * service comes from ServiceLocator3's registry. Failures are logged and reported but not
 * rethrown.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.sea.creatorfeed.SeaPdpCreatorVideoFeedDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.ISeaPdpCreatorVideoFeedDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.RecommendImpressionItem
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.RecommendSessionInfo
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.WriteImpressionRequest

internal suspend fun PdpCreatorVideoController.writeImpression(
    recommendImpressions: List<RecommendImpressionItem>,
) = TraceSection.trace("SeaPdpCreatorVideoManager@28b.writeImpression\$1") {
    try {
        ((if (MonsterPluginGate.isEnabled()) {
            // The locator is initialized on both branches before any service is obtained.
            ServiceLocator3.ensureInitialized()
            // Taken just before the plugin creation and passed to the monitor event as its start
            // time.
            val startTime = SystemClock.elapsedRealtime()
            val impl =
                SeaPdpCreatorVideoFeedDependencyService.createISeaPdpCreatorVideoFeedDependencyServicebyMonsterPlugin(
                    false,
                )
            val isSuccess = impl != null
            MonitorReporter4.reportEvent(
                startTime = startTime,
                eventCode = 1,
                serviceName = ISeaPdpCreatorVideoFeedDependencyService::class.java.name,
                ext = impl?.javaClass?.name,
                isSuccess = isSuccess,
            )
            // A null impl makes the non-null cast below throw, so the catch block logs and reports
            // it.
            impl
        } else {
            ServiceLocator3.ensureInitialized()
            ServiceLocator3.serviceRegistry.getService(ISeaPdpCreatorVideoFeedDependencyService::class.java)
        }) as ISeaPdpCreatorVideoFeedDependencyService).reportRecommendImpression(
            WriteImpressionRequest(
                token = nextPage,
                recommendImpressions = recommendImpressions,
                recommendSessionInfo = RecommendSessionInfo(
                    token = token,
                ),
            ),
        )?.let { response ->
            if (!response.isCodeOK()) {
                // A null response is skipped, and a non-OK response is only logged.
                PaymentLogger2.log("sea_pdp_creator_video, writeImpression failed, ${response.code} ${response.message}")
            }
        }
    } catch (e: Exception) {
        // Only Exception is caught, so an Error still propagates out of the trace section.
        PaymentLogger2.log("sea_pdp_creator_video, writeImpression exception, ${e.message}")
        ErrorReporter19.report(
            e,
            "sea creator video report impression fail ${e.message}",
        )
    }
}
