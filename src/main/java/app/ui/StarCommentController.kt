/*
 * Creates a StarCommentOverlayView in collapse mode and ties it to a data channel. Star comment
 * data and hide events are observed with this controller as owner.
 */
package app.ui

import com.bytedance.android.livesdk.api.revenue.starcomment.StarCommentDataChannel
import com.bytedance.android.livesdk.revenue.StarCommentHideEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS237S0300000_26
import kotlin.jvm.internal.AwS588S0100000_26

class StarCommentController(
    val channel: DataChannel,
    baseFloatView: BaseFloatView,
    events: StarCommentEvents,
    coverState: CoverViewState,
) {
    var hidden = false
    val view: StarCommentOverlayView

    init {
        view = StarCommentOverlayView(ResourceUtils4.getHostThemedContext()).also {
            it.setup(true, channel, coverState)
        }
        channel.observe(
            StarCommentDataChannel::class.java,
            this,
            AwS237S0300000_26(baseFloatView, this, events, 79)
        )
        channel.observe(
            StarCommentHideEvent::class.java,
            this,
            AwS588S0100000_26(this, 779)
        )
    }

    /**
     * hideOverlay(false) always skips animation and sets the container gone directly.
     */
    fun hide() { view.hideOverlay(false) }
}
