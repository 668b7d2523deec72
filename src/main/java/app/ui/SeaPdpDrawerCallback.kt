/*
 * Runs the left-swipe drawer gesture for the Sea product body widget. Starts arm the widget once
 * through pendingRenderFlag, vibrate and rotate the arrow. Progress slides the w5z layout left by
 * the swipe fraction of its width. A committed end reads the seller info and records a shop visit
 * through trackShop, passing the shop link, seller id, parsed rating and official label type. It
 * then rotates the arrow back. Every end clears pendingRenderFlag and animates the layout back to
 * zero over 300 ms.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS580S0100000_18

class SeaPdpDrawerCallback(
    @JvmField val widget: SeaPdpBodyWidget,
    @JvmField val view: View,
) : SeaSwipeListener {

    override fun onSwipeProgress(f: Float) {
        val rootView = widget.rootView
        if (rootView != null) {
            val layout = rootView.findViewById<LinearLayout>(R.id.w5z)
            if (layout != null) {
                ViewUtils5.translateX(layout, -f * layout.width)
            }
        }
    }

    override fun onSwipeEnd(z: Boolean) {
        if (z) {
            val viewModel = widget.getViewModel()
            val context = ContextProvider.provide(widget)
            // Each step of productPack, sellerInfo and shopLink is checked. A missing or blank
            // shop link skips tracking, but the icon rotation below still runs.
            val productPack = viewModel.productPack
            if (productPack != null) {
                val sellerInfo = productPack.sellerInfo
                if (sellerInfo != null) {
                    val shopLink = sellerInfo.shopLink
                    if (shopLink != null && !shopLink.isBlank()) {
                        val sellerId = sellerInfo.sellerId
                        val rating = sellerInfo.rating
                        // A null rating stays null rather than becoming 0.
                        val ratingValue = if (rating != null) FloatParser.parseFloat(rating) else null
                        val storeLabel = sellerInfo.storeLabel
                        val officialLabel = storeLabel?.officialLabel
                        // The label type is used only when both the store label and its official
                        // label exist; otherwise null is passed.
                        val labelTypeStr = if (storeLabel != null && officialLabel != null) {
                            officialLabel.labelTypeStr
                        } else {
                            null
                        }
                        // Arguments are positional and include many nulls, so inserting or moving
                        // one shifts every later value into the wrong parameter.
                        SeaPdpViewModel.`trackShop$default`(
                            viewModel, context, shopLink, sellerId, ratingValue, "pdp_global", labelTypeStr,
                            viewModel.getBodyContentIndex(), null, null, "pdp_left_swipe", null, null, null, null,
                            null, "c320935.d04164", null, null, null, 982400,
                        )
                    }
                }
            }
            widget.rotateIcon(view.findViewById<TuxIconView>(R.id.w5s), 180.0f, 0.0f)
        }
        // Cleared on every end, committed or not, so the next committed start binds again.
        widget.pendingRenderFlag = false
        val rootView = widget.rootView
        if (rootView != null) {
            val layout = rootView.findViewById<View>(R.id.w5z)
            if (layout != null) {
                layout.animate().translationX(0.0f).setDuration(300L).start()
            }
        }
    }

    override fun onSwipeStart(z: Boolean) {
        if (z) {
            // Only the first committed start after an end binds through ViewEventBinder3.
            if (!widget.pendingRenderFlag) {
                widget.pendingRenderFlag = true
                ViewEventBinder3.bind(widget.fragment, PdpEmptyOptions(), AwS580S0100000_18(widget, 234))
            }
            val context = ContextProvider.provide(widget)
            VibratorHelper2(context).playPattern(0)
            widget.rotateIcon(view.findViewById<TuxIconView>(R.id.w5s), 0.0f, 180.0f)
            return
        }
        // A start with z false only turns the arrow back from 180 to 0 degrees.
        widget.rotateIcon(view.findViewById<TuxIconView>(R.id.w5s), 180.0f, 0.0f)
    }
}
