/*
 * Reads the special-shaped card tracking model from settings once, lazily, and answers whether
 * register-biz card reporting is on.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ab.FeedSpecialShapedCardExtraTrackConfigModel

object SpecialShapedCardTrackConfig {

    val defaultModel = FeedSpecialShapedCardExtraTrackConfigModel(
        true,
        true,
        true,
        true
    )

    // Falls back to the default model when the settings value cannot be read.
    private val lazyModel = lazy {
        try {
            SettingsWrapperApi.obtain(
                FeedSpecialShapedCardExtraTrackConfigModel::class.java
            )
                .result
        } catch (e: Throwable) {
            defaultModel
        }
    }

    /**
     * The first call triggers the one-time load, and later calls reuse the cached value.
     */
    fun currentModel(): FeedSpecialShapedCardExtraTrackConfigModel? {
        return lazyModel.value
    }

    fun isReportRegisterBizEnabled(): Boolean {
        // Both flags must be exactly true; a null model or a null flag gives false.
        return currentModel()?.enable == true &&
                currentModel()?.enableReportRegisterBizCard == true
    }
}
