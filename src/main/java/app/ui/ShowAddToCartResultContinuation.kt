/*
 * Decides what to show after an add-to-cart attempt on a product detail page. For an exception of
 * UX type 5 it builds tracking params, caches the add-to-cart extra and opens the exception's
 * redirect schema, and this path returns even when nothing can be opened. Otherwise the view
 * model's failure handler runs when the bottom area enables fulfillment with a nonzero version, or
 * when the add-on panel prefetcher reports the panel as not visible. The add-on panel opens only
 * when neither case applies, sometimes after a short delay.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelLayoutRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpAddToCartExtra
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlinx.coroutines.delay

internal class ShowAddToCartResultContinuation(
    private val exceptionUx: ExceptionUX?,
    private val viewModel: PdpViewModel,
    private val preloadCartInfo: String?,
    private val context: Context,
    private val eventLabel: String?,
) {
    suspend fun invokeSuspend() {
        MethodTracer.begin("PdpViewModel@209a.showAddToCartResult$1")
        // Exception type 5 opens its redirect schema; otherwise the fulfillment result
        // or the add-on panel is shown.
        if (exceptionUx != null) {
            if (exceptionUx.exceptionUXType == 5) {
                // The content view and the jump schema must both be present; if either is missing,
                // the method ends without showing anything.
                val contentView = viewModel.cartAnimator?.fragment?.contentView
                if (contentView != null) {
                    val jumpSchema = exceptionUx.redirectContent?.jumpSchema
                    if (jumpSchema != null) {
                        val buildBuyNowPage1 = LinkedHashMap<String, Any?>()
                        // The extra, holding the preload cart info and the toast content, is saved
                        // as JSON under a fixed key, and only that key is passed to the opened
                        // page.
                        TrackerFactory2.get(contentView.context).save(JsonMapUtils6.toJson(PdpAddToCartExtra(preloadCartInfo, exceptionUx.toastContent)), "pdp_add_to_cart_extra")
                        buildBuyNowPage1["pdp_cart_cache_key"] = "pdp_add_to_cart_extra"
                        val trackParams = viewModel.enterParam?.trackParams ?: emptyMap()
                        // The copy lets page keys be overwritten without changing the view model's
                        // entry params.
                        val copyTrackParams = HashMap<String, Any?>(trackParams)
                        copyTrackParams["page_name"] = "product_detail"
                        copyTrackParams["enter_method"] = "add_to_cart_button"
                        // first_source_page is filled from source_page_type only when it is
                        // absent; for example, an existing value a is kept even if
                        // source_page_type is b.
                        if (copyTrackParams["first_source_page"] == null) {
                            val o6 = copyTrackParams["source_page_type"]
                            if (o6 != null) {
                                copyTrackParams["first_source_page"] = o6
                            }
                        }
                        copyTrackParams["enter_from"] = "product_detail"
                        copyTrackParams["source_previous_page"] = "product_detail"
                        copyTrackParams["entrance_type"] = "add_to_cart_button"
                        // first_track_id follows the same rule and is copied from track_id only
                        // when missing.
                        if (copyTrackParams["first_track_id"] == null) {
                            val o9 = copyTrackParams["track_id"]
                            if (o9 != null) {
                                copyTrackParams["first_track_id"] = o9
                            }
                        }
                        buildBuyNowPage1["trackParams"] = JsonMapUtils6.toJson(copyTrackParams)
                        val schema = viewModel.schemaBuilder.buildSchema("c3256.d6034", jumpSchema, null)
                        SchemaRouter.buildRoute(context, schema, buildBuyNowPage1, false).open()
                        MethodTracer.end("PdpViewModel@209a.showAddToCartResult$1")
                        return
                    }
                }
                MethodTracer.end("PdpViewModel@209a.showAddToCartResult$1")
                return
            }
        }
        val bottomExtra = viewModel.productPackStruct?.bottomArea?.pdpButtonAreaExtraInfo
        // A null muteFulfillmentFeature counts as not muted, and a version that is null or 0 falls
        // through to the panel check.
        if (bottomExtra != null && bottomExtra.muteFulfillmentFeature != true) {
            val version = bottomExtra.atcFulfillmentVersion
            if (version != null && version != 0) {
                viewModel.handleAddCartFailure(context, eventLabel, exceptionUx)
                MethodTracer.end("PdpViewModel@209a.showAddToCartResult$1")
                return
            }
        }
        val prefetcher = AddonPanelPrefetcher
        if (!prefetcher.isPanelVisible()) {
            viewModel.handleAddCartFailure(context, eventLabel, exceptionUx)
            MethodTracer.end("PdpViewModel@209a.showAddToCartResult$1")
            return
        }
        if (CartOptConfigHolder.config().addCartAnimatorTimingOpt) {
            // With the timing option on, the panel opens 300 ms later, and delay suspends the
            // coroutine without blocking its thread.
            delay(timeMillis = 300L)
        }
        val activeId = viewModel.productId
        val build: GetAddonPanelLayoutRequest = AddonPanelRequestFactory.create(viewModel)
        val copyRequestData = mapOf(
            "request_data" to build,
            "preload_cart_info" to (this.preloadCartInfo ?: "")
        )
        val trackParams = viewModel.enterParam?.trackParams ?: emptyMap()
        val trackParamsForUI = HashMap<String, Any?>(trackParams)
        AddonPanelPrefetcher.openAddonPanel(context, activeId, copyRequestData, trackParamsForUI)
        MethodTracer.end("PdpViewModel@209a.showAddToCartResult$1")
    }
}
