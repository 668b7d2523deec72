/*
 * Keeps the search box view model in line with a container's alpha and scale. A fully transparent
 * alpha shows the box if the view model allows it. Any other alpha hides the box only when the
 * current display event holds a pair whose first value is true. Every scale change is copied into
 * state.
 */
package app.ui

import com.ss.android.ugc.aweme.search.ui.searchbox.SearchBoxFYPContainerAssem

class SearchBoxFYPListener(val assem: SearchBoxFYPContainerAssem) : AlphaVisibilityListener {
    override fun onAlphaChanged(alpha: Int) {
        val viewModel = assem.getViewModel()
        if (alpha == 0) {
            if (viewModel.canShowSearchBox()) {
                viewModel.setState { copy(searchBoxVisible = true) }
            }
        } else {
            val event = viewModel.state.displayEvent
            if (event != null) {
                val pair = event.value
                // A null event, a null value or a false first element leaves visibility as it is.
                if (pair != null && pair.first) {
                    viewModel.setState { copy(searchBoxVisible = false) }
                }
            }
        }
    }

    override fun onScaleChanged(scale: Float) {
        assem.getViewModel().setState { copy(searchBoxScale = scale) }
    }

}
