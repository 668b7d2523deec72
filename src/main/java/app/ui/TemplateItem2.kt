/*
 * Describes an image template entry whose tags and assets must be non-null. It diffs by id for
 * identity and by prompt for content. As a plain class it has no generated equals, copy or
 * toString.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplateAsset
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplateTag

class TemplateItem2(
    override val id: String,
    override val picUrl: String,
    val prompt: String,
    override val type: Int?,
    override val tags: List<CreativeTemplateTag>,
    override val title: String,
    override val assets: List<CreativeTemplateAsset>,
    override val onClickAction: ()->Unit
) : ImageTemplateItem {
    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return newItem is TemplateItem2 && newItem.id == id
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        // Only entries of this exact class with an equal prompt match.
        return newItem is TemplateItem2 && newItem.prompt == prompt
    }

    override fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }

}
