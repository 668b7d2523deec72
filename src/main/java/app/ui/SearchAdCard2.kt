/*
 * A search ad card that builds an anole container from its ad data on bind and forwards lifecycle
 * calls to it. It logs attach, detach, autoplay and live cover click events. Autoplay is logged
 * once per attachment: detaching clears the shown flag, so the next play logs again and sets the
 * flag.
 */
package app.ui

import android.view.View
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger

internal class SearchAdCard2(
    override val dataModel: AdData
) : AdCardBase(dataModel),
    AdCardView {

    var anoleContainer: AnoleContainer? = null
    val childViewList = mutableListOf<View>()
    var detailListener: AdDetailListener? = null
    val eventLogger: SearchAdEventLogger = SearchAdEventLogger(dataModel.eventParams)

    override val childViews: List<View>? get() = null

    override fun getRawData(): Any = dataModel

    override fun getAdBinding(): AnoleContainer? = anoleContainer

    override fun bind() {
        // Each bind creates a new container and replaces the reference, so later lifecycle calls
        // reach only the latest one.
        anoleContainer = AweAnoleClient6.cacheStore?.createContainer(
            dataModel.aweme, null, false, false
        )
        anoleContainer?.removeCallback(
            AdAwemeEventTask(
                aweme = dataModel.aweme,
                context = dataModel.context,
                shopAdListener = SearchShopAdListener(
                    { onLiveCoverClick() },
                    SearchAdEventLogger(dataModel.aweme),
                    dataModel.aweme
                ),
                feedBackListener = SearchAdTopVideoFeedBackListener(this)
            )
        )
        anoleContainer?.bind()
        AweAnoleClient6.cacheStore?.attachCard(this)
    }

    override fun onDestroy() {
        anoleContainer?.onDestroy()
    }

    override fun onViewAttachedToWindow() {
        anoleContainer?.onViewAttachedToWindow()
        eventLogger.logAd(SearchAdEvents.ON_ATTACHED)
    }

    override fun onViewDetachedFromWindow() {
        anoleContainer?.onViewDetachedFromWindow()
        // Reading the lazy value creates the flags on first access, so the next play after
        // reattaching logs AUTO_PLAY again.
        preloadFlags.value?.isShown = false
        eventLogger.logAd(SearchAdEvents.ON_DETACHED)
    }

    override fun onVideoPlay() {
        preloadFlags.value?.let { flags ->
            if (!flags.isShown) {
                eventLogger.logAd(SearchAdEvents.AUTO_PLAY)
                flags.isShown = true
            }
        }
    }

    override fun <T : AdComponent> setDetailListener(listener: T) {
        // Listeners of any other type are ignored, and any earlier listener stays in place.
        if (listener is AdDetailListener) {
            detailListener = listener
        }
    }

    val preloadFlags = lazy { PreloadFlags() }
    /**
     * Starts as OTHER and changes only to LIVE_COVER on a live cover click; nothing here resets
     * it.
     */
    var currentClickType = AdClickType.OTHER

    override fun getClickType(): AdClickType = currentClickType

    override fun onLiveCoverClick() {
        currentClickType = AdClickType.LIVE_COVER
        eventLogger.logAd(SearchAdEvents.CLICK_LIVE_COVER)
    }
}
