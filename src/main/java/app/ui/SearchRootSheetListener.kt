/*
 * Forwards panel state and height changes to the search root fragment, updating its search count
 * live data, status-bar handle and dynamic height.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchRootFragment
import kotlin.jvm.internal.AwS20S0001000_9

class SearchRootSheetListener(val fragment: SearchRootFragment) : PanelStateListener3 {
    override fun onStateChanged(i: Int) {
        fragment.startViewModel?.searchCountLiveData?.value = i
        fragment.statusBarView()?.shouldDrawHandleRect = i != 3
        fragment.configure(AwS20S0001000_9(i, 18))
    }

    override fun onHeightPercentChanged(f: Float) {
        // Negative percentages are clamped to zero.
        fragment.statusBarView()?.dynamicStatusBarHeightPercent =
            maxOf(0f, f)
    }
}
