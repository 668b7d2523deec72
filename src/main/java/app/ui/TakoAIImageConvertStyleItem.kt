/*
 * Describes one selectable style in a diffed list. An item's identity is its index, and its
 * visible content is the index, the checked flag and the style's imageStyle.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem

data class TakoAIImageConvertStyleItem(
    val index: Int = 0,
    val checked: Boolean = false,
    val data: ConvertStyleItem? = null,
    val onClick: ((View) -> Unit)? = null
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return if (other is TakoAIImageConvertStyleItem) {
            this.index == other.index
        } else other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return if (other is TakoAIImageConvertStyleItem) {
            // onClick is left out, so a new click lambda alone does not mark the item changed, and
            // a type mismatch falls back to plain equality.
            this.index == other.index && this.checked == other.checked && this.data?.imageStyle == other.data?.imageStyle
        } else other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

}
