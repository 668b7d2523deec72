/*
 * Holds the sticker panel tab labels, read from string resources when the object is first used. It
 * also chooses the default tab once from A/B test flags and maps tab tags to integer codes.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

object StickerPanelTags {
    val labelFirst: String = ServiceLocator30.instance.getString(R.string.qvn)
    val labelVertical: String = ServiceLocator30.instance.getString(R.string.qvq)
    val labelGrid: String = ServiceLocator30.instance.getString(R.string.qvo)
    val labelHorizontal: String = ServiceLocator30.instance.getString(R.string.qvp)
    fun getDefaultKey(): String = defaultKeyHolder.value
    /**
     * The first enabled flag wins in this order, and the result is cached for later calls.
     */
    private val defaultKeyHolder = lazy {
        when {
            AbTestManager.canShowFavorite() -> RecordTabType.RECORD_FAVORITE.tag
            AbTestManager.canShowRecently() -> RecordTabType.RECORD_RECENTLY.tag
            AbTestManager.canShowTrending() -> RecordTabType.RECORD_TRENDING.tag
            AbTestManager.isCouldShowPreset() -> RecordTabType.RECORD_FEATURED.tag
            AbTestManager.isAddRecorderRecommendTab() -> RecordTabType.RECORD_RECOMMEND.tag
            else -> RecordTabType.RECORD_NOW.tag
        }
    }

    fun codeOf(tag: String): Int {
        // For example, labelGrid gives 14 and an unknown tag gives 8. If two labels hold the same
        // text, the earlier branch decides.
        return when (tag) {
            labelFirst -> 10
            labelGrid -> 14
            labelVertical -> 11
            labelHorizontal -> 18
            RecordTabType.RECORD_NOW.tag -> 16
            else -> 8
        }
    }

    fun isCategoryLabel(tag: String): Boolean {
        // labelFirst is not counted as a category label.
        return tag == labelVertical || tag == labelGrid || tag == labelHorizontal
    }
}
