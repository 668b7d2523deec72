/*
 * Connects a view model and a lifecycle owner to one autoplay provider. Setting the load listener
 * or clearing assigns that provider's controller, and update forwards the playables and extra
 * state to it.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.discover.model.SearchStateViewModel

class SearchPlayDataBinder constructor(
    model: SearchStateViewModel,
    val lifecycleOwner: LifecycleOwner
) : VisibleItemSource {

    val playState = AbstractAutoPlayProvider()

    init {
        model.tacoClearPlayData.observe(lifecycleOwner) {
        }
    }

    /**
     * Yields the same instance as playState, not a new provider.
     */
    val providerLazy = lazy { playState }

    override fun clear() {
        playState.controller = null
    }

    override fun setLoadListener(controller: PlaybackController) {
        playState.controller = controller
    }

    override fun update(
        list: List<VideoPlayable>,
        extraState: PlayExtraState
    ) {
        playState.update(list, extraState)
    }

}
