/*
 * Builds and logs analytics parameters for a recommended template on the music detail page.
 * reportRecommend fetches the record mob service through pluggableSpi and skips logging when that
 * service is absent. It sends a fixed event context plus the map from buildReportParams, with null
 * show and enter methods.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.MDPRecommendTemplateInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService

object TemplateRecommendHelper {

    @JvmStatic
    fun reportRecommend(aweme: Aweme, enterMethod: String, recommendInfo: MDPRecommendTemplateInfo?) {
        val iRecordMobService = pluggableSpi<IRecordMobService>(IRecordMobService::class.java)
        iRecordMobService?.logEvent(
            RecordMobParams(enterMethod, "mdp_square", "music_detail", aweme.aid ?: ""),
            buildReportParams(aweme, null, null, recommendInfo))
    }

    @JvmStatic
    fun buildReportParams(aweme: Aweme,
        showMethod: String?,
        enterMethod: String?,
        recommendInfo: MDPRecommendTemplateInfo?
    ): Map<*, *> {
        // Prefer the PUGC template anchor and fall back to the UGC one
        var anchorCommonStruct = aweme.anchors?.firstOrNull { it.type == AnchorType4.ANCHOR_PUGC_TEMPLATE.type }
        if (anchorCommonStruct == null){
            anchorCommonStruct = aweme.anchors?.firstOrNull {it.type == AnchorType4.ANCHOR_UGC_TEMPLATE.type}
        }

        // For example, an aweme whose anchors hold only a UGC template anchor gets type ugc and
        // that anchor's id. With neither anchor type present, both values passed are null.
        var templateType = when {
            anchorCommonStruct == null -> null
            anchorCommonStruct.type == AnchorType4.ANCHOR_PUGC_TEMPLATE.type -> "pugc"
            anchorCommonStruct.type == AnchorType4.ANCHOR_UGC_TEMPLATE.type -> "ugc"
            else -> null
        }

        val builder = ParamsBuilder()
        builder.putSanitized("tt_template_group_id", recommendInfo?.ttTemplateGroupId)
        builder.putSanitized("show_method", showMethod)
        builder.putSanitized("enter_method", enterMethod)
        builder.putSanitized("template_rec_reason", recommendInfo?.templateRecommendReason)
        // The pin type goes through putObject rather than putSanitized, with the value passed
        // before the key.
        builder.putObject(recommendInfo?.ttTemplatePinType, "tt_template_pin_type")
        builder.putSanitized("tt_template_id", anchorCommonStruct?.id)
        builder.putSanitized("tt_template_type", templateType)
        builder.putSanitized("music_id", recommendInfo?.musicId)

        return builder.params
    }
}
