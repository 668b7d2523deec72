/*
 * Relays bottom-sheet events to a SeaPdpCreatorSheetWidget and keeps its views and view model in
 * step with the sheet state. Slide events forward the offset. EXPANDED pins the offset to 1 and
 * tracks the expansion. COLLAPSED may show an entrance guide or send a SKU event while panelShown
 * is false, may re-expand the sheet on first launch, and tracks the collapse. Every state then
 * updates ex3's clickability and the close button's visibility, plus flag-gated height and
 * scroll-controller flags.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpCreatorSheetWidget
import com.ss.android.ugc.tiktok.lite.R

class SeaPdpSheetCallback(val widget: SeaPdpCreatorSheetWidget) : PoiSheetBottomCallbackBase() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        widget.onSlideOffset(slideOffset)
    }

    override fun onStateChanged(newState: Int, bottomSheet: View) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                widget.onSlideOffset(1f)
                widget.updateModelHeight(false)
                widget.currentSheetSpark?.also {
                    PdpTrackerUtils.onSheetExpanded(it, true)
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                // Turning hideable off on collapse keeps the user from dragging the sheet further
                // down to hidden.
                widget.bottomSheetBehavior.isHideable = false
                if (!widget.panelShown) {
                    // True when exactly one of selection-scenario and first-launch holds: a
                    // selection entry on a later collapse, or a non-selection entry on its first.
                    if (
                        (widget.viewModel.isFromSelectionScenario && !widget.isFirstLaunch) ||
                        (!widget.viewModel.isFromSelectionScenario && widget.isFirstLaunch)
                    ) {
                        if (widget.expandingModule == null) {
                            if (widget.moduleType == 5) {
                                widget.viewModel.pdpTracker?.also { tracker ->
                                    val skuId = widget.viewModel.skuPanelState?.skuId
                                    tracker.eventContext()?.also { context ->
                                        PdpEventSender.send(context, PdpTrackEvent()) {
                                            tracker.buildSkuParams(skuId)
                                        }
                                    }
                                }
                            } else {
                                widget.sheetContainer?.findViewById<View>(R.id.ex3)?.also {
                                    HandlerHook.viewPost(it, Runnable { widget.showEntranceGuide() })
                                }
                            }
                        }
                        // Set even when expandingModule blocked the guide or event, so later
                        // collapses skip this block while panelShown stays true.
                        widget.panelShown = true
                    }
                }
                if (!widget.isHalfScreen) {
                    if (widget.isFirstLaunch && widget.viewModel.isFromSelectionScenario) {
                        widget.showSparkPanel()
                        // Requesting EXPANDED from inside the COLLAPSED handling moves the sheet
                        // on, and this callback then runs again for EXPANDED.
                        widget.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                // Cleared only after the checks above have read the first-launch value.
                widget.isFirstLaunch = false
                widget.updateModelHeight(true)
                widget.currentSheetSpark?.also {
                    PdpTrackerUtils.onSheetCollapsed(it, false)
                }
            }
        }
        // The ex3 view accepts clicks only while the sheet is not expanded. This runs for every
        // state, dragging and settling included.
        widget.sheetContainer?.findViewById<View>(R.id.ex3)?.also {
            it.isClickable = newState != BottomSheetBehavior.STATE_EXPANDED
        }
        widget.sheetContainer?.findViewById<View>(R.id.ex3)?.also {
            it.isEnabled = newState != BottomSheetBehavior.STATE_EXPANDED
        }
        widget.updateCloseVisibility(newState == BottomSheetBehavior.STATE_COLLAPSED)
        if (FeatureFlags113.enabled) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED ->
                    widget.viewModel.updateSheetHeight(widget.collapsedHeight)

                BottomSheetBehavior.STATE_HIDDEN -> widget.viewModel.updateSheetHeight(0)
            }
        }
        if (FeatureGate33.isEnabled()) {
            val scrollController = widget.viewModel.componentHolder.scrollController
            SheetStateLogger.log()
            // Any other state, such as dragging or settling, returns from onStateChanged after
            // logging and leaves the scroll controller unchanged.
            val expanded = when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> true
                BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> false
                else -> return
            }
            scrollController.isSheetExpanded = expanded
            // Visible only while active, not suppressed and the sheet is not expanded.
            val visible = scrollController.isActive && !expanded && !scrollController.isSuppressed
            // For example, active, not suppressed and collapsed gives true, while any expanded
            // state gives false.
            scrollController.stateStore.update { visible }
        }
    }
}
