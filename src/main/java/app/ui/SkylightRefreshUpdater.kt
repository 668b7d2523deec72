/*
 * On refresh, decides whether the skylight for scene 0 is hidden, auto-opened or closed, via the
 * activity-scoped container view model. Hiding wins when a story list is pending while inactive
 * and the follow tab is not shown; otherwise the pending flag is cleared and visibility is
 * restored before opening or closing.
 */
package app.ui

import com.ss.android.ugc.aweme.base.vm.FeedSkylightContainerViewModel

class SkylightRefreshUpdater : EventHandler4 {
    override fun handleEvent(host: AssemHost) {
        if (SkylightCache3.shouldSkipUpdate(0)) return

        val viewModel: FeedSkylightContainerViewModel = AssemVmLazy.lazyViewModel(
            host,
            AssemVmLazy.viewModelKey(host, FeedSkylightContainerViewModel::class),
            ActivityVmScope,
            DefaultVmFactory,
            { this@SkylightRefreshUpdater },
            { it },
            null,
            true
        ).value
            val enterMethod = viewModel.displayMode
            // isActive() and isShowFollowTab() are compared with == false, so a null return would
            // not satisfy the check.
            val cond = StoryListPendingManager.run { hasTopViewModel() && isStoryListPending() && isActive() == false } &&
                FollowTabState.isShowFollowTab() == false
            var shouldHide = false
            // The pending flag is kept when hiding, so the next refresh checks again.
            if (!cond) {
                StoryListPendingManager.setStoryListPending(false)
            } else {
                shouldHide = true
            }
            if (shouldHide) {
                SkylightLogger.info("SkylightDisplayUtil", "updateSkylightDisplayStatusOnRefresh checks hiding skylight or not, enterMethod: $enterMethod, scene: 0")
                SkylightDisplayUtil.checkAndHideSkylight(viewModel)
            } else {
                if (!viewModel.getSkylightStatus()){
                    viewModel.updateSkylightVisibility(true)
                }
                if (SkylightDisplayUtil.shouldAutoOpen(0)) {
                    // A list that is already showing is first marked not showing, so the toggle
                    // below opens it again with tryRefresh.
                    if (viewModel.isShowing()){
                        viewModel.updateSkylightShowing(false,true)
                    }
                    SkylightLogger.info("SkylightDisplayUtil", "updateSkylightDisplayStatusOnRefresh opens skylight automatically, enterMethod: $enterMethod, scene: 0")
                    viewModel.toggleSkylightListShowStatus(true, "auto", tryRefresh=true)
                } else {
                    // Closing mirrors the auto path: showing is set to true before the close
                    // toggle, which is given enterMethod rather than "auto".
                    viewModel.updateSkylightShowing(true,true)
                    SkylightLogger.info("SkylightDisplayUtil", "updateSkylightDisplayStatusOnRefresh closes skylight, enterMethod: $enterMethod, scene: 0")
                    viewModel.toggleSkylightListShowStatus(false, enterMethod)
                }
            }
        }
    }
