/*
 * TileEvent subtype holding only product-tile log info for a slide.
 */
package app.ui

data class SlideTiles(
    val logInfo: ProductTilesLogInfo
) : TileEvent()
