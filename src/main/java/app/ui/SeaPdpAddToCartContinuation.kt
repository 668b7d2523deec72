/*
 * Wraps the view model's callback-style addToCart in a coroutine. The SKU, fragment, view, gift
 * tag and gender are passed straight through. The continuation goes into a FourArgCallback
 * together with the three optional _01Dh holders, so the coroutine resumes only when that callback
 * resumes it.
 */
package app.ui

import X._01Dh
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import kotlin.coroutines.suspendCoroutine

internal suspend fun SeaPdpAddToCartContinuation(
  viewModel: SeaPdpViewModel,
  skuItem: SkuItem,
  view: SeaPdpFragment,
  sp: View,
  showGiftTag: String?,
  gender: Int?,
  exception: _01Dh<ExceptionUX>?,
  productId: _01Dh<String>?,
  completionProvider: _01Dh<Any?>?,
): Any? {
  TraceSection.begin("SeaPdpViewModel@98e7.addCart\$1\$addToCart\$1")
  // Whatever value the callback resumes with is returned unchanged, and the end trace marker
  // follows it.
  val result = suspendCoroutine<Any?> { continuation ->
    viewModel.addToCart(
      skuItem, view, sp, showGiftTag, gender, FourArgCallback(exception, productId, completionProvider, continuation)
    )
  }
  TraceSection.end("SeaPdpViewModel@98e7.addCart\$1\$addToCart\$1")
  return result
}
