/*
 * Produces an image file path for a template, between trace markers that share one label. It first
 * captures a preview path from the view group. When live effects are appended or the template is
 * preloaded, that value is replaced by rendering the preload items. Otherwise the captured path is
 * passed to downloadImage.
 */
package app.ui

import android.view.ViewGroup

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

suspend fun templateImageFilepath(
    group: ViewGroup,
    item: TemplateItem,
    appendLiveEffects: Boolean,
    isPreloaded: Boolean,
    preloadItems: List<TemplateItem>,
): String {
    var imageFilepath: String = ""
    TraceLogger.begin("TemplateDisplayHelper@870b.doDisplayTemplate${'$'}imageFilepath${'$'}1")
    imageFilepath =
        BillboardTemplateImageHelper.captureViewPreviewPath(group, item)

    if (appendLiveEffects || isPreloaded) {
        imageFilepath = BillboardTemplateImageHelper.renderTemplates(
            context = group.context,
            preloadItems
        )
    } else {
        imageFilepath = BillboardTemplateImageHelper.downloadImage(imageFilepath)
    }
    TraceLogger.end("TemplateDisplayHelper@870b.doDisplayTemplate${'$'}imageFilepath${'$'}1")
    return imageFilepath
}
