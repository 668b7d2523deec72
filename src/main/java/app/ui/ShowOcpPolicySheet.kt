/*
 * Opens the one-click-pay policy sheet over the SKU fragment and suspends the calling coroutine
 * until the continuation stored on OcpPolicyFragment is resumed. The sheet's title and description
 * come from the bottom area's seeMore entry. They reach the fragment as a "title" string and a
 * callback entry in its arguments bundle. When the fragment has no fragment manager, nothing is
 * shown and the function returns at once without suspending.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.subpage.OcpPolicyFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.OneClickPaySheet
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.SkuPanelBaseAssem
import kotlin.coroutines.suspendCoroutine

object ShowOcpPolicySheet {
    suspend fun show(receiver: SkuPanelListener, bottomAreaElem: PdpBottomAreaElem) {
        TraceSection.begin("ISkuBottomCommon@2a5f.updateButtonUI\$4\$1\$1")
        // Throws ClassCastException unless the listener is a SkuPanelBaseAssem.
        val skuFragment = (receiver as SkuPanelBaseAssem).skuFragment
        val seeMore = bottomAreaElem.seeMore
        // Both fields are null when seeMore is null.
        val oneClickPaySheetData = OneClickPaySheet(seeMore?.title, seeMore?.desc)
        if (skuFragment.fragmentManager != null) {
            // 挂起直到 OcpPolicyFragment 通过 continuation 恢复
            suspendCoroutine<Unit> { continuation ->
                OcpPolicyFragment.continuation = continuation
                val fragmentManager = skuFragment.fragmentManager
                if (fragmentManager != null) {
                    val builder = SheetBuilder(false, 0)
                    builder.setMode(1)
                    builder.sheet.fixedHeight = ScreenUtils.sheetFixedHeight
                    val policyFragment = OcpPolicyFragment()
                    val bundle = Bundle()
                    UiHelper.putString("title", oneClickPaySheetData.title, bundle)
                    // The callback entry returns the same OneClickPaySheet built above, so title
                    // and description travel together.
                    bundle.putCallback(skuFragment) { oneClickPaySheetData }
                    policyFragment.arguments = bundle
                    val sheet = builder.sheet
                    sheet.contentFragment = policyFragment
                    sheet.isFullScreen = true
                    sheet.useAltSheetLayout = false
                    sheet.show(fragmentManager, "OcpPolicyFragment")
                }
            }
        }
        TraceSection.end("ISkuBottomCommon@2a5f.updateButtonUI\$4\$1\$1")
    }
}
