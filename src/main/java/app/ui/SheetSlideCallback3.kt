/*
 * Follows slides and state changes of the sheet owned by a BottomSheetController2 and shares its
 * expanded and showReported fields. In expanded mode, a slide moves the controller's lazily built
 * mask and sends the panel-show report at most once until the sheet collapses again.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.menuwindow.MenuWindowBottomSheetBehavior

/**
 * 底部面板滑动回调
 */
class SheetSlideCallback3(
    private val sheet: BottomSheetController2,
    private val behavior: MenuWindowBottomSheetBehavior,
) : PoiSheetBottomCallbackBase() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (sheet.expanded == true) {
            // For example, at slideOffset 1 the mask sits at 0, and at 0.5 it moves up by 30 dp.
            // Negative offsets while hiding are clamped, so the shift never exceeds 60 dp.
            val translationY = -(1 - slideOffset).coerceIn(0f, 1f) * DpConverter2.dpToPx(MASK_OFFSET_DP)
            (sheet.maskLazy.value as View?)?.translationY = translationY
            // 上报显示事件（仅上报一次）
            if (sheet.showReported.not()) {
                sheet.showReported = true
                EventReporter10.reportModePanelClick(
                    sheet.params, "slide_function_show"
                )
            }
        }
    }

    override fun onStateChanged(newState: Int, bottomSheet: View) {
        // 未处于展开模式时不允许完全展开；展开模式下收起后重置展示上报状态
        if (this.sheet.expanded != true && newState == STATE_EXPANDED) {
            // This pulls the sheet back to its peek height whenever expanded is false or still
            // null.
            behavior.state = STATE_COLLAPSED
        } else if (this.sheet.expanded == true && newState == STATE_COLLAPSED) {
            this.sheet.showReported = false
        }
    }

    private companion object {
        private const val MASK_OFFSET_DP = 60

        private const val STATE_EXPANDED = 3
        private const val STATE_COLLAPSED = 4
    }

}
