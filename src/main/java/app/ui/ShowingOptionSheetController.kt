/*
 * Drives the option bottom sheet, its container and the sticker panel through show, immediate-hide
 * and dismiss events, in the variant whose show event displays both the panel and the container.
 * Every hide or dismiss path moves the sheet to state 5, and the dismiss paths return early when
 * the sheet is already hidden.
 */
package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// State 5 is BottomSheetBehavior.STATE_HIDDEN
class ShowingOptionSheetController : EffectPlaybackListener {

    override fun onShow(container: GradientRelativeLayout?, stickerPanel: StickerPanelScene?) {
        // The panel is shown before the container is made visible.
        stickerPanel?.show()
        container?.let { PlatformCalls.setVisibility(it, View.VISIBLE) }
    }

    override fun onHideImmediately(
        bottomSheet: BottomSheetBehavior<View>?,
        container: GradientRelativeLayout?,
        panel: StickerPanelScene?
    ) {
        // A null sheet also passes, since null differs from 5, so the panel is still hidden. The
        // container is hidden in every case.
        if (bottomSheet?.state != 5) {
            bottomSheet?.state = 5
            panel?.hide()
        }
        container?.let { PlatformCalls.setVisibility(it, View.GONE) }
    }

    override fun onDismiss(bottomSheet: BottomSheetBehavior<View>?, container: GradientRelativeLayout?) {
        if (bottomSheet?.state == 5) return
        bottomSheet?.state = 5
        container?.let { PlatformCalls.setVisibility(it, View.GONE) }
    }

    override fun onDismissWithResult(
        bottomSheet: BottomSheetBehavior<View>?,
        container: GradientRelativeLayout?,
        panel: StickerPanelScene?,
        success: Boolean?
    ) {
        // Both branches hide the sheet and pass 0, the value of View.VISIBLE, to the panel. Only
        // the container differs: a true result shows it, while false or null keeps it gone.
        if (success == true) {
            if (bottomSheet?.state == 5) return
            bottomSheet?.state = 5
            panel?.setVisibility(0)
            container?.let { PlatformCalls.setVisibility(it, View.VISIBLE) }
        } else {
            if (bottomSheet?.state == 5) return
            bottomSheet?.state = 5
            panel?.setVisibility(0)
            container?.let { PlatformCalls.setVisibility(it, View.GONE) }
        }
    }
}
