/*
 * Runs as a suspending job after a cart refresh. When an animation origin is set and the entrance
 * can be shown, it plays the add-to-cart shot toward the badge. It then clears the origin, updates
 * the cart count in the view model, and logs that count with page and search context. A toast
 * carried by the event is shown last, and only if a host is found.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.model.CartRefreshEvent
import com.ss.android.ugc.aweme.ecommerce.search.cart.SearchCartAssem
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.delay

/**
 * Plays the add-to-cart animation for a cart refresh event and reports the new cart count
 */
class SearchCartShootJob(
  private val assem: SearchCartAssem,
  private val cartCount: Int,
  private val event: CartRefreshEvent,
  private val view: View,
) : suspend (Any?) -> Unit {

  override suspend fun invoke(scope: Any?) {
    val startPoint = assem.cartAnimationOrigin
    if (startPoint != null && assem.canShowEntrance()) {
      // Only an explicit false waits; null or true shoot at once. The 450 ms delay suspends this
      // job without blocking the thread.
      if (event.isSingleSku == false) {
        delay(450L)
      }
      var anim: Int? = null
      if (ExperimentArmSwitch.isSettingOn()) {
        val ctx = assem.getContext()
        // A null context falls through to the second drawable. With the setting off, anim stays
        // null.
        anim = if (ctx != null && ThemeUtils.isDarkTheme(ctx)) R.drawable.b9q else R.drawable.b9p
      }
      ServiceManager.get()
        .getService(IECommerceService::class.java)
        .shootCart(startPoint.x, startPoint.y, view, assem.badgeView, anim, assem::onAddSuccess)
    }
    // The origin is cleared whether or not the shot played, so a later event without a new origin
    // skips the animation.
    assem.cartAnimationOrigin = null
    // Update cart badge count
    assem.getVm().updateCount(cartCount, "event")
    val pageInfo = assem.pageInfo
    // The count is read back from the view model state after the update, rather than taken from
    // cartCount.
    val count = (assem.withState(assem.getVm()) { it.count } as Number).toInt()
    val noticeType = if (ExperimentArmSwitch.isSettingOn()) {
      "black_number"
    } else "number"
    val params = EventParams().apply {
      appendParam("EVENT_ORIGIN_FEATURE", "TEMAI")
      appendParam("page_name", pageInfo?.pageName ?: "goods_search")
      // previous_page falls back to enterSearchFrom, and is null when pageInfo is null.
      appendParam("previous_page", if (pageInfo != null) pageInfo.previousPage ?: pageInfo.enterSearchFrom else null)
      appendParam("enter_from", pageInfo?.enterSearchFrom)
      appendParam("notice_type", noticeType)
      appendInt(count, "notice_number")
      appendParam("cart_entrance", "search_cart_notice")
      appendParam("search_id", ServiceManager.get().getService(ISearchService::class.java)
        .getLastSearchHolder()?.getLastSearch()?.search_id ?: "")
    }
    EventLogger.logEvent("tiktokec_cart_entrance_number_add", params.params)
    // Show toast if message present
    val toastMsg = event.toast
    if (toastMsg != null) {
      val host = FragmentUtils.hostOf(assem)
      if (host != null) {
        ActivityToastBuilder(host).apply {
          setText(toastMsg)
          setIcon(R.raw.icon_tick)
          setDuration(-1)
          show()
        }
      }
    }
  }
}
