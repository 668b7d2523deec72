/*
 * Price card module that reports module_show when the card's SKU matches the sku_id in page state.
 * It reports once per SKU and flags only the first report that is accepted.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.price.SeaPriceBffVO

class SeaPriceModule(scope: SearchTreeEntry, vo: SeaPriceBffVO, node: ItemNode)
  : ItemModule<SeaPriceBffVO>(scope, vo, node) {

  private var firstShown = false

  /**
   * This starts as "" rather than null, so a card with no SKU (normalized to null) differs on its
   * first check and can report once.
   */
  private var lastSkuId: String? = ""

  override fun onPrepare() {
    val skuId = pageStateLazy.value?.get("sku_id") as? String
    // A blank SKU id is treated as no SKU id.
    val currentSkuId = if (vo.skuId.isNullOrBlank()) null else vo.skuId
    // Example: page sku_id "A", vo.skuId "A" and lastSkuId "" send the event; once it succeeds,
    // lastSkuId is "A", so later prepares skip until the SKU changes.
    if (currentSkuId == skuId && currentSkuId != lastSkuId) {
      val isFirst = firstShown.not()
      val extra = mutableMapOf<String, Any>().apply {
        if (isFirst) {
          this["rd_module_first_show"] = 1
        }
      }
      // State moves on only when the event is accepted, so a dropped event is tried again on the
      // next prepare.
      if (handleEvent("module_show", null, null, extra)) {
        firstShown = true
        lastSkuId = if (vo.skuId.isNullOrBlank()) null else vo.skuId
      }
    }
  }
}
