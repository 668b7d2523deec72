/*
 * Tile-image tag: an icon and a label size, drawn by ImageTagRenderer.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon

data class TagTileImageData(
    val labelSize: LabelAlignment,
    val tileImage: Icon
) : TagData()
