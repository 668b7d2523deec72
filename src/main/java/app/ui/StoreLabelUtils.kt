/*
 * Store label helpers: one maps a numeric store type to a name, and the other passes
 * official-label image loading to a pluggable showcase service.
 */
package app.ui

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IECommerceShowcaseService
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreOfficialLabel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object StoreLabelUtils {

    const val TYPE_OFFICIAL = 1
    const val TYPE_CHANNEL = 2

    @JvmStatic
    fun storeTypeName(storeType: Int): String = when (storeType) {
        TYPE_OFFICIAL -> "official"
        TYPE_CHANNEL -> "channel"
        else -> "normal"
    }

    @JvmStatic
    fun loadOfficialLabel(
        imageView: SmartImageView,
        label: StoreOfficialLabel?,
        callback: OfficialLabelCallback,
    ) {
        // When the service lookup yields null, nothing loads and the callback is not invoked here.
        pluggableSpi(IECommerceShowcaseService::class.java)
            ?.showOfficialLabel(imageView, label, callback)
    }
}
