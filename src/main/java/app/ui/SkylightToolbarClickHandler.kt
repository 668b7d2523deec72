/*
 * Handles clicks on the skylight toolbar icon for one item in a given feed type. onIconClick opens
 * the story detail route for a story item, or reports the click and refreshes the
 * following-interest cache for a live item, then tells the callback which kind it was. Any other
 * item type throws. onLiveGuidanceClick sends a live-guidance tracking event for following items,
 * filling the parameters from the user's follow state, room and interest type.
 */
package app.ui

import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.vm.FeedSkylightToolbarIconBridgeViewModel
import com.ss.android.ugc.aweme.feed.model.authorUid

class SkylightToolbarClickHandler(val item: DiffItem,
        val model: FeedSkylightToolbarIconBridgeViewModel, val feedType: Int
) : IconActionListener {

    override fun onLiveGuidanceClick(enterFrom: String) {
        if (item is SkylightFollowingItem) {
            val enterMergeType = when (feedType) {
                0 -> "FRIENDS_FEED"
                1 -> "For You"
                2 -> "Following"
                else -> ""
            }
            // The event fires only when enterFrom equals the label for this feed type. An unknown
            // feed type maps to an empty label.
            if (enterFrom != enterMergeType) {
                return
            }
            val followingUser = item.user
            val user = followingUser.user
            // Statuses -1, 0 and 1 are refined with the follower status
            val followStatusAfter = if (user.followStatus == -1 ||
                    user.followStatus == 0 || user.followStatus == 1) {
                if (user.followerStatus == 1 &&
                        user.followStatus == 1) {
                    2
                } else if (user.followerStatus == 1) {
                    3
                } else if (user.followStatus == 1) {
                    1
                } else {
                    user.followStatus
                }
            } else {
                user.followStatus
            }
            val imprId = followingUser.logPbBean?.imprId
            val slimRoom = followingUser.slimRoom
            val setLinkKey = user.roomId
            // Feed type 0 matches the FRIENDS_FEED label above but still sends an empty
            // enter_from_merge.
            val enterFromMerge = when (feedType) {
                1 -> "homepage_hot"
                2 -> "homepage_follow"
                else -> ""
            }
            val params = ParamsBuilder()
            params.putSanitized("enter_from_merge", enterFromMerge)
            params.putSanitized("enter_method", "story_fixed_icon")
            params.putSanitized("action_type", "click")
            params.putSanitized("anchor_id", user.uid)
            // putLong takes the value first and the key second.
            params.putLong(setLinkKey, "room_id")
            params.putSanitized("request_id", imprId)
            // Statuses 0, 1 and 2 are sent as they are. Any other status becomes 0 if
            // followerStatus is 0 and 3 otherwise, so -1 with followerStatus 1 sends 3.
            params.putInt(if (user.followStatus == 0 || user.followStatus == 1
                    || user.followStatus == 2) {
                user.followStatus
            } else {
                if (user.followerStatus == 0) {
                    0
                } else {
                    3
                }
            }, "follow_status")
            params.putInt(followStatusAfter, "initial_follow_status")
            params.putInt(0, "is_from_list")
            params.putSanitized("is_miss_char", "0")
            params.putInt(0, "room_position")
            params.putInt(0, "is_from_draw_req")
            if (slimRoom != null) {
                params.putString("is_ecom", if (slimRoom.hasCommerceGoods) "1" else "0")
                if (slimRoom.roomAuthStatus != null) {
                    params.putInt(slimRoom.roomAuthStatus.commercePermission, "commerce_permission")
                }
            }
            params.putString("window_tag", when (followingUser.interestUserType) {
                1 -> "subscription"
                2 -> "live_event"
                else -> "follow"
            })
            // Only interest types 1 and 2 add window_tag_type, matching the subscription and
            // live_event tags.
            if (1 <= followingUser.interestUserType && followingUser.interestUserType < 3) {
                params.putInt(0, "window_tag_type")
            }
            params.putInt(if (followingUser.interestUserType == 1) 1 else 0, "is_subscription")
            EventTracker43.trackEventAll("livesdk_fyp_skylight_live_guidance", params.params)
        }
    }

    override fun onIconClick(view: View, enterFrom: String, callback: (iconType: String) -> Unit) {
        if (item is StorySkylightItem) {
            // Story
            val aweme = item.aweme
            val it = SmartRouter.buildRoute(view.context, "aweme://story/detail")
            it.withParam("story type", 0)
            it.withParam("video_from", "STORY_ENTRANCE_FYP_TOP_LIST")

            it.withParam("enter_from", enterFrom)
            var extra = HashMap<String, String>()
            extra.put("enter_position", "story_fixed_icon")
            it.withParam("feed_param_extra", extra)
            it.withParam("userid", aweme.authorUid)
            it.withParam("id", aweme.authorUid)
            it.withParam("story_cover_transition", true)
            it.withParam("story_enter_first_feed_method", "click_story_fixed_icon")
            it.open()
            // The callback runs after the route is opened and receives the kind of item clicked.
            callback.invoke("story")
        } else if (item is SkylightFollowingItem) {
            // Live
            SkylightLiveTextHelper.reportFollowingClick(view.context, item.user, item.followingUsers, 0, view, "story_fixed_icon", feedType)
            FollowingInterestCache.refresh()
            callback.invoke("live")
        } else {
            // Reaching here means the item is neither a story nor a following item, and the
            // callback is not invoked.
            throw IllegalArgumentException("unknown item onClick")
        }
    }
}
