/*
 * Builds a SeaLiveEffectRootData from the constructor values when invoked and passes it to
 * BillboardEffectHelper. useLive chooses the live-effect call over the plain banner-display call.
 * Both branches build identical root data with a null extraMap.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData

class SeaLiveBillboardBannerHandler(
    private val useLive: Boolean,
    private val requestId: String,
    private val sourceId: String,
    private val position: String,
    private val scene: String,
    private val schema: String?,
    private val callback: SeaLiveBannerDisplayCallback,
    private val pageId: String?
) {
    suspend operator fun invoke() {
        if (useLive) {
            val currentRootData = SeaLiveEffectRootData(
                extraMap = null,
                requestId = requestId,
                sourceId = sourceId,
                position = position,
                scene = scene
            )
            // The live call also receives schema as its imageUrl argument and the optional pageId.
            BillboardEffectHelper.applyLiveEffect(
                effectRootData = currentRootData,
                imageUrl = schema,
                bannerDisplayCallback = callback,
                pageId = pageId
            )
        } else {
            val currentRootData = SeaLiveEffectRootData(
                extraMap = null,
                requestId = requestId,
                sourceId = sourceId,
                position = position,
                scene = scene
            )
            // Only the root data and callback are passed here, so schema and pageId have no effect
            // on this path.
            BillboardEffectHelper.applyBannerDisplay(
                currentRootData,
                callback
            )
        }
    }
}
