/*
 * Holds an optional selected item, its asset id and a selection flag.
 */
package app.ui

data class SelectMaterialData(
    val item: MixEditingMaterialItem? = null,
    val assetId: String? = null,
    val isSelected: Boolean = false,
)
