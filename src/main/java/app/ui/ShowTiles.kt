/*
 * TileEvent subtype holding a size count and product-tile log info.
 */
package app.ui

data class ShowTiles(
    val size: Int,
    val logInfo: ProductTilesLogInfo
) : TileEvent()
