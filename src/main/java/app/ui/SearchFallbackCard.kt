package app.ui

import java.util.Collections
import kotlin.jvm.internal.AFwS201S0000000_23

class SearchFallbackCard(private val host: PlayerViewProvider) {

    // player controller, created on first use
    private val lazyPlayer = LazyFactory2.create(AFwS201S0000000_23.`get$arr$`(271))

    private val player: PlayerControl2
        get() = lazyPlayer.getValue() as PlayerControl2

    private var fallbackModel: SearchFallbackCardModel? = null

    fun bind(url: String?) {
        if (url.isNullOrBlank()) {
            fallbackModel = null
            return
        }
        val model = SearchFallbackCardModel(url)
        fallbackModel = model
        player.setUrlList(
            "feed_ec_search_fallback_card",
            Collections.singletonList(model)
        )
        dispatchState(EcCardPlayerState.ATTACH)
    }

    fun dispatchState(state: EcCardPlayerState) {
        try {
            when (state) {
                EcCardPlayerState.ATTACH -> player.setEventListener(host)
                EcCardPlayerState.PLAY -> player.setVideo(fallbackModel)
                EcCardPlayerState.RESUME -> player.resume()
                EcCardPlayerState.PAUSE -> player.pause()
                EcCardPlayerState.STOP -> player.stop()
                EcCardPlayerState.RELEASE -> player.release()
            }
        } catch (e: Throwable) {
        }
    }
}
