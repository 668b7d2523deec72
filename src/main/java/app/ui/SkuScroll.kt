package app.ui

/**
 * A DetailEvent that carries the SKU item list, a scroll direction, an index and a visible item
 * count.
 */
internal data class SkuScroll(
  val pageName: String?,
  val itemInfoList: List<SkuItem3>,
  val scrollDirection: ScrollDirection3,
  val index: Int,
  val visibleItemCount: Int,
) : DetailEvent()
