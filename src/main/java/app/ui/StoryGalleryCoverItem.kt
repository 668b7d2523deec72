/*
 * A cover-list diff entry: two items are the same when their awemes are equal, their contents
 * match only when all fields are equal, and there is no change payload.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class StoryGalleryCoverItem(val aweme: Aweme, val publishStatus: PublishState? = null, val enterFrom: String? = null) : DiffItem {
    override fun areContentsTheSame(seu: DiffItem?): Boolean = seu == this
    override fun areItemTheSame(seu: DiffItem?): Boolean = seu is StoryGalleryCoverItem && aweme == seu.aweme
    override fun getChangePayload(seu: DiffItem?): Any? = null
}
