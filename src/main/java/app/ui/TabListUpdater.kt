/*
 * When invoked with a package state, shows the controller's tab list only when isBlocked holds
 * more than one entry. On the first state that carries a non-empty packagePrivilegeList, it
 * appends those package summaries to the shared list and inflates one custom tab per summary into
 * the list view. It selects the tab whose id matches selectedId. The controller's tabsLoaded flag
 * then stops any later state from adding tabs.
 */
package app.ui

import android.widget.TextView
import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1

class TabListUpdater(
    private val controller: PrivilegeTabController,
    private val mutableListOf: MutableList<SubPackageSummary>
) : Function1<PackageState?, Unit> {
    override fun invoke(state: PackageState?) {
        // A null state or a null isBlocked counts as size 0, which hides the list.
        if ((state?.isBlocked?.size ?: 0) <= 1) {
            controller.listView?.let { view -> view.setGone() }
        } else {
            controller.listView?.let { view -> view.setVisible() }
        }

        // Proceeds only while tabsLoaded is false and the privilege list is non-empty.
        if (!(state?.extraCallbackData?.templateListData?.packagePrivilegeList.isNullOrEmpty() || controller.tabsLoaded)) {
            state?.extraCallbackData?.templateListData?.packagePrivilegeList?.forEach { it.packageSummary?.let { summary -> mutableListOf.add(summary) } }
            // Iterates the whole shared list, so any summaries already in it before this call also
            // become tabs.
            mutableListOf.forEach { packageSummary ->
                val size = mutableListOf.size
                val summary = packageSummary
                val isSelectedTab = state?.selectedId == summary.id
                // Throws if listView is null here, even though the visibility step above tolerates
                // null.
                controller.listView!!.let { view ->
                    val tabView = view.context.layoutInflater2.inflate(R.layout.hm_, null)
                    tabView?.findViewById<TextView>(R.id.wbc)?.also {
                        it.text = summary.name
                    }
                    // The same styling, zero padding and 40dp height are reapplied to the tab
                    // layout once per summary.
                    view.tabTextColors = TabLayout6.createColorStateList(
                        ThemeAttributeResolver.resolveColor(R.attr.esi, view.context),
                        ThemeAttributeResolver.resolveColor(R.attr.esf, view.context)
                    )
                    view.tabPaddingStart = 0f.dpToPx().toInt()
                    view.tabPaddingEnd = 0f.dpToPx().toInt()
                    view.tabPaddingTop = 0f.dpToPx().toInt()
                    view.tabPaddingBottom = 0f.dpToPx().toInt()
                    view.layoutParams = view.layoutParams.also { layoutParams -> layoutParams.height = 40f.dpToPx().toInt() }
                    view.setTabIndicatorFullWidth(true)
                    view.tabMode = 0
                    view.tabGravity = 0
                    controller.listView!!.let { view ->
                        val createTab = view.newTab()
                        // Posts the width task to the tab's own view, so it runs later on that
                        // view's message queue rather than now.
                        HandlerHook.viewPost(createTab.tabView, FlashPlanTabWidthTask(controller, size, createTab))
                        createTab.customView = tabView
                        // Inserting at tabCount appends, keeping tabs in summary order;
                        // isSelectedTab decides whether this insert also selects the tab.
                        view.insertTab(view.tabCount, createTab, isSelectedTab)
                    }
                }
            }
            controller.tabsLoaded = true
        }
    }
}
