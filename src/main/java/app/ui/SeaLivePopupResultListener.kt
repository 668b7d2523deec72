/*
 * Handles a popup result by storing the close type on the fragment and opening its fallback sheet.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.container.SeaLivePopupFragment

class SeaLivePopupResultListener(
    private val expectedUniqueKey: String?,
    private val fragment: SeaLivePopupFragment
) : ISeaLivePopupResultCallback {
    override fun onResult(closeType: Int?, uniqueKey: String?) {
        // A null expected key accepts any result; otherwise only a matching key proceeds.
        if (!(expectedUniqueKey == null || expectedUniqueKey == uniqueKey)) {
            return
        }
        fragment.closeType = closeType ?: 0
        fragment.openFallbackSheet()
    }
}
