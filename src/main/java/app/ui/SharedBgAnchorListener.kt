/*
 * Routes link-mic layout callbacks to the anchor's shared-background view model. Only a layout
 * change has an effect: it updates the view model's state through sharedBgRender. The guest, mute,
 * speaker, spot, layout-applied and SEI callbacks have empty bodies.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.MultiGuestLayoutExtra
import alrelin.linkmic.common.SpotInfo

class SharedBgAnchorListener(
    val viewModel: MultiGuestSharedBgAnchorViewModel,
) : LinkMicLayoutCallback {
    override fun onGuestAdded(guestId: String) {}

    override fun onGuestMuted(guestId: String) {}

    override fun onGuestUpdated(guestId: String) {}

    override fun onSpeakerChanged(guestId: String) {}

    override fun onSpotChanged(spotPosition: Int, guestId: String) {}

    /**
     * The render result is not read; sharedBgRender is given the state that the setState lambda
     * receives, so the new state comes from the current state alone.
     */
    override fun onLayoutChanged(result: ExternalLinkMicLayoutRenderResult) {
        viewModel.setState { viewModel.sharedBgRender(this) }
    }

    override fun onLayoutApplied(
        layoutState: LayoutState,
        layoutSpots: List<SpotInfo>,
        extra: MultiGuestLayoutExtra,
    ) {
    }

    override fun onSeiPositionsUpdated(sortedViews: List<MultiGuestSpotView>) {}
}
