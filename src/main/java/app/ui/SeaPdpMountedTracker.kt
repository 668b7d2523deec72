/*
 * Suspending task run after the Sea product page data is mounted. Inside a trace section, it waits
 * for the configured delay and then preloads SKU XML for the widget's activity and product pack.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.libra.ECSeaSkuPerfOptModel

class SeaPdpMountedTracker(@JvmField val widget: SeaPdpBodyWidget) {

    suspend operator fun invoke() {
        // begin and end use the same label so that the trace section closes as a pair.
        MethodTrace.begin("SeaPdpBodyWidget@e6ac.trackPdpPageDataMounted\$3")
        val enablePreloadXmlAfterPdpMounted =
            (SkuPerfOptConfig.modelLazy.value as ECSeaSkuPerfOptModel).enablePreloadXmlAfterPdpMounted
        // The flag holds the delay before preloading starts
        DelayHelper.delay(enablePreloadXmlAfterPdpMounted)
        val view = widget.rootView
        val context = view?.context
        // The activity is null when the widget has no root view or context; preload is still
        // called with that null.
        val activity = if (view != null && context != null) {
            ActivityUtils.getActivity(context)
        } else {
            null
        }
        SkuXmlPreloader.preload(activity, widget.getViewModel().productPack, null)
        MethodTrace.end("SeaPdpBodyWidget@e6ac.trackPdpPageDataMounted\$3")
    }
}
