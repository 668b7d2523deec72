/*
 * Runs as a suspend function, usually inside a launched coroutine. It writes the built tooltip
 * into the caller's Ref, so the caller can reach the popup after it is shown. The show and dismiss
 * listeners get both the slot and the caller's layout listener. The show count passed in is
 * written back plus one under "show_count".
 */
package app.ui

import android.view.ViewTreeObserver
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraSideMessageStatusReusedSkeletonUISlot
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS369S0200000_10
import kotlin.jvm.internal.AwS404S0200000_10
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

private const val TRACE_SECTION = "DMCameraSideMessageStatusReusedSkeletonUISlot@d5ae.showAddToStoryGuide\$1"

/**
 * Shows the add-to-story tooltip below the slot's anchor after a short delay
 * and stores the increased show count.
 */
suspend fun showAddToStoryGuide(
    guide: Ref.ObjectRef<PopupDialog>,
    slot: DMCameraSideMessageStatusReusedSkeletonUISlot,
    showCount: Int,
    layoutListener: ViewTreeObserver.OnGlobalLayoutListener
) {
    TraceLogger.begin(TRACE_SECTION)
    // Cancellation during this delay throws out of the function, so no tooltip is built, nothing
    // is stored and the trace section is not ended.
    delay(1500L)
    val tooltipBuilder = TooltipBuilder2(slot.getAnchorView().context)
    val anchor = slot.getAnchorView()
    val alignInfo: AlignInfo = tooltipBuilder.anchorInfo
    alignInfo.anchorView = anchor
    alignInfo.position = TooltipPosition.BOTTOM
    tooltipBuilder.text = slot.getAnchorView().context.getText(R.string.c7y)
    tooltipBuilder.setBackgroundColor(ThemeUtils.getColor(R.attr.tt, slot.getAnchorView().context))
    tooltipBuilder.setOnShowListener(AwS404S0200000_10(slot, layoutListener, 64))
    tooltipBuilder.setOnDismissListener(AwS369S0200000_10(slot, layoutListener, 99))
    // Assigned before show() so the Ref already holds the popup while it is on screen.
    guide.element = tooltipBuilder.build()
    guide.element.show()
    (slot.guideKeva.value as Keva).storeInt("show_count", showCount + 1)
    // Reached only if building, showing and storing all finish without throwing.
    TraceLogger.end(TRACE_SECTION)
}
