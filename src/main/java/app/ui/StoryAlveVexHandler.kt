/*
 * Handles in-app push messages of the types listed in getSupportedTypes. isStoryPushValid gates a
 * push on the celebration check and rewrites its schema URL. When the validity flag is on and both
 * IDs are present, it also confirms through a user-stories request that the item is still among
 * the sender's stories. onPushAction and reportStoryShow parse the same biz JSON and send
 * story_click and story_show events, and three of the types also notify the reveal service.
 * firstFromUser supplies the first sender for the follow fields.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.model.UserStoriesResponse
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService
import kotlin.Pair
import org.json.JSONObject

class StoryAlveVexHandler : EmptyAlveVexListener(),
    AlveVexHandler4 {
    /**
     * onPushAction and reportStoryShow notify the reveal service for every type listed here except
     * 35.
     */
    override fun getSupportedTypes(): IntArray {
        return intArrayOf(35, 2486, 2496, 2479)
    }

    override fun shouldShowPush(msg: AlveVexMessage): Boolean {
        return false
    }

    override fun shouldSkipPush(msgType: Int, msg: AlveVexMessage): Boolean {
        return false
    }

    /**
     * Depends only on the global check; the message itself is not inspected.
     */
    override fun isStoryPushEnabled(msg: AlveVexMessage): Boolean {
        return CelebrationFeatureCheck.isStoryPushAllowed()
    }

    override fun isStoryPushValid(msg: AlveVexMessage): Boolean {
        if (!CelebrationFeatureCheck.isStoryPushAllowed()) return false
        val uiTemplate = msg.uiTemplate
        if (uiTemplate != null) {
            val schemaUrl = msg.uiTemplate?.globalSchemaUrl
            val url = if (schemaUrl != null) {
                schemaUrl.replace(
                    "aweme://story/inapppush",
                    "aweme://story/detail",
                    true,
                )
            } else {
                null
            }
            uiTemplate.globalSchemaUrl = url
        }
        var bizJsonObj: JSONObject
        // Null or malformed extra JSON falls back to an empty object, so both optString calls give
        // empty strings and the early branch is taken.
        try {
            bizJsonObj = JSONObject(msg.bizExtraJsonStr ?: "{}")
        } catch (exception: Exception) {
            bizJsonObj = JSONObject()
        }
        val optString = bizJsonObj.optString("itemID")
        val optString2 = bizJsonObj.optString("fromUserID")
        // Without the flag or without both IDs, no request is made and the result is the
        // celebration check again.
        if (!(StoryValidityFlag.flag.value as Boolean) || TextUtils.isEmpty(optString) || TextUtils.isEmpty(
                optString2,
            )
        ) {
            return CelebrationFeatureCheck.isStoryPushAllowed()
        } else {
            return try {
                // Asks for the stories of the single sender, passing the ID list in its string
                // form; fromUserID 42 is sent as [42].
                val awemes =
                    (
                        StoryRequestHelper.requestUserStories(
                            StoryRequestHelper.INSTANCE,
                            listOf(optString2).toString(),
                            null,
                            0,
                            null,
                            14,
                        ).result as UserStoriesResponse?
                        )?.awemes
                // Only the first returned aweme's user story is searched. A null response or
                // missing stories gives an empty list, and thus false.
                val stories =
                    awemes?.firstOrNull()?.userStory?.stories
                        ?: mutableListOf()
                // Valid only if some story's aid exactly equals itemID; itemID 7 with aids 5 and 7
                // gives true.
                var found = false
                for (story in stories) {
                    if (optString == story.aid) {
                        found = true
                        break
                    }
                }
                found
            } catch (th: Throwable) {
                // a failed lookup still lets the push through
                SkylightCommonServiceProvider.provider.skylightCommonService.reportError(
                    "fyp_card",
                    th,
                    mapOf(
                        Pair("api_path", "story/get_user_stories"),
                        Pair("checkpoint", "StoryAlveVexHandler#getInAppPushStoryValid"),
                    ),
                )
                true
            }
        }
    }

    override fun createBanner(
        controller: AlveVexController,
        msg: AlveVexMessage,
    ): CustomAlveVexBanner? {
        return null
    }

    /**
     * A null message sends nothing. group_id and author_id use opt, so a missing key passes null
     * and a numeric value keeps its JSON type, unlike the strings from optString in
     * isStoryPushValid.
     */
    override fun onPushAction(msgType: Int, msg: AlveVexMessage?) {
        if (msg == null) return
        if (msg.type == 2496 || msg.type == 2479 || msg.type == 2486) {
            pluggableSpi(IStoryRevealService::class.java)?.onAlveVexClick()
        }
        val firstFromUser = firstFromUser(msg)
        var bizJsonObj: JSONObject
        try {
            bizJsonObj = JSONObject(msg.bizExtraJsonStr ?: "{}")
        } catch (exception: Exception) {
            bizJsonObj = JSONObject()
        }
        val optString = bizJsonObj.opt("itemID")
        val optString2 = bizJsonObj.opt("fromUserID")
        val eventParams = EventParamsBuilder()
        // A non-null label fills both enter_from and enter_method; the two defaults differ only
        // when it is null.
        eventParams.putString("enter_from", msg.label ?: "inner_social_push_story_post")
        eventParams.putString("enter_method", msg.label ?: "video_cover")
        eventParams.putObject(optString, "group_id")
        eventParams.putObject(optString2, "author_id")
        // follow_status here is the raw user field, while reportStoryShow converts the user
        // through FollowStatusHelper into an int.
        eventParams.putObject(firstFromUser?.followStatus, "follow_status")
        eventParams.putObject(firstFromUser?.followStatusRelation, "follow_status_relation")
        EventTracker.trackEventAll("story_click", eventParams.params)
    }

    /**
     * Mirrors onPushAction for the show event; it differs only in the reveal-service callback, the
     * event name and how follow_status is derived.
     */
    override fun reportStoryShow(msg: AlveVexMessage?) {
        if (msg == null) return
        if (msg.type == 2496 || msg.type == 2479 || msg.type == 2486) {
            pluggableSpi(IStoryRevealService::class.java)?.onAlveVexShow()
        }
        val firstFromUser = firstFromUser(msg)
        var bizJsonObj: JSONObject
        try {
            bizJsonObj = JSONObject(msg.bizExtraJsonStr ?: "{}")
        } catch (exception: Exception) {
            bizJsonObj = JSONObject()
        }
        val optString = bizJsonObj.opt("itemID")
        val optString2 = bizJsonObj.opt("fromUserID")
        val eventParams = EventParamsBuilder()
        eventParams.putString("enter_from", msg.label ?: "inner_social_push_story_post")
        eventParams.putString("enter_method", msg.label ?: "video_cover")
        eventParams.putObject(optString, "group_id")
        eventParams.putObject(optString2, "author_id")
        eventParams.putInt(
            FollowStatusHelper.followStatusOf(firstFromUser),
            "follow_status",
        )
        eventParams.putObject(firstFromUser?.followStatusRelation, "follow_status_relation")
        EventTracker.trackEventAll("story_show", eventParams.params)
    }

    companion object {
        /**
         * Returns null when the message has no template or its sender list is null or empty;
         * otherwise it returns the element at index 0, read through ListProtector.get.
         */
        @JvmStatic
        fun firstFromUser(msg: AlveVexMessage): User? {
            val uiTemplate = msg.uiTemplate ?: return null
            val fromUsers = uiTemplate.fromUsers
            return if (fromUsers == null || fromUsers.size <= 0) null else ListProtector.get(fromUsers, 0)
        }
    }
}
