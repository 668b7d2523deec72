/*
 * Runs as a Runnable inside a trace section to open the share dialog for one feed item of a list
 * panel. It gathers ids along with tab, search, collection, explore-tab and gesture data from the
 * panel's feed parameters and the optional bundle. These go into a SharedStateHolder7 state, which
 * is passed to the panel's DialogController. When the item resolves to an available newer version,
 * that version is shown and the media store is told the dialog opened. The panel's casting ability
 * is released afterwards.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.DialogController
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isFromTrendingCard
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel

class ShareDialogTask(
   val panel: BaseListFragmentPanel,
   val aweme: Aweme?,
   extra: String,
   val bundle: Bundle?,
   val enterMethod: String,
   val isLongPress: Boolean,
   val shareScene: String,
   val showComment: Boolean,
   val optionalFlag: Boolean?
) : Runnable {
    override fun run() {
        TaskTracer.beginSection("BaseListFragmentPanel@112.showShareDialog\$1")
        try {
            showShareDialog()
        } catch (e: Throwable) {
            // Rethrow unless the filter marks the failure as ignorable
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TaskTracer.endSection("BaseListFragmentPanel@112.showShareDialog\$1")
    }

    fun showShareDialog() {
        val activity = panel.activity
        // Nothing happens unless the panel has a live, non-finishing Activity and the item exists.
        if (activity != null && !activity.isFinishing && (aweme != null)) {
            var awemeId = aweme.aid
            val feedParam = panel.feedParam

            // Items from a trending card are shared under the feed's search result id instead of
            // their own aid.
            val isSearchTabAweme = "1" == aweme.isFromTrendingCard
            if (isSearchTabAweme) {
                awemeId = feedParam.searchResultId
            }

            val isSearchTab = feedParam != null && "discovery" == feedParam.eventType

            var tabName = feedParam.tabName
            // The bundle's tab_name is used only when the feed's own tab name is null or empty.
            if (bundle != null && bundle.getString("tab_name") != null) {
                if (feedParam != null && TextUtils.isEmpty(tabName)) {
                    tabName = bundle.getString("tab_name")
                }
            }

            // For page type 125, an enter position from the navigation arguments wins. Otherwise,
            // or when that value is null, it is resolved from the panel's activity, event type and
            // source.
            val enterPosition = if (panel.pageType == 125) {
                val navArgModel = feedParam.navArgModel
                if (navArgModel != null) {
                    navArgModel.enterPosition ?: EventParamsHelper.resolveEnterPosition(panel.activity, panel.eventType, panel.from)
                } else {
                    EventParamsHelper.resolveEnterPosition(panel.activity, panel.eventType, panel.from)
                }
            } else {
                EventParamsHelper.resolveEnterPosition(panel.activity, panel.eventType, panel.from)
            }

            val entryKey = ComponentKeyResolver.resolveKey(panel.fragment)

            val builder = SharedStateHolder7()

            // Fields copied under a null check keep the builder's default when the source is null.
            // The other fields are assigned even when null.
            if (tabName != null) {
                builder.state.tabName = tabName
            }

            val imprId = feedParam.getmImprId()
            if (imprId != null) {
                builder.state.imprId = imprId
            }

            val searchId = feedParam.searchId
            builder.state.searchId = searchId
            builder.state.awemeId = awemeId
            builder.state.searchType = feedParam.searchType
            val challengeId = feedParam.challengeId
            builder.state.challengeId = challengeId
            builder.state.parentTagId = feedParam.parentTagId
            builder.state.isDiscovery = isSearchTab
            builder.state.pageType = feedParam.pageType


            builder.state.enterMethod = enterMethod
            builder.state.isLongPress = isLongPress
            builder.state.shareScene = shareScene
            val isAuthenticated = AwemeFilter5.isEnabled

            // A limit from the panel is attached only when AwemeFilter5 is enabled and
            // resolveLimit returns a value.
            if (isAuthenticated) {
                val adjustedAweme = panel.resolveLimit()
                if (adjustedAweme != null) {
                    builder.state.limit = adjustedAweme
                }
            }

            builder.state.showComment = showComment
            builder.state.enterPosition = enterPosition

            val videoCollectionId = feedParam.videoCollectionId

            val videoCollectionName = feedParam.videoCollectionName

            builder.state.videoCollectionId = videoCollectionId
            builder.state.videoCollectionName = videoCollectionName

            if (optionalFlag != null) {
                builder.state.optionalFlag = optionalFlag
            }

            val isInDetailFeedPlay = panel.getFeedCell() is FeedCellContract
            builder.state.hasFeedCell = isInDetailFeedPlay

            val authorCount = feedParam.aid
            if (authorCount != null) {
                builder.state.aid = authorCount
            }

            // An empty entry key leaves the builder's default in place.
            if (entryKey != "") {
                builder.state.entryKey = entryKey
            }

            val aidFromFeedParam2 = feedParam.aid
            if (aidFromFeedParam2 != null) {
                builder.state.aid = aidFromFeedParam2
            }

            val navArgModel = feedParam.navArgModel
            if (navArgModel != null) {
                val exploreTabId = navArgModel.exploreTabID
                if (exploreTabId != null) {
                    builder.state.exploreTabId = exploreTabId
                }
                val exploreTabName = navArgModel.exploreTabName
                if (exploreTabName != null) {
                    builder.state.exploreTabName = exploreTabName
                }
                val fromExplorePage = navArgModel.fromExplorePage
                if (fromExplorePage != null) {
                    builder.state.fromExplorePage = fromExplorePage
                }
            }

            val externalShareAwemeId = feedParam.externalShareAwemeId
            val externalShareUrlUserId = feedParam.externalShareUrlUserId
            val externalShareUserOid = feedParam.externalShareUserOId

            // External share user ids attach only to the item whose aid matches the externally
            // shared id, so other items in the same feed do not carry them.
            if (externalShareAwemeId != null && externalShareAwemeId == aweme.aid) {
                if (externalShareUrlUserId != null) {
                    builder.state.externalShareUrlUserId = externalShareUrlUserId
                }
                if (externalShareUserOid != null) {
                    builder.state.externalShareUserOid = externalShareUserOid
                }
            }
            if (bundle != null) {
                // Bundle.getInt returns 0 for a missing key, so absent long-press coordinates are
                // stored as 0.
                val x = bundle.getInt("longPressDownX")
                val y = bundle.getInt("longPressDownY")
                builder.state.longPressX = x
                builder.state.longPressY = y
                val shareButtonLocation = bundle.getIntArray("share_button_location")
                if (shareButtonLocation != null) {
                    builder.state.shareButtonLocation = shareButtonLocation
                }
                // The key check keeps the builder's default when the flag is absent, rather than
                // writing false.
                if (bundle.containsKey("show_ad_transparency_center")) {
                    val showAdTransparencyCenter = bundle.getBoolean("show_ad_transparency_center")
                    builder.state.showAdTransparency = showAdTransparencyCenter
                }
            }


            val request = builder.state
            val resolvedAweme = AwemeIdUtils.resolveLatest(aweme)

            // If the item does not resolve to an available newer version, the original item is
            // shown and no show event is reported.
            if (resolvedAweme == null || !AwemeStatusChecker.isAvailable(resolvedAweme)) {
                (panel.baseDialogController as DialogController).showShareDialog(panel.activity, aweme, request)
            } else {
                val shareDialogController = panel.baseDialogController as DialogController
                shareDialogController.showShareDialog(panel.activity, resolvedAweme, request)
                // This local shadows the constructor's isLongPress and is derived from enterMethod
                // instead.
                val isLongPress = enterMethod == "long_press"

                // Types 501 and 504 are reported as image, and every other type as video.
                val type = if (resolvedAweme.awemeType == 501 || resolvedAweme.awemeType == 504) {
                    "image"
                } else {
                    "video"
                }

                MediaServiceProxy.mediaStore.onShareDialogShow(type, isLongPress)
            }

            // Released after either branch, once the dialog call has been made.
            val ability = panel.castingAbility
            if (ability != null) {
                ability.release()
            }
        }
    }
}
