/*
 * Cancels the given banner effect through the helper, taking its resource id, panel and category
 * from the banner settings, inside a named trace section.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.settings.TtecLiveBannerResourceIdSettings

class SeaLiveBannerCancelContinuation(
    private val effectHelper: EcEffectHelper,
    private val effect: LiveEffect
) {
    suspend fun run(): Any {
        TraceSection.begin("SeaLiveBillboardBannerEffectHelper@78a3.realCancelEffect\$result\$1")
        // A missing resource id does not stop the cancel, unlike the banner fetch; an empty id is
        // passed instead.
        val resourceId = TtecLiveBannerResourceIdSettings.getConfig().resourceId ?: ""
        val panel = TtecLiveBannerResourceIdSettings.getConfig().panel ?: "live_ec_top_atmosphere"
        val categoryId = TtecLiveBannerResourceIdSettings.getConfig().categoryId ?: "top_atmosphere"
        val result = effectHelper.cancelEffect(resourceId, panel, categoryId, effect, null, false, null)
        TraceSection.end("SeaLiveBillboardBannerEffectHelper@78a3.realCancelEffect\$result\$1")
        return result
    }
}
