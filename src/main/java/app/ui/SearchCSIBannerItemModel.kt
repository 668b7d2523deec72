/*
 * Carries one search banner's display, tracking and reporting fields; the banner manager compares
 * banners by searchTopicId and uses primaryScene to choose which cards to notify.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.photomode.inspiration.InspirationInfo

/**
 * Only status and duration can change after construction, and status defaults to an empty string
 * rather than null.
 */
data class SearchCSIBannerItemModel(
    val title: String?,
    val description: String?,
    val uri: String,
    val bannerUri: String?,
    val searchTopicId: String?,
    val debugInfoJson: String?,
    val imageUrl: UrlModel?,
    val buttonText: String?,
    val recoId: String?,
    val scenes: List<String>?,
    val topicType: Int?,
    val inspiration: InspirationInfo?,
    val coverUri: String?,
    var status: String? = "",
    var duration: Long?,
    val activityName: String?,
    val searchExtra: String?,
    val primaryScene: String?,
    val logId: String?,
    val iconType: Int?,
    val businessInfo: String?
)
