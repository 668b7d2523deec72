/*
 * Opens a Lynx popup through the live-stream service when a URL's host is lynxview_popup. The
 * popup URL is looked up by event id, and a height fraction is parsed from the URL. Showing waits
 * for the popup listener callback, which converts that fraction into pixels.
 */
package app.ui

import com.bytedance.android.livesdk.ecommerce.datachannel.ILiveStreamAdaptService
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class SparkLynxPopupHandler : PopupHandler {
    private val serviceLazy = lazy { ServiceManager.get().getService(ILiveStreamAdaptService::class.java) }

    override fun canHandle(url: String): Boolean {
        return serviceLazy.value.getPopupUrl(url) != null
    }

    override fun openLynxPopup(context: SparkContext, url: String, eventId: String) {
        if ("lynxview_popup".equals(UriProtector.parse(url).host, ignoreCase = true)) {
            val lynxUrl = serviceLazy.value.getPopupUrl(eventId) ?: return
            // height_percent takes precedence over height. A trailing % is stripped, values above
            // 1 are read as percents, and the result is clamped to 0..1; 0, a missing value or an
            // unparseable one becomes 0.7. For example, "80%" gives 0.8, "150" gives 1.0 and "-20"
            // gives 0.7.
            val height = UriProtector.parse(url).let {
                val rawHeight = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "height_percent")
                    ?: UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "height")
                (rawHeight?.removeSuffix("%")?.toFloatOrNull()?.let { h: Float ->
                    if (h > 1f) h / 100f else h
                })?.coerceIn(0f, 1f)?.let { n ->
                    if (n > 0f) n else 0.7f
                } ?: 0.7f
            }

            val showImmediately = false

            context.addPopupListener(SparkPopupListener {
                showLynxPopup(it, lynxUrl, height, showImmediately)
            })
        }
    }

    fun showLynxPopup(sparkPopup: SparkPopup, url: String, height: Float, showImmediately: Boolean) {
        val popupContext = sparkPopup.getContext() ?: return
        // For example, a 2000-pixel screen at 0.7 gives 1400 pixels.
        val screenHeight = (popupContext.resources.displayMetrics.heightPixels * height).toInt()
        serviceLazy.value.show(screenHeight, url, showImmediately)
    }


}
