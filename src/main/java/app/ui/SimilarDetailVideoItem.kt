/*
 * Holds a video with its request and similar-group ids, and hands the video to BaseItem.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class SimilarDetailVideoItem(
    override val aweme: Aweme,
    val requestId: String?,
    val originalSimilarGroupId: String?,
) : BaseItem(aweme = aweme)
