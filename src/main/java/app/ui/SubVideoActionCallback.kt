/*
 * Routes callbacks from an ad container back to a MixedSubVideoHolder. A click forwards the VIDEO
 * CTA state. Positioning applies margins, reports event 3 for the holder's aweme and sets share
 * state 3. The remaining callbacks do nothing.
 */
package app.ui

import android.view.View

class SubVideoActionCallback(
    val holder: MixedSubVideoHolder,
) : ComponentListener {

    /**
     * No item view is supplied to the container.
     */
    override val itemView: View?
        get() = null

    override val clickAction: (() -> Unit)
        get() = { holder.onCtaStateChanged(AdClickType.VIDEO) }

    override fun onViewPositioned(v: View, usedHeight: Int?, bottomMargin: Int?) {
        FollowButtonAnimUtils.applyMargins(v, usedHeight, bottomMargin)
        AdEventTracker2.instance.feedCallback.reportEvent(3, holder.feedContext.aweme)
        holder.shareInfo?.shareState = 3
    }

    override fun onEventReport(event: String) = Unit

    override fun onViewAttached(v: View) {}

    override fun onViewDetached(v: View) = Unit
}
