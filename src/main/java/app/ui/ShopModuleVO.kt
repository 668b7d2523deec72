/*
 * Diff item for a shop module: any other ShopModuleVO counts as the same item, and contents match
 * only on data-class equality of all three fields.
 */
package app.ui

data class ShopModuleVO(
        val shopModuleTitle: String?,
        val shopInfoList: List<ShopOrderInfo>,
        val isPreHandle: Boolean?
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean = if (other is ShopModuleVO) true else other == this
    override fun areContentsTheSame(other: DiffItem): Boolean = other == this
    override fun getChangePayload(other: DiffItem): Any? = null

}
