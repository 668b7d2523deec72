/*
 * Chooses how the feed skylight is shown after a host event, using list data from the list view
 * model, preload flags on the container view model and page counts from SkylightPageStore. It
 * first settles whether preloaded data is kept shown, storing that in containerModel.preloadShown.
 * It then hides the skylight, auto-opens the list with a mask, or marks it showing without opening
 * it. When the toolbar already shows and the hide branch is skipped, only preloadShown may change.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSkylightColdStartOptSetting
import com.ss.android.ugc.aweme.base.vm.FeedSkylightContainerViewModel
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel
import com.ss.android.ugc.aweme.friendstab.interfaces.IFeedSkylightHostAbility

class SkylightDisplayStrategy : EventHandler {
    override fun handleEvent(host: HostComponent) {
        val containerModel = ViewModelDelegates.lazyViewModel(
            host,
            ViewModelDelegates.keyOf(host, FeedSkylightContainerViewModel::class),
            ActivityStoreScope,
            ViewModelStoreScopes.DEFAULT,
            { javaClass.name },
            { it },
            null,
            true,
        ).value as FeedSkylightContainerViewModel
        val listModel = HostViewModelLazy(
            FeedSkylightListViewModel::class,
            { javaClass.name },
            DefaultViewModelHooks(),
            ViewModelDelegates.storeOwner(host),
            ProviderFactories.from(host as? HasDefaultViewModelProviderFactory),
            { it },
            { host },
            ViewModelScopeConfig(host, true, true),
            HostViewModelStore(host),
        ).value as FeedSkylightListViewModel

        val userListSources = listModel.listGetAll() ?: emptyList()
        val hostAbility = AbilityRegistry.getAbility(
            AbilityRegistry.getScope(host),
            IFeedSkylightHostAbility::class.java,
            null,
        )
        val needsFetchFirstPage = listModel.needsFetchFirstPage
        val fromCache = listModel.fromCache
        val hasNoAweme = containerModel.getState().hostFeedIsEmpty.value
        val displayMode = containerModel.displayMode
        val hasLiveOrUserData = { userListSources.isNotEmpty() }
        val hasAweme = if (hostAbility != null) hostAbility.hasFollowPreload() else false
        val enableFollowColdPrefetch = LiveSkylightColdStartOptSetting.enableFollowColdPrefetch()

        // Decides whether preloaded skylight data stays visible regardless of the feed data.
        val keepPreloadShown = if (LayeredCacheSetting.config().isEnabled) {
            containerModel.preloadShown = true
            LogUtils.i("SkylightDisplayUtil", "show preload data(from layered cache)")
            true
        } else if (enableFollowColdPrefetch && needsFetchFirstPage && hasAweme) {
            containerModel.preloadShown = true
            LogUtils.i("SkylightDisplayUtil", "show preload data before feed request done")
            true
        } else if (!containerModel.isToolbarShowing() || !containerModel.preloadShown) {
            containerModel.preloadShown = false
            false
        } else {
            LogUtils.i("SkylightDisplayUtil", "keep show skylight ignore feed data")
            true
        }

        val storeKey = 2
        val pendingCount = SkylightPageStore.getPendingCount(storeKey)
        val storyCount = SkylightPageStore.getTotalStoryCount(storeKey)

        val isPublishLanding = displayMode == "publish_landing"

        if (!keepPreloadShown && hasNoAweme) {
            SkylightDisplayUtil.checkAndHideSkylight(containerModel)
        } else if (!containerModel.isToolbarShowing()) {
            // With no pending items and no stories, a mode other than publish landing returns
            // early, marking showing only if a live entry exists for store key 2. Publish landing
            // still expands.
            val shouldExpandOrUnfold = if (pendingCount == 0 && storyCount == 0) {
                if (!isPublishLanding) {
                    if (LiveRoomNavigator.findLiveEntry(storeKey) != null) {
                        containerModel.updateSkylightShowing(true, false)
                    }
                    return
                }
                true
            } else if (storyCount <= 0 && !isPublishLanding) {
                false
            } else {
                true
            }

            val needsBlock = hasLiveOrUserData() && !isPublishLanding

            // This reduces to shouldExpandOrUnfold && !needsBlock. The list auto-opens only for
            // non-cached data when expanding is chosen and either the list is empty or the mode is
            // publish landing. Example: publish landing with three user sources gives needsBlock
            // false, so the list opens.
            if (!fromCache && (shouldExpandOrUnfold && !(shouldExpandOrUnfold && needsBlock))) {
                containerModel.updateSkylightVisibility(true)
                containerModel.toggleSkylightListShowStatus(
                    open = true,
                    clickSource = "auto",
                    autoShow = false,
                    withMask = true,
                )
                containerModel.updateSkylightShowing(false, true)
                return
            }
            // Every case here that does not open the list marks showing, with the second flag
            // false.
            containerModel.updateSkylightShowing(true, false)
        }
    }
}
