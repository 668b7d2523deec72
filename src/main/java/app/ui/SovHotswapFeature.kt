/*
 * Decides whether an Aweme qualifies for the "sov_hotswap" hot-swap type by asking a controller
 * created for that type.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Eligibility check for the "sov_hotswap" video hot-swap type.
 */
class SovHotswapFeature : SlotTable() {
    /**
     * Built lazily on first access and then reused for every later eligibility check.
     */
    private val hotSwapController by lazy {
        AwemeFlavorService.getVideWatermarkRemoval().createVideoHotSwapController("sov_hotswap")
    }

    override val type: VideoHotSwapType
        get() = VideoHotSwapType("sov_hotswap")

    override fun isEligible(aweme: Aweme): Boolean {
        // A null controller makes the comparison with true fail, so the Aweme counts as not
        // eligible.
        return hotSwapController?.isAwemeEligible(aweme) == true
    }
}
