/*
 * Routes each UI state to its target: loading states go into the view model's state, titles become
 * a text event, and visibility sets the shared singleton's loading flag.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedVM

class SeriesFeedActionHandler(
    private val viewModel: SeriesFeedVM
) : StateListener11 {
    override fun onState(action: UiState5) {
        when (action) {
            is LoadingState -> viewModel.setState {
                copy(loadingState = action)
            }
            is TitleState -> {
                viewModel.handleAction(TextEvent4(action.title))
            }
            is VisibilityState6 -> {
                SingletonProvider.getInstance()?.setLoading(action.isVisible)
            }
        }
    }
}
