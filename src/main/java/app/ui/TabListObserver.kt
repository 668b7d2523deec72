/*
 * Rebuilds the fragment's tab bar each time a new tab list is observed. An empty or single-tab
 * list hides the bar. Otherwise every tab is cleared and recreated with a custom view in capsule
 * or standard style, tagged with its packageId, and selected either through a TabSelectObserver
 * per tab once the fragment has loaded, or directly from the model's selected index. Afterwards it
 * sizes the full-page tab layout or the tab container according to the display mode. If any
 * standard-style tab was added, it posts TabModeAdjuster on the tab layout. Lookups of the
 * divider, the full-page layout and the container are cached on the fragment.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref

class TabListObserver<T>(val fragment: SubscriptionPrivilegeDetailFragment) :
    Observer<List<PrivilegePageTabDataCopy>> {
    override fun onChanged(tabs: List<PrivilegePageTabDataCopy>?) {
        // Only a non-null list of size 0 or 1 hides the bar here. A null list falls through: tabs
        // are cleared, none are added, and layout sizing still runs.
        if (tabs != null && tabs.isEmpty() || tabs != null && (tabs.size == 1)) {
            var tabLayout2: LiveTabLayout? = fragment.tabLayout
            ViewUtils.setGone(tabLayout2)
            return
        }
        var tabLayout: LiveTabLayout? = fragment.tabLayout
        // Existing tabs are removed first so that repeated emissions do not stack duplicate tabs.
        // tabLayout must be non-null here.
        tabLayout!!.removeAllTabs()
        // Set once a non-capsule tab has been added; the tab mode is then adjusted after layout
        var isUsingIndicatorFullWidth = false
        var index = 0
        if (tabs != null) {
            for (tab in tabs) {
                val tabIndicatorPaddingView: LiveTab = fragment.tabLayout!!.newTab()
                // The capsule setting is read for each tab, not once per list.
                val isCapsuleStyle: Boolean = LiveSubOnlySpacePreviewSetting.INSTANCE.displayCapsuleMultiTierTab()
                var tabItemView: Ref.ObjectRef<View> = Ref.ObjectRef()
                if (isCapsuleStyle) {
                    // The fragment view's context is preferred, with the fragment's context as the
                    // fallback.
                    val context = fragment.view?.context ?: fragment.context
                    val inflater = ViewUtils2.getLayoutInflater(context)
                    tabItemView!!.element = ViewUtils2.inflate(R.layout.dym, inflater, null)
                    val contentView: View = (tabItemView!!.element!!.findViewById<View>(R.id.vuh))!!
                    // Only the outer capsules get an extra 12dp: the first tab on its start side,
                    // the last tab on its end side, keeping the other paddings. With three tabs,
                    // index 0 and index 2 change and index 1 keeps its inflated padding.
                    if (index == 0) {
                        var paddingStart: Int = ResourceUtils4.dp2px(12f).toInt()
                        var paddingEnd: Int = contentView.getPaddingTop()
                        var padding: Int = contentView.getPaddingRight()
                        var paddingBottom: Int = contentView.getPaddingBottom()
                        contentView.setPaddingRelative(paddingStart, paddingEnd, padding, paddingBottom)
                    } else if (index == tabs.size - 1) {
                        var paddingStart2: Int = contentView.getPaddingLeft()
                        var paddingEnd2: Int = contentView.getPaddingTop()
                        var padding2: Int = ResourceUtils4.dp2px(12f).toInt()
                        var paddingBottom2: Int = contentView.getPaddingBottom()
                        contentView.setPaddingRelative(paddingStart2, paddingEnd2, padding2, paddingBottom2)
                    }
                    tabItemView!!.element!!.findViewById<TextView>(R.id.vui).setText(tab.tabShowText)
                    if (LiveSubOnlySpacePreviewSetting.INSTANCE.displaySubOnlyPreviewTab()) {
                        var num: TextView? = tabItemView!!.element!!.findViewById<TextView>(R.id.png)
                        if (num != null) {
                            // tab.count is passed both as the plural quantity and as the format
                            // argument. The count is only set when the inflated view has that
                            // TextView.
                            num.setText(ResourceUtils4.getQuantityString(
                                R.plurals.rs,
                                tab.count,
                                tab.count
                            ))
                        }
                    }
                    tabIndicatorPaddingView.setCustomView(tabItemView!!.element)
                } else {
                    var inflater: LayoutInflater? = if (fragment.view != null) ViewUtils2.getLayoutInflater(
                        fragment.view!!.context
                    ) else ViewUtils2.getLayoutInflater(fragment.context)
                    tabItemView!!.element = ViewUtils2.inflate(R.layout.dzw, inflater, null)
                    // The standard style reapplies the same colors, padding, 40dp height,
                    // full-width indicator, mode 1 and gravity 0 on every tab iteration, so the
                    // result is the same as applying them once.
                    fragment.tabLayout!!.setTabTextColors(
                        LiveTabLayout.createColorStateList(
                            ThemeUtils2.resolveColor(R.attr.esi, fragment.context),
                            ThemeUtils2.resolveColor(R.attr.esf, fragment.context)
                        )
                    )
                    // The divider is looked up once and cached on the fragment. Later rebuilds
                    // only make it visible again.
                    if (fragment.divider == null) {
                        var divider: View? = fragment.view?.findViewById<View>(R.id.w_t)
                        fragment.divider = divider
                        if (fragment.divider != null) {
                            var divider2: View? = fragment.divider
                            ViewUtils.setVisible(divider2)
                        }
                    } else {
                        var divider3: View? = fragment.divider
                        ViewUtils.setVisible(divider3)
                    }
                    fragment.resetTabPadding(fragment.tabLayout)
                    var tabLayoutView: View = fragment.tabLayout!!
                    var tabLayoutParams = tabLayoutView.layoutParams
                    tabLayoutParams.height = ResourceUtils4.dp2px(40f).toInt()
                    ViewUtils2.setLayoutParams(tabLayoutView, tabLayoutParams)
                    fragment.tabLayout!!.setTabIndicatorFullWidth(true)
                    fragment.tabLayout!!.setTabMode(1)
                    fragment.tabLayout!!.setTabGravity(0)
                    tabItemView!!.element!!.findViewById<TextView>(R.id.wbc).setText(tab.tabShowText)
                    tabIndicatorPaddingView.setCustomView(tabItemView!!.element)
                    isUsingIndicatorFullWidth = true
                }
                var tag: Any? = tab.packageId
                // The tab's tag carries its packageId.
                tabIndicatorPaddingView.tag = tag
                fragment.tabLayout!!.addTab(tabIndicatorPaddingView)
                // Once loaded, every tab gets its own TabSelectObserver on selectedTabIndex, bound
                // to the fragment's lifecycle, with its index, view, tab and the full list.
                if (fragment.hasLoaded.getValue() as Boolean) {
                    var selectedTabIndexData: LiveData<Int> = fragment.model!!.selectedTabIndex
                    var tabSelectObserver: TabSelectObserver = TabSelectObserver(index, tabItemView, fragment, tabIndicatorPaddingView, tab, tabs)
                    selectedTabIndexData.observe(fragment, tabSelectObserver as androidx.lifecycle.Observer<Int>)
                } else {
                    var packagePrivilegeListViewModel: PrivilegeDetailViewModel? = fragment.model
                    var selectedTabIndex: Int? = packagePrivilegeListViewModel?.selectedTabIndex?.value
                    // Before loading, the tab at the model's selectedTabIndex is selected. If the
                    // model or its index is null, the first tab in the list is selected instead.
                    // For example, an index of 2 selects the third tab.
                    if (packagePrivilegeListViewModel != null && selectedTabIndex != null) {
                        if (index == selectedTabIndex) {
                            tabItemView!!.element?.setSelected(true)
                            fragment.tabLayout!!.selectTab(tabIndicatorPaddingView, true)
                        }
                    } else {
                        var selectedTab2: PrivilegePageTabDataCopy? = ListUtils10.firstItem(tabs)
                        if (tab == selectedTab2) {
                            tabItemView!!.element?.setSelected(true)
                            fragment.tabLayout!!.selectTab(tabIndicatorPaddingView, true)
                        }
                    }
                }
                index++
            }
        }
        // The display-mode enum is compared by identity.
        val fullPageTabLayout: Boolean = fragment.pageDisplayMode === PageDisplayMode.FULL_PAGE
        if (fullPageTabLayout) {
            var fullPageTabLayout2: LiveTabLayout? = fragment.fullPageTabLayout
            // The full-page tab layout is found once and cached. Its height is 45dp when the
            // preview page is shown and 52dp otherwise, on both the first-lookup and cached paths.
            if (fullPageTabLayout2 == null) {
                val fullPageTabLayout3: LiveTabLayout? =
                    fragment.view?.findViewById<LiveTabLayout>(R.id.vug)
                fragment.fullPageTabLayout = fullPageTabLayout3
                fullPageTabLayout2 = fullPageTabLayout3
                if (fullPageTabLayout2 != null) {
                    val fullPageTabLayout4: LiveTabLayout = fullPageTabLayout2
                    val tabLayoutParams: ViewGroup.LayoutParams = (fullPageTabLayout4.getLayoutParams())
                    if (LiveSubOnlySpacePreviewSetting.INSTANCE.displaySubOnlyPreviewPage()) {
                        tabLayoutParams.height = ResourceUtils4.dp2px(45f).toInt()
                    } else {
                        tabLayoutParams.height = ResourceUtils4.dp2px(52f).toInt()
                    }
                    ViewUtils2.setLayoutParams(fullPageTabLayout4, tabLayoutParams)
                }
            } else {
                val fullPageTabLayout5: LiveTabLayout = fullPageTabLayout2
                val tabLayoutParams2: ViewGroup.LayoutParams = (fullPageTabLayout5.getLayoutParams())
                if (LiveSubOnlySpacePreviewSetting.INSTANCE.displaySubOnlyPreviewPage()) {
                    tabLayoutParams2.height = ResourceUtils4.dp2px(45f).toInt()
                } else {
                    tabLayoutParams2.height = ResourceUtils4.dp2px(52f).toInt()
                }
                ViewUtils2.setLayoutParams(fullPageTabLayout5, tabLayoutParams2)
            }
        } else {
            var asFixedSize: LinearLayout? = fragment.tabContainer
            // The tab container is cached on the fragment after the first lookup. Outside
            // full-page mode it gets a 56dp minimum height.
            if (asFixedSize == null) {
                asFixedSize = fragment.view?.findViewById<View>(R.id.r7p) as LinearLayout?
                fragment.tabContainer = asFixedSize
            }
            asFixedSize?.setMinimumHeight(ResourceUtils4.dp2px(56f).toInt())
        }
        // TabModeAdjuster is queued on the tab layout only when at least one standard-style tab
        // was added in this pass.
        if (isUsingIndicatorFullWidth) {
            val view: View = fragment.tabLayout!!
            HandlerHook.viewPost(view, TabModeAdjuster(fragment) as java.lang.Runnable)
        }
    }
}
