/*
 * Selects one category tab in response to index changes, with one observer per tab holding that
 * tab's position, view and data.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment

class TabSelectObserver<T>(
    val position: Int,
    val viewRef: ObjectHolder<View?>,
    val fragment: SubscriptionPrivilegeDetailFragment,
    val tab: TabLayoutItem,
    val tabData: PrivilegePageTabDataCopy,
    val tabs: List<PrivilegePageTabDataCopy>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val newIndex = value as Int?
        if (newIndex == position) {
            viewRef.element?.isSelected = true
            fragment.tabLayout.selectTab(tab, true)
        } else if (tabData == tabs.lastOrNull()) {
            viewRef.element?.isSelected = true
            fragment.tabLayout.selectTab(tab, true)
        }
    }
}
