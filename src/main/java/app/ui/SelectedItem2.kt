/*
 * Wraps one selected media model and a preview flag as a diffable list item. Identity comes from
 * the model id, content from the preview flag and select index, and the change payload records
 * which of those two differs.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel

data class SelectedItem2(
    val tikTokMediaModel: TikTokMediaModel,
    val isPreviewSelected: Boolean,
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is SelectedItem2 && other.tikTokMediaModel.id == tikTokMediaModel.id
    }

    /**
     * Other model fields are ignored, so two items with the same preview flag and select index
     * count as equal in content.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is SelectedItem2) {
            other.isPreviewSelected == isPreviewSelected &&
            other.tikTokMediaModel.selectIndex == tikTokMediaModel.selectIndex
        } else {
            false
        }
    }

    /**
     * Example: flags true and false with select index 2 on both sides give a payload of (true,
     * false); any other item type gives null.
     */
    override fun getChangePayload(other: DiffItem2): Any? {
        if (other !is SelectedItem2) return null
        return ItemChangePayload(
            isPreviewSelected != other.isPreviewSelected,
            tikTokMediaModel.selectIndex != other.tikTokMediaModel.selectIndex,
        )
    }

    override fun toString(): String {
        return "SelectedItem(tikTokMediaModel=" + tikTokMediaModel +
            ", isPreviewSelected=" + isPreviewSelected + ")"
    }
}
