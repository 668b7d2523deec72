/*
 * Handles a tap on the template recommendation card. It checks that the detail has a banner item
 * with an id, logs a tt_template_video_click event, and then opens that item through SmartRouter.
 * The template info is read from the MusicDetail twice: once for the event and once as a
 * Parcelable route extra. The scheme depends on whether IMSAdaptionService reports availability
 * for the context.
 */
package app.ui

import android.os.Parcelable
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.controller.PlayerController
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.assem.MusicTemplateRecommendAssem

/**
 * Click listener for template recommendation card.
 */
class TemplateRecommendClickListener(
    val templateAssem: MusicTemplateRecommendAssem,
    val detail: MusicDetail,
) : SafeClickListener() {
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // With no banner item, or a null or empty itemId, nothing is logged and nothing opens.
        val banner = MusicBannerUtils.getBannerItem(detail) ?: return
        val itemId = banner.itemId
        if (itemId == null || itemId.isEmpty()) {
            return
        }
        val templateInfo = MusicTemplateRecommendAssem.getRecommendTemplateInfo(detail)
        ParamsBuilder().apply {
            sanitize("tt_template_group_id", templateInfo.ttTemplateGroupId)
            sanitize("show_method", "asset_card")
            sanitize("enter_method", "click")
            sanitize("template_rec_reason", templateInfo.templateRecommendReason)
            put(templateInfo.ttTemplatePinType, "tt_template_pin_type")
            sanitize("tt_template_id", templateInfo.templateId)
            sanitize("tt_template_type", templateInfo.templateType)
            sanitize("music_id", templateInfo.musicId)
        }.also { builder ->
            EventTracker.trackEventAll("tt_template_video_click", builder.params)
        }
        // The route is opened from the assem's own view, not the clicked one
        val context = templateAssem.containerView?.context
        // Without a container view, the click is still logged, but no page opens.
        if (context != null) {
            val service = pluggableSpi(IMSAdaptionService::class.java)
            // If the service is absent, the route falls back to the aweme detail URI.
            val scheme = if (service != null && service.isDuoAvailable(context)) {
                "//duo"
            } else {
                "aweme://aweme/detail/"
            }
            // The static resume fields are reset before navigation, so no earlier resume aid or
            // start time carries into the opened page.
            PlayerController.resumePlayIsEnabled = false
            PlayerController.resumePlayAid = ""
            PlayerController.resumePlayStartTime = 0L
            SmartRouter.buildRoute(context, scheme).apply {
                // The route id is the banner item's id, not the template id.
                withParam("id", itemId)
                withParam("refer", "music_recommend_template")
                // The cast throws ClassCastException if the returned info is not Parcelable.
                withParam(
                    "mdp_recommend_template_info",
                    MusicTemplateRecommendAssem.getRecommendTemplateInfo(detail) as Parcelable,
                )
            }.open()
        }
    }
}
