package app.ui

/**
 * A DetailEvent that carries a page name, an index, the SKU item list and a visible item count.
 */
internal data class SkuTouch(
  val pageName: String?,
  val index: Int,
  val itemInfoList: List<SkuItem3>,
  val visibleItemCount: Int,
) : DetailEvent()
