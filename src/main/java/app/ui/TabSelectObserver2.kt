/*
 * Observes a selected index. When the value equals tabIndex, it marks the held view as selected
 * and selects this tab in the fragment's category tabs. For a null or non-matching value, it does
 * the same only when tabData equals the last entry of tabDataList, so that tab becomes the
 * fallback.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment

class TabSelectObserver2<T>(
    private val tabIndex: Int,
    private val tabItem: ValueBox<View?>,
    private val fragment: SubscriptionPrivilegeDetailFragment,
    private val it: TabLayoutItem,
    private val tabData: PrivilegePageTabData,
    private val tabDataList: List<PrivilegePageTabData>
) : Observer<Int?> {
    override fun onChanged(i: Int?) {
        if (i != null && i == tabIndex) {
            tabItem.element?.isSelected = true
            fragment.categoryTabs.selectTab(it, true)
        } else if (tabData == tabDataList.lastOrNull()) {
            tabItem.element?.isSelected = true
            fragment.categoryTabs.selectTab(it, true)
        }
    }
}
