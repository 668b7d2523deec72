/*
 * Adapts a search video holder to the carousel view interface: each property reads the matching
 * holder member on access, and the carousel actions call holder methods. The getters compute fresh
 * values on each read, so eventSource creates a new callback and bindingCallback a new Runnable
 * every time.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.ProductAnchor
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder

class SearchVideoHostImpl(
    override val aweme: Aweme,
    val holder: SearchVideoHolder
) : SearchAdCarouselView {
    override val eventSource: ActionCallback
        get() = holder.createCallback(aweme)
    override val enterFrom: String
        get() = holder.getState().enterFrom
    override val context: Context
        get() = holder.context
    override val productAnchor: ProductAnchor?
        get() = holder.productAnchor
    override val adCallback: Function1<Boolean, Unit>
        get() = holder::refreshCallback
    override val bindingCallback: Runnable
        get() = Runnable(holder::onBindingComplete)
    override val dotView: View?
        get() = holder.dotView
    override val rightContainer: ViewGroup
        get() = holder.rightContainer
    override val leftContainer: ViewGroup
        get() = holder.adInfoContainer
    override val carouselContainer: FixedRatioFrameLayout
        get() = holder.adPreviewContainer

    /**
     * Does nothing unless the mute feature is on and the container is a subtitle icon view. In
     * that case it stores the icon on the holder, wires its click, binds it, passes it to the
     * playback controller and reports its first layout.
     */
    override fun setContainer(container: ViewGroup) {
        if (!MuteFeature.isEnabled()) return
        val sic = container as? SubtitleIconView ?: return
        holder.subtitleIcon = sic
        sic.setClickListener { holder.onSubtitleIconClick() }
        SubtitleIconHelper.bind(holder.subtitleIcon)
        // Hand the holder's subtitle icon over to its playback controller
        val currentIcon = holder.subtitleIcon
        holder.playbackController.subtitleIcon = currentIcon
        currentIcon?.afterLayout { holder.onSubtitleIconLaidOut() }
    }

    override fun showCarousel() {
        holder.onClick(holder.getPlayerContainer())
    }

    override fun hideCarousel() {
        holder.hideAdPreview()
    }

    override fun resetCarousel() {
        // Pauses the player registered for this item view, if there is one, before the holder
        // resets its state.
        FragmentTacoRegistry[holder.itemView, false]?.player?.pause()
        holder.resetState()
    }
}
