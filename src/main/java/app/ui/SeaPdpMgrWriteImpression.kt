/*
 * Reports recommend impressions for a CreatorVideoModuleController by building a
 * WriteImpressionRequest from its nextPage and token and handing it to
 * ISeaPdpCreatorVideoFeedDependencyService. That service is created by the Monster plugin when
 * MonsterPluginGate allows it, with the outcome sent to MonitorReporter4; otherwise it is looked
 * up in ServiceLocator3's registry. Errors end in logging and error reporting only.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.sea.creatorfeed.SeaPdpCreatorVideoFeedDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.ISeaPdpCreatorVideoFeedDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.RecommendImpressionItem
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.RecommendSessionInfo
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.WriteImpressionRequest

internal suspend fun CreatorVideoModuleController.writeImpression(
    recommendImpressions: List<RecommendImpressionItem>,
) = TraceSection.trace("SeaPdpCreatorVideoMgr@e5e1.writeImpression\$1") {
    try {
        ((if (MonsterPluginGate.isEnabled()) {
            // ServiceLocator3 must be initialized before either creation path runs.
            ServiceLocator3.ensureInitialized()
            // Start mark from the elapsed-realtime clock, which is given to the monitor event.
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
            // If the plugin returns null, the cast to the service interface fails and the
            // exception is caught below.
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
                // A non-OK code only produces a log line; a null response produces nothing.
                PaymentLogger2.log("sea creator video writeImpression failed, ${response.code} ${response.message}")
            }
        }
    } catch (e: Exception) {
        // Any Exception from lookup, cast or request is logged and reported, and the suspend call
        // still returns normally.
        PaymentLogger2.log("sea creator video, writeImpression exception, ${e.message}")
        ErrorReporter19.report(
            e,
            "sea creator video report impression fail ${e.message}",
        )
    }
}
