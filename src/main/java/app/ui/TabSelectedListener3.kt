/*
 * Reacts to tab events in the effect panel. A reselect schedules a delayed pager runnable. Any
 * selection with a non-empty category is reported. A fresh selection also moves the pager, clears
 * the tab's dot, notifies the current page and reloads that category in the view model, and it
 * schedules the delayed runnable if a scroll was marked pending. Selecting the favorite tab can
 * also start a login check. scrollPending is set by markScrollPending and cleared at the end of
 * every onTabSelected call.
 */
package app.ui

import Y.ARunnableS42S0101000_32
import androidx.lifecycle.viewModelScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS594S0100000_32

class TabSelectedListener3(val router: EffectPanelRouter) : OnTabSelectedListener {
    /**
     * Affects only the next onTabSelected call, which reads it and then resets it.
     */
    var scrollPending: Boolean = false

    override fun onTabReselected(tab: TabItem11?) {
        if (tab != null) {
            val panel = router
            val i = tab.index
            val pager = panel.pager
            if (pager != null) {
                // The runnable is posted on the pager 500 ms later; when there is no pager,
                // nothing is scheduled.
                HandlerHook.viewPostDelay(
                    pager,
                    ARunnableS42S0101000_32(i, panel, 11),
                    500L
                )
            }
        }
    }

    override fun onTabSelected(tab: TabItem11?, isReselected: Boolean) {
        if (tab != null) {
            val i = tab.index
            val panel = router
            val pagerAdapter = panel.pagerAdapter
            pagerAdapter?.getPageItemCount(i)
            val category = EffectCategoryUtils.categoryNameAt(panel.categories, i)
            // An empty category name skips the report.
            if (category.length > 0) {
                // Favorite categories are reported as "collection".
                val reportCategory = if (EffectTypes.isFavorite(category)) {
                    "collection"
                } else {
                    category
                }
                EffectReporter.reportTabSelected(
                    editModel = panel.editModel,
                    feedType = reportCategory,
                    from = panel.config.nowsFlag,
                    reportFlag = 0,
                    toast = panel.config.uploadSourceType
                )
            }
            if (!isReselected) {
                val pager = panel.pager
                // For a fresh selection the pager must exist, and the tab's view must be a
                // FilterBoxTabView.
                pager!!.setCurrentItem(i, true)
                (tab.view as FilterBoxTabView).setDotVisible(false)
                val currentPage = panel.currentPage
                if (currentPage != null) {
                    currentPage.onPanelShown()
                }
                if (scrollPending) {
                    val pendingIndex = tab.index
                    val pendingPager = panel.pager
                    if (pendingPager != null) {
                        HandlerHook.viewPostDelay(
                            pendingPager,
                            ARunnableS42S0101000_32(pendingIndex, panel, 11),
                            500L
                        )
                    }
                }
                val effectPanelViewModel = panel.effectPanelViewModel
                // The category is set and the cache cleared before the load coroutine starts, so
                // the new load begins from an empty cache.
                effectPanelViewModel.selectedCategory = category
                effectPanelViewModel.cachedEffects.clear()
                CoroutineLauncher.launch(
                    effectPanelViewModel.viewModelScope,
                    CoroutineDispatchers.main,
                    block = LoadCoroutine(effectPanelViewModel, category, null)
                )
            }
            // When the panel's checker says logged out but the account service says logged in, the
            // login callback is called directly with false and no prompt is shown.
            if (EffectTypes.isFavorite(category) && !panel.loginChecker.isLogin()) {
                val onLoginResult = AwS594S0100000_32(panel, 514)
                if (!ServiceLocator.getServiceProvider().accountService.isLogin()) {
                    val mActivity = panel.activityHolder.mActivity
                    val enterFrom = panel.pageInfo.enterFrom
                    AccountLoginHelper.checkLogin(
                        activityContext = mActivity,
                        reason = "video_edit_page",
                        loginMethod = enterFrom ?: "",
                        syncAccount = null,
                        callback = LoginResultAdapter(onLoginResult, 2)
                    )
                } else {
                    onLoginResult.invoke(false)
                }
            }
        }
        // Reset even when the tab is null, so a pending scroll never carries past one selection
        // event.
        scrollPending = false
    }

    override fun markScrollPending(tab: TabItem11?) {
        scrollPending = true
    }
}
