/*
 * Opens the long-press share panel for a feed item, first collecting feed parameters into a shared
 * state object and then copying them into the panel's argument bundle. When the current user
 * authors a supported item, the plain panel entry is used. Otherwise the profile variant is used,
 * with extra referral, author and page fields. Both branches add mode-specific long-press flags
 * and finish with the state's own fillBundle call, so the state-derived keys are written last.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt

/**
 * helper supplies the activity, host, feed parameters and long-press mode flags; eventBus is
 * passed through unchanged to whichever panel call runs.
 */
class SharePanelShowLambda(val helper: DiggState, val aweme: Aweme, val eventBus: EventBus7<VideoEvent>) {
    fun show() {
        TraceLogger.begin("SharePanelHelper@d34e.showSharePanel\$1")
        // Nothing is shown for a finishing activity, but the trace span is still closed below.
        if (!helper.activity.isFinishing) {
            val feedParam = helper.feedParam
            var aweme_aid = aweme.aid
            // Trending-card items report the search result id instead of the item id
            if ("1".equals(AwemeBizExtKt.isFromTrendingCard(aweme))) {
                aweme_aid = feedParam.searchResultId
            }
            // A fresh state is built on each call; tabName and imprId are assigned only when
            // present, so otherwise they keep the state's defaults.
            val sharedState3 = SharedStateHolder7()
            val tabName = feedParam.tabName
            if (tabName != null) {
                sharedState3.state.tabName = tabName
            }
            val imprId = feedParam.getmImprId()
            if (imprId != null) {
                sharedState3.state.imprId = imprId
            }
            sharedState3.state.searchId = feedParam.searchId
            sharedState3.state.aid = aweme_aid
            sharedState3.state.challengeId = feedParam.challengeId
            sharedState3.state.parentTagId = feedParam.parentTagId
            // Only an event type exactly equal to discovery sets this; null or any other value
            // gives false.
            sharedState3.state.isDiscovery = "discovery".equals(feedParam.eventType)
            sharedState3.state.pageType = feedParam.pageType
            // enterMethod and panelSource are fixed, so both bundles report the share panel as the
            // origin whatever the feed parameters say.
            sharedState3.state.enterMethod = "share_panel"
            sharedState3.state.isPrivate = false
            sharedState3.state.panelSource = "share_panel"
            sharedState3.state.needReport = true
            // Built with a null first argument from the feed's event type and source; the profile
            // branch also writes it directly under enter_position.
            sharedState3.state.enterPosition = FollowStatusHelper2
                .buildEnterPosition(null, feedParam.eventType, feedParam.from)
            sharedState3.state.videoCollectionId = feedParam.videoCollectionId
            sharedState3.state.videoCollectionName = feedParam.videoCollectionName
            // Fixed to false here; the panel is likewise always marked sharable and not private.
            val isLoginRequired = false
            sharedState3.state.isLoginRequired = isLoginRequired

            sharedState3.state.isSharable = true

            // True when the item is supported and the current user is its author
            val isDJOwner =
                if (AwemeFilter3.isSupported(aweme) && aweme.getAuthor() != null) {
                    val accountUserService = UserService.get()
                    StringUtils7.isSameId(
                        accountUserService.curUserId,
                        aweme.getAuthor()!!.uid
                    )
                } else false

            if (isDJOwner) {
                // Owner path: this entry takes no extra boolean argument, unlike
                // showSharePanelInProfile below, which is passed false.
                SharePanelHelper._showSharePanel(
                    helper.activity,
                    helper.host,
                    aweme,
                    eventBus,
                    Bundle().apply {
                        // Both branches report the event type as profile_long_press, regardless of
                        // feedParam.eventType.
                        val eventType = "profile_long_press"
                        ViewUtils5.putBundleValue("play_list_type", "", this)
                        ViewUtils5.putBundleValue("play_list_id_key", "", this)
                        ViewUtils5.putBundleValue("play_list_id_value", "", this)
                        ViewUtils5.putBundleValue("play_list_id", "", this)
                        ViewUtils5.putBundleValue("play_list_type", "", this)
                        ViewUtils5.putBundleValue("play_list_id_key", "", this)
                        // tab_name takes the state value, which was set only when feedParam had a
                        // tab name.
                        ViewUtils5.putBundleValue("tab_name", sharedState3.state.tabName, this)
                        ViewUtils5.putBundleValue("event_type", eventType, this)
                        ViewUtils5.putBundleValue("enter_method", sharedState3.state.enterMethod, this)
                        ViewUtils5.putBundleValue("panel_source", sharedState3.state.panelSource, this)
                        // Simple mode only marks the panel as coming from a long press; otherwise
                        // the redesign flag plus profile ownership, tab origin and sort order are
                        // passed.
                        when (helper.isSimpleMode) {
                            true -> {
                                this.putBoolean("is_from_long_press_panel", true)
                            }
                            false -> {
                                this.putBoolean("long_press_redesign", true)
                                this.putBoolean("long_press_is_my_profile", helper.isMyProfile)
                                ViewUtils5.putBundleValue("long_press_profile_tab_from", helper.tabFrom.value, this)
                                this.putInt("long_press_profile_tab_sort_type", helper.sortType)
                            }
                        }
                        // fillBundle runs after the explicit puts, so any key it also writes
                        // replaces the value set above.
                        sharedState3.state.fillBundle(this)
                    }
                )
            } else {

                // Non-owner path: adds enter position, author name, creation id, previous-page
                // info, category, video source and referral fields on top of the shared keys.
                SharePanelHelper.showSharePanelInProfile(
                    helper.activity,
                    helper.host,
                    aweme,
                    false,
                    eventBus,
                    Bundle().apply {
                        ViewUtils5.putBundleValue(
                            "enter_position",
                            sharedState3.state.enterPosition,
                            this
                        )
                        val eventType = "profile_long_press"
                        ViewUtils5.putBundleValue("play_list_type", "", this)
                        ViewUtils5.putBundleValue("play_list_id_key", "", this)
                        ViewUtils5.putBundleValue("play_list_id_value", "", this)
                        ViewUtils5.putBundleValue("play_list_id", "", this)
                        ViewUtils5.putBundleValue("play_list_type", "", this)
                        ViewUtils5.putBundleValue("play_list_id_key", "", this)
                        ViewUtils5.putBundleValue("tab_name", sharedState3.state.tabName, this)
                        ViewUtils5.putBundleValue("event_type", eventType, this)
                        ViewUtils5.putBundleValue("enter_method", sharedState3.state.enterMethod, this)
                        ViewUtils5.putBundleValue("panel_source", sharedState3.state.panelSource, this)
                        // The IM limit tip type is fixed at -1 for this panel.
                        this.putInt("share_im_limit_tip_type", -1)
                        ViewUtils5.putBundleValue(
                            "author_user_name",
                            if (aweme.getAuthor() != null) aweme.getAuthor()!!.uniqueId else "",
                            this
                        )
                        ViewUtils5.putBundleValue("creation_id", feedParam.creationId, this)
                        ViewUtils5.putBundleValue(
                            "previousPage",
                            feedParam.previousPage,
                            this
                        )
                        ViewUtils5.putBundleValue(
                            "previousPagePosition",
                            feedParam.previousPagePosition,
                            this
                        )
                        ViewUtils5.putBundleValue(
                            "category_name",
                            feedParam.categoryName,
                            this
                        )
                        ViewUtils5.putBundleValue(
                            "video_from",
                            feedParam.from,
                            this
                        )
                        ViewUtils5.putBundleValue(
                            "referral_enter_from",
                            feedParam.referralEnterFrom,
                            this
                        )
                        ViewUtils5.putBundleValue(
                            "referral_page_enter_from",
                            feedParam.referralPageEnterFrom,
                            this
                        )
                        this.putBoolean(
                            "is_referral",
                            feedParam.fromReferral
                        )
                        when (helper.isSimpleMode) {
                            true -> {
                                this.putBoolean("is_from_long_press_panel", true)
                            }
                            false -> {
                                this.putBoolean("long_press_redesign", true)
                                this.putBoolean("long_press_is_my_profile", helper.isMyProfile)
                                ViewUtils5.putBundleValue("long_press_profile_tab_from", helper.tabFrom.value, this)
                                this.putInt("long_press_profile_tab_sort_type", helper.sortType)
                            }
                        }
                        // Same ordering as the owner path: the state-derived keys are applied
                        // last.
                        sharedState3.state.fillBundle(this)
                    }
                )
            }
        }
        // Reached on every path, including the finishing-activity case.
        TraceLogger.end("SharePanelHelper@d34e.showSharePanel\$1")
    }
}
