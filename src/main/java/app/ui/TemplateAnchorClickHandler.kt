/*
 * Handles a click on the recommended-template entry, and always tracks the click first. If a PUGC
 * template anchor is present, it fills a template config with MDP square data and launches it
 * through the async pugc_template service. Only when no PUGC anchor exists does the first UGC
 * template anchor go through the NLE library load and the ugc_template service.
 */
package app.ui

import com.ss.android.ugc.aweme.anchor.service.ITemplateAnchorStrategyService
import com.ss.android.ugc.aweme.creative.model.MDPRecommendTemplateInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import org.json.JSONObject

/**
 * 模板锚点推荐点击处理
 * 职责：模板锚点推荐点击入口处理，优先走 PUGC 模板，否则走 UGC 模板
 */
object TemplateAnchorClickHandler {

    /**
     * 处理模板锚点推荐点击事件
     *
     * @param aweme 视频数据
     * @param activity 宿主 Activity
     * @param enterFrom enter_from 值
     * @param enterMethod enter_method 值
     * @param status 模板推荐信息
     */
    fun handleClick(
        aweme: Aweme,
        activity: HostActivity?,
        enterFrom: String?,
        enterMethod: String?,
        status: MDPRecommendTemplateInfo
    ) {
        // 上报 click_try_tt_template
        EventTracker.trackEventAll(
            "click_try_tt_template",
            TemplateRecommendHelper.buildReportParams(aweme, enterFrom, enterMethod, status)
        )

        // 从 Aweme 获取 PUGC AnchorCommonStruct
        val anchor = aweme.anchors
            ?.firstOrNull { it.type == AnchorType.ANCHOR_PUGC_TEMPLATE.TYPE }
        // Once a PUGC anchor is found, a null activity, a missing strategy service or a null
        // config ends the click without trying the UGC anchor.
        if (anchor != null) {
            // 检查 Activity 是否可用
            activity ?: return

            val pugcService = pluggableSpi(ITemplateAnchorStrategyService::class.java) ?: return
            val templateConfig = pugcService.getTemplateConfig(anchor, aweme, "","", "")
            templateConfig ?: return

            // 设置 PUGC 特有参数
            val extraParams = anchor.logExtra
            // anchor_type is read from the log extra JSON; a null, empty or malformed extra gives
            // an empty string.
            val mainAnchorType = if (!extraParams.isNullOrEmpty()) {
                try {
                    JSONObject(extraParams).optString("anchor_type", "")
                } catch (e: Exception) {
                    ""
                }
            } else {
                ""
            }
            templateConfig.mainAnchorType = mainAnchorType
            templateConfig.followedTemplateType = anchor.subType()
            templateConfig.shootWay = "mdp_square"
            templateConfig.mdpRecommendTemplateInfo = status
            if (StringChecks.isValid("")) {
                templateConfig.shootEnterFrom = ""
            }

            // 异步加载服务后启动 PUGC 模板
            val externalService = pluggableSpi(IExternalService::class.java)
            externalService?.asyncService(
                "pugc_template",
                PugcI2vQuotaCallback(activity, pugcService, status, aweme, templateConfig)
            )
            // Returning here keeps the UGC fallback from also firing.
            return
        }

        // 无 PUGC 锚点时使用 UGC 锚点
        val ugcAnchor = aweme.anchors
            ?.firstOrNull { it.type == AnchorType.ANCHOR_UGC_TEMPLATE.TYPE }
        // The UGC path needs a non-null activity; the NLE library load is requested before the
        // service loads.
        if (ugcAnchor != null && activity != null) {
            pluggableSpi(IExternalService::class.java)?.infoService()?.loadNLELib()
            pluggableSpi(IExternalService::class.java)?.asyncService(
                "ugc_template",
                MdpTemplateLoadCallback(ugcAnchor, aweme, status, activity)
            )
        }
    }
}
