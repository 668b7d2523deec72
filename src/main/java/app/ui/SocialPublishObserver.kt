/*
 * Reacts to a publish result by choosing where the user lands and then recording the outcome. The
 * event payload is a pair of a flag and a PublishModel. The labelled run block tries destinations
 * in order: publish flow, educate screens, explore, friends, then the Following path on the home
 * tab. Each return@landing leaves only that block, after which onPublishResult always runs and a
 * streak update may follow. The Following path disables tab scrolling, configures the current main
 * fragment and queues a landing task, then enables the scroll switch.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.bytedance.hox.Hox
import com.bytedance.tiktok.homepage.mainpagefragment.assem.SocialPublishLandingAssem
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.api.interaction.BaseScrollSwitchStateManager
import com.ss.android.ugc.aweme.main.TabChangeManager
import com.ss.android.ugc.aweme.service.INearbyFeedService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import kotlin.Pair

class SocialPublishObserver<rawEventSource>(val landingAssem: SocialPublishLandingAssem) : Observer<ChangeEvent<rawEventSource>> {

    override fun onChanged(event: ChangeEvent<rawEventSource>?) {
        // The event must be non-null and carry a Pair, or this line throws.
        val pair = event!!.payload as Pair<*, *>
        val model = pair.second as PublishModel?
        val editModel = model?.editModel as? VideoPublishEditModel
        run landing@{
            // With a true flag and an edit model, the publish flow opens and nothing else in the
            // block runs. A true flag with no edit model skips the educate check and continues
            // below.
            if (pair.first == true) {
                if (editModel != null) {
                    landingAssem.openPublishFlow(model, null, null)
                    return@landing
                }
            } else if (editModel != null && PublishEditHelper.isEducatePhase(editModel) && !PublishEditHelper.isDraft(editModel)) {
                when {
                    editModel.mShootWay == "educate_phase_iii" -> {
                        landingAssem.openEducatePhaseIII()
                        return@landing
                    }
                    editModel.mShootWay == "educate_phase_iii_feedback" -> {
                        landingAssem.openEducateFeedback()
                        return@landing
                    }
                }
            }
            // The service is fetched on every pass through here but used only when an edit model
            // exists.
            val nearbyService = ServiceManager.get().getService(INearbyFeedService::class.java)
            if (editModel != null) {
                nearbyService.preloadNearby()
                // Creation mode 2 published from explore selects the home or following tab
                // depending on the checker. It also reports the landing with the shoot entry
                // source and ends the block.
                if (editModel.creationMode == 2 && ExploreFeedServiceDelegate.isPublishFromExplore(model)) {
                    if (EnableChecker.check()) {
                        landingAssem.setHomeTabSelected(false)
                    } else {
                        landingAssem.setFollowingTabSelected(false)
                    }
                    ExploreFeedServiceDelegate.reportPublishLanding(editModel.creativeFlowData?.shootExtraData?.shootEnterFrom)
                    EnterFromHelper.trackEnterFrom(landingAssem.getHostActivity(), "homepage_explore")
                    EnterFromHelper.reportEnter()
                    return@landing
                }
            }
            // This is reached with a true flag only when there was no edit model, since a true
            // flag with one has already returned above.
            if (pair.first == true && ExperimentHelper.isEnabled()) {
                landingAssem.openExploreTab()
                return@landing
            }
            // Logged-in users go to the friends feed or the friends tab and skip the Following
            // path entirely.
            val authService = ActivityLifecycleRegistry
            if (authService.isLoggedIn()) {
                if (authService.isFriendsFeedEnabled()) {
                    EnterFromHelper.trackEnterFrom(landingAssem.getHostActivity(), "FRIENDS_FEED")
                    landingAssem.openFriendsFeed()
                } else {
                    EnterFromHelper.trackEnterFrom(landingAssem.getHostActivity(), "FRIENDS_TAB")
                    landingAssem.openFriendsTab()
                }
                EnterFromHelper.reportEnter()
                return@landing
            }
            // Following branch
            EnterFromHelper.trackEnterFrom(landingAssem.getHostActivity(), "Following")
            // Without a host activity the tab switch is skipped, but the rest of the Following
            // path still runs.
            val activity = landingAssem.getHostActivity()
            if (activity != null) {
                val bundle = Bundle()
                putStringToBundle("fromStart", "MainPage", bundle)
                putStringToBundle("enter_from", "publish", bundle)
                putStringToBundle("enter_method", "publish", bundle)
                val routerService = Hox.Companion.from(activity)
                routerService.switchTab(bundle, "HOME", false)
            }
            val accountService = ServiceManager.get().getService(IAccountService::class.java)
            val followerCount = accountService.userService().curUser.followerCount
            // The landing tab opens only when the landing experiment is on and the follower count
            // meets the threshold.
            val shouldOpenTab = LandingPageExperiment.isLandingEnabled() && FollowerThresholdChecker.meetsThreshold(followerCount)
            landingAssem.getMainPageAbility()?.setTabScrollEnabled(false)
            try {
                val tabManager = landingAssem.tabChangeManager.value as TabChangeManager
                val mainFragment = tabManager.currentFragment()
                if (mainFragment != null) {
                    MainFragmentAbilities.getPublishAbility(mainFragment)?.let {
                        // The two calls use opposite codes. When shouldOpenTab is true,
                        // updateLandingTab gets 0 and applyTabType gets 1; when it is false, they
                        // get 1 and 0.
                        it.updateLandingTab(if (shouldOpenTab) 0 else 1)
                    }
                    if (mainFragment is FeedFragmentHost) {
                        mainFragment.applyTabType(if (shouldOpenTab) 1 else 0)
                        // A feed that is refreshing or has a pending feed gets a refresh event and
                        // a post-publish refresh before the landing task is queued.
                        if (mainFragment.isRefreshing() || mainFragment.hasPendingFeed()) {
                            EventDispatcher.post(FeedRefreshEvent())
                            landingAssem.refreshFeedAfterPublish()
                        }
                        // The landing task is queued on the upload executor with the tab choice,
                        // the fragment's feed tag and the assem.
                        NetUtils.executeOrdered(
                            PublishLandingTask(shouldOpenTab, mainFragment.feedTag, landingAssem),
                            NetWorkService.getUploadExecutor(),
                            null
                        )
                    }
                }
            } catch (ex: ClassCastException) {
                // A failed cast is reported, and the method carries on to enable the scroll switch
                // and report the entry.
                CrashReporter.report(ex)
            }
            val scrollManager = landingAssem.scrollSwitchManager.value as BaseScrollSwitchStateManager?
            scrollManager?.setSwitchEnabled(true)
            EnterFromHelper.reportEnter()
        }
        // This runs after every branch, with the raw pair values cast again.
        landingAssem.onPublishResult(pair.first as Boolean?, pair.second as PublishModel?, null, null)

        // A positive streak flag, a true publish flag and a video edit model with creative data
        // together trigger a streak update with the streak level and conversation id.
        val isFromStreaks = (StreakExperiment.flag.value as Number).toInt()
        val isGolden = pair.first as? Boolean
        val publishModel = pair.second as PublishModel?
        if (isFromStreaks > 0 && isGolden == true && publishModel != null) {
            val editModel = publishModel.editModel
            if (editModel is VideoPublishEditModel) {
                editModel.creativeModel?.let { creative ->
                    val conversationId = creative.streaksData.conversationId
                    getStreakService().updateStreak(creative.streaksData.streaksLevel, conversationId)
                }
            }
        }
    }
}
