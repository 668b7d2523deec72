/*
 * Carries enterFrom, content text and a nullable list of indexed emotes.
 */
package app.ui

import com.bytedance.android.live.base.model.emoji.EmoteWithIndex

data class StarCommentPurchasePageData(
    val enterFrom: String,
    val content: String,
    val emotes: List<EmoteWithIndex>?,
)
