/*
 * Diffable description item carrying a product video and a view-more flag. It reports the
 * DESCRIPTION brick type and has no item id or brick style.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle

public data class SeaProductVideoVO(
    val video: Video,
    val showViewMore: Boolean,
) : DiffableItem {

    override val itemId: String?
        get() = null

    public override val brickName: Int = BrickType.DESCRIPTION.value

    public override val brickStyle: BrickStyle?
        get() = null
}
