/*
 * A list diff entry for one video, identified by its position and its video id.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem

data class TakoVideoDiffItem(
    val index: Int = 0,
    val videoItem: TakoVideoItem? = null,
    val uuid: String? = null,
    val onClick: ((View) -> Unit)? = null,
) : DiffItem2 {

    override fun getChangePayload(other: DiffItem2): Any? = null

    /**
     * Content equality compares only videoItem, so a change to uuid or onClick alone does not
     * count as a change.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is TakoVideoDiffItem) {
            videoItem == other.videoItem
        } else {
            other == this
        }
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (other is TakoVideoDiffItem) {
            // Both index and awemeId must match, so two entries with a null videoItem at the same
            // index count as the same item.
            index == other.index && videoItem?.awemeId == other.videoItem?.awemeId
        } else {
            other == this
        }
    }

    override fun toString(): String =
        "TakoCommonVideoItem(index=$index, videoItem=$videoItem, uuid=$uuid, onClick=$onClick)"
}
