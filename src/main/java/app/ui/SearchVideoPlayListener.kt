package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoImmersiveVM
import kotlin.jvm.internal.AFwS219S0000000_2

class SearchVideoPlayListener(
    val viewModel: SearchVideoImmersiveVM
) : PlayerEventListener {

    override fun onStateChanged(state: Int) {
        when (state) {
            0 -> {
                viewModel.setStateImmediate(AFwS219S0000000_2.`get$arr$`(914))
            }
            1 -> {
                viewModel.setStateImmediate(AFwS219S0000000_2.`get$arr$`(915))
            }
        }
    }

    override fun onPageHidden() {
        // Empty implementation
    }

    override fun onPageShown() {
        // Empty implementation
    }

    override fun onRelease() {
        // Empty implementation
    }
}
