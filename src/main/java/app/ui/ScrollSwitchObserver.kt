/*
 * Observes the selected tab index and shows the follow tab tip whenever the tab at that index is
 * anything other than page_feed.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.feed.ui.FollowTabViewLifecycleObserver
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager

/** 选中的 tab 不是 page_feed 时通知 tipController */
class ScrollSwitchObserver(
    private val scrollStateManager: ScrollSwitchStateManager,
    private val observer: FollowTabViewLifecycleObserver
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // The value must be a Number; anything else throws ClassCastException.
        val selectedIdx = (value as Number).toInt()
        if (scrollStateManager.getTabNameAt(selectedIdx) != "page_feed") {
            observer.tipController?.apply { setVisible(true) }
        }
    }
}
