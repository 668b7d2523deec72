/*
 * Keeps the switch-spot dialog in step with layout renders. After each render it looks up the
 * dialog's own spot: if that spot is gone or now enlarged the dialog closes, otherwise the list is
 * filtered, sorted and shown again. Every other layout callback is left empty.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.switchspot.SwitchSpotDialogFragment
import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.MultiGuestLayoutExtra
import alrelin.linkmic.common.SpotInfo

internal class SwitchSpotLayoutListener(private val fragment: SwitchSpotDialogFragment) :
    LinkMicLayoutCallback {

    // 布局渲染完成后，判断目标位是否被放大
    override fun onLayoutChanged(layout: ExternalLinkMicLayoutRenderResult) {
        DiffUtils2.log(
            "onLayoutRenderSuccessEnd ${
                (LinkMicManager.getInstance().layoutRenderer.layoutState)
            }"
        )
        // Matches on posIdentity, so a spot that moved keeps the dialog open while one that left
        // the layout closes it.
        val info = layout.fullInfo.spots.find { it.posIdentity == fragment.posIdentity }
        if (info == null || isTrue(info.multiGuestExtra?.isEnlarged)) {
            // Closes with code 1 both when the spot is missing and when it is enlarged.
            fragment.close(1)
        } else {
            fragment.updateSpotList(fragment.filterAndSortSpots(layout.fullInfo.spots))
        }
    }

    /**
     * The remaining callbacks need no handling here.
     */
    override fun onGuestMuted(userId: String) {
    }

    override fun onLayoutApplied(
        layoutState: LayoutState,
        spots: List<SpotInfo>,
        layoutExtra: MultiGuestLayoutExtra?
    ) {
    }


    override fun onGuestUnmuted(userId: String) {
    }


    override fun onSeiPositionsUpdated(seiPositions: List<GuestSpotEntry>) {
    }


    override fun onSpeakerChanged(posId: String) {
    }

    override fun onSpotChanged(spotId: Int, posId: String) {
    }


    override fun onGuestUpdated(playerId: String) {
    }
}
