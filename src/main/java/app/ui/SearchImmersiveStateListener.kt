package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoImmersiveVM
import kotlin.jvm.internal.AFwS231S0000000_9

class SearchImmersiveStateListener(private val immersiveVM: SearchVideoImmersiveVM) : ImmersiveStateListener {

    override fun onStateChanged(state: PlayerLifecycleState) {
        when (state) {
            PlayerLifecycleState.PAUSING -> {
                immersiveVM.setStateImmediate(AFwS231S0000000_9.`get$arr$`(210))
            }
            PlayerLifecycleState.STARTED -> {
                immersiveVM.setStateImmediate(AFwS231S0000000_9.`get$arr$`(211))
            }
            else -> {}
        }
    }
}
