/*
 * A style list item whose diff checks compare against TakoAIImageConvertStyleItem. Items count as
 * the same when their data imageStyle matches and as the same contents when checked matches; any
 * other type uses plain equality.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem

data class TakoImageStyleItem(
    val index: Int = 0,
    var checked: Boolean = false,
    val data: ConvertStyleItem? = null,
    val onClick: (() -> Unit)? = null
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return if (other is TakoAIImageConvertStyleItem) {
            this.data?.imageStyle == other.data?.imageStyle
        } else other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return if (other is TakoAIImageConvertStyleItem) {
            this.checked == other.checked
        } else other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

}
