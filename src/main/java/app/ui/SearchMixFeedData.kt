/*
 * Bundles the data one mixed search result card carries: the feed model, its visible and flattened
 * video, image and reference-source lists, card profile, action bar, share data and load-more
 * info. Every property defaults to null or false, except feedbackType, which defaults to the
 * MULTI_VIDEO value.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1LoadMoreStruct
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixCardActionBar
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixCardProfile
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * fusionBlockList has no default, so every caller must pass it, even if only as null. As a data
 * class, equality, hashing and copy cover all sixteen properties.
 */
data class SearchMixFeedData(
    val searchMixFeed: SearchMixFeed? = null,
    val multiCardType: String? = null,
    val searchResultId: String? = null,
    val feedbackType: String = UserTypeEnum.MULTI_VIDEO.value,
    val visibleAwemeList: List<Aweme>? = null,
    val flattenAwemeList: List<Aweme>? = null,
    val flattenImageList: List<ImageData>? = null,
    val fusionBlockList: List<ResultItem>?,
    val cardProfileUniqueId: String? = null,
    val flattenRefSourceList: List<RefSource>? = null,
    val actionBar: SearchMixCardActionBar? = null,
    val enableCopyAndShare: Boolean = false,
    val cardProfile: SearchMixCardProfile? = null,
    val shareData: Any? = null,
    val loadMoreStruct: Top1LoadMoreStruct? = null,
    val flattenRefSourceInfo: RefSourceInfo? = null
)
