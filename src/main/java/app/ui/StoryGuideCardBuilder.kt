/*
 * Fills a story guide card's analytics event by writing fixed fields and the constructor's values
 * into a caller-supplied JSONObject, then nesting a biz_info object of four 0/1 flags. Because the
 * class implements (JSONObject) -> Unit, a caller builds it with the click, play and aweme state
 * and invokes it on the object to fill. Three of the flags read the page state from
 * StoryGuideCardRepo.getPageState and look for the story item whose first story has the same
 * author uid as the aweme. When aweme is null, story_all_invalid, story_is_invalid and
 * story_is_feed_ready are all set to 1.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import org.json.JSONObject

/**
 * Story guide card event data builder.
 *
 * This lambda fills the event parameters and the biz_info object for the story guide card.
 * It determines key state fields like story expiration, all stories being invalid,
 * story validity for the author, and feed readiness.
 *
 * @property clickType Click type indicator.
 * @property isVideoPlay Whether the video is currently playing.
 * @property aweme The current aweme item.
 * @property insertAweme The aweme being inserted in this card.
 * @property enterFrom The enter_from event parameter.
 * @property actionType The action_type event parameter.
 */
class StoryGuideCardBuilder(
    private val clickType: Int,
    private val isVideoPlay: Int,
    private val aweme: Aweme?,
    private val insertAweme: Aweme?,
    private val enterFrom: String?,
    private val actionType: String?
) : (JSONObject) -> Unit {

    override fun invoke(jsonObject: JSONObject) {
        val awemeId = aweme?.getAid() ?: ""

        // enterFrom and actionType may be null, and JSONObject.put with a null value removes the
        // key instead of storing it, so these two fields can be missing from the event.
        jsonObject.put("enter_from", enterFrom)
        jsonObject.put("card_id", "story_guide")
        jsonObject.put("aweme_id", awemeId)
        jsonObject.put("business_type", "social")
        jsonObject.put("card_type", "video")
        jsonObject.put("card_source", "other")
        jsonObject.put("action_type", actionType)
        jsonObject.put("click_type", clickType)
        jsonObject.put("is_video_play", isVideoPlay)
        jsonObject.put("is_insertion_card", 0)

        // ── 状态字段 ──────────────────────────────────────────────────────

        // story_is_expired
        val storyIsExpired = if (StoryFeedHelper.isStoryExpired(aweme)) 1 else 0

        // story_all_invalid — 检查插入卡片的故事是否全部无效, 出错时为 0
        val storyAllInvalid: Int = run {
            // story_all_invalid is 1 in three cases: no item matches the author, insertAweme has
            // no story list, or every story aid of insertAweme also appears in the matched item. A
            // missing page state, a missing storyItems list, a missing item story list or any
            // thrown exception gives 0.
            if (aweme != null) {
                try {
                    val awemeAid = aweme.getAid()
                    val pageState = StoryGuideCardRepo.getPageState(aweme, awemeAid)
                    if (pageState != null) {
                        val storyItems = pageState.storyItems
                        if (storyItems != null) {
                            // 找到作者对应的 story item
                            val currentStoryItem = storyItems.firstOrNull { storyItem ->
                                val firstStory = storyItem.aweme.getUserStory()
                                    ?.getStories()?.firstOrNull()
                                // A story item with no stories yields a null uid here, so it
                                // matches only if the aweme's author uid is also null.
                                val storyAuthorUid = firstStory?.getAuthorUid()
                                storyAuthorUid == aweme.getAuthorUid()
                            }

                            if (currentStoryItem != null) {
                                val storyAidsInPage = insertAweme?.getUserStory()?.getStories()
                                    ?.map { it.getAid() }
                                if (storyAidsInPage != null) {
                                    val storyAidsInItem = currentStoryItem.aweme.getUserStory()
                                        ?.getStories()?.map { it.getAid() }

                                    if (storyAidsInItem != null) {
                                        // The set difference ignores order and duplicates. For
                                        // example, page aids {a, b} against item aids {a, b, c}
                                        // leave an empty set and give 1, while {a, d} leaves {d}
                                        // and gives 0.
                                        val aidsOnlyInPage = storyAidsInPage.toSet() - storyAidsInItem.toSet()
                                        if (aidsOnlyInPage.isEmpty()) 1 else 0
                                    } else {
                                        0
                                    }
                                } else {
                                    1
                                }
                            } else {
                                1
                            }
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                } catch (e: Throwable) {
                    0
                }
            } else {
                1
            }
        }

        // story_is_invalid — 检查当前 aweme 对应的故事在列表中是否有效, 出错时为 0
        val storyIsInvalid: Int = run {
            // story_is_invalid is 0 when the aweme's own aid is among the matched item's stories
            // and 1 when it is not or no item matches. A null page state, storyItems, userStory or
            // story list gives 0, and so does any exception.
            if (aweme != null) {
                try {
                    val awemeAid = aweme.getAid()
                    val pageState = StoryGuideCardRepo.getPageState(aweme, awemeAid)
                    if (pageState != null) {
                        val storyItems = pageState.storyItems
                        if (storyItems != null) {
                            val matchingItem = storyItems.firstOrNull { storyItem ->
                                val firstStory = storyItem.aweme.getUserStory()
                                    ?.getStories()?.firstOrNull()
                                firstStory?.getAuthorUid() == aweme.getAuthorUid()
                            }

                            if (matchingItem != null) {
                                val userStory = matchingItem.aweme.getUserStory()
                                if (userStory != null) {
                                    val storyList = userStory.getStories()
                                    if (storyList != null) {
                                        val found = storyList.any { item ->
                                            item.getAid() == aweme.getAid()
                                        }
                                        if (found) 0 else 1
                                    } else {
                                        0
                                    }
                                } else {
                                    0
                                }
                            } else {
                                1
                            }
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                } catch (e: Throwable) {
                    0
                }
            } else {
                1
            }
        }

        // story_is_feed_ready
        val storyIsFeedReady = if (aweme != null) {
            // Unlike the two flags above, this lookup has no try/catch, so an exception from
            // getPageState or hasItems propagates out of invoke.
            val awemeAid = aweme.getAid()
            val pageState = StoryGuideCardRepo.getPageState(aweme, awemeAid)
            // The flag is 1 only when storyItems is non-null and ConversationIdUtils.hasItems
            // returns true. A null page state or a null storyItems falls through to the elvis and
            // gives 0.
            pageState?.let {
                it.storyItems?.let { items ->
                    if (ConversationIdUtils.hasItems(items)) 1 else 0
                }
            } ?: 0
        } else {
            1
        }

        // ── 组装 biz_info ──────────────────────────────────────────────────
        val bizInfoMap = hashMapOf(
            "story_is_expired" to storyIsExpired,
            "story_all_invalid" to storyAllInvalid,
            "story_is_invalid" to storyIsInvalid,
            "story_is_feed_ready" to storyIsFeedReady
        )

        // The cast selects the JSONObject(Map) constructor, so the four Int flags become numeric
        // fields of a nested object that replaces any existing biz_info entry.
        jsonObject.put("biz_info", JSONObject(bizInfoMap as Map<*, *>))
    }
}
