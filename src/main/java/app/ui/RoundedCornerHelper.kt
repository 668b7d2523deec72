/*
 * Decides whether rounded corners apply and builds a transparent, stroked, rounded background.
 * Multi-guest mode, or a preview page with the layout on top, uses the A/B setting; otherwise the
 * layout controller's status map or a stored flag decides.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting

object RoundedCornerHelper {
    const val ZERO = 0
    
    fun isRoundedCornerEnabled(): Boolean =
        LiveAbLabelSetting.getBooleanValue("rounded_corner_enable") &&
                !FeatureGate65.isDisabled(null)
    
    fun isRoundedCornerEnabledForPage(): Boolean =
        if (isMultiGuestMode()) {
            isRoundedCornerEnabled()
        } else if (LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage() && isPreviewOnTop()) {
            isRoundedCornerEnabled()
        } else {
            // A null layoutController gives a null map, which never equals "1", so the stored flag
            // decides; FeatureGate65 can still veto.
            val statusMap = LinkMicStateHolder.layoutController?.getStatusMap()
            (statusMap?.get("rc") == "1" || GuestHintStore.getFlag("rounded_corner_enable").isTrue()) &&
                    !FeatureGate65.isDisabled(null)
        }
    
    fun applyRoundedBackground(cardView: View?, strokeColor: Int, strokeWidth: Int, cornerRadius: Int) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.TRANSPARENT)
            setStroke(strokeWidth, strokeColor)
            // The radius is reduced by half the stroke width, so 16 with stroke 4 gives 14f; a
            // radius of 0 or less leaves square corners.
            if (cornerRadius > ZERO) {
                this.cornerRadius = cornerRadius - strokeWidth / 2f
            }
        }
        cardView?.background = drawable
    }
}
