/*
 * Wraps one SKC item's data as the LabelSource shown by the SKC list adapter.
 */
package app.ui

data class SeaPdpSkcItemImgVO(
    override val skcItemData: SeaPdpSkcItemData,
) : LabelSource(skcItemData)
