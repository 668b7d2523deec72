/*
 * Runs the helper's banner-effect lookup inside a named trace section;
 * BillboardEffectHelper2.fetchBannerEffect builds it with panel, resource id and category, in that
 * order.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class SeaLiveBannerEffectFetchContinuation(
    private val effectHelper: EcEffectHelper,
    private val extra1: String,
    private val extra2: String,
    private val extra3: String
) {
    suspend fun run(): LiveEffect? {
        TraceSection.begin("SeaLiveEffectBillboardBizUtil@236.getBannerEffect\$2")
        val result = effectHelper.getBannerEffect(extra1, extra2, extra3)
        TraceSection.end("SeaLiveEffectBillboardBizUtil@236.getBannerEffect\$2")
        return result
    }
}
