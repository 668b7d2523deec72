package app.ui

import android.view.View

/**
 * A DetailEvent that carries a page name, an item view, the SKU item list and a visible item
 * count.
 */
internal data class SkuDataReady(
  val pageName: String?,
  val itemView: View,
  val itemInfoList: List<SkuItem3>,
  val visibleItemCount: Int,
) : DetailEvent()
