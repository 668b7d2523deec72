/*
 * Describes the analytics event sent when an explore card is shown. The event name is chosen from
 * the cached and accurate flags at construction, and each read of params repeats that choice
 * before building a string map with a ParamsBuilder. Besides the card's own fields, the map takes
 * session values from ExploreSession, topic fields from the explore feed service, optional
 * post-search entries and a trigger type. The name comes out the same whether params is read
 * before or after getEventName, because the flags are immutable.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.LogPbBean

data class ShowExploreCardET(
    val enterFrom: String,
    val cardPosition: String?,
    val cardIndex: Int,
    val groupId: String?,
    val authorId: String?,
    val requestId: String?,
    val logPb: LogPbBean?,
    val awemeType: Int,
    val displayedTitle: String?,
    val modifiedTitle: String?,
    val showTitleParams: HashMap<String, String>?,
    val isInspirationAdded: Int,
    val isPhotoTextAdded: Int,
    val isCachedItem: Boolean,
    val isAccurate: Boolean,
    val isFirstScreen: Int,
    val postSearchInfo: Map<String, String>?,
    val modelSource: Int,
    val topicId: Long?,
    val topicName: String?,
    val fromExplorePage: String?,
    val showCommentNumber: String?,
    val descWithoutHashtagMentionEmojiLength: Int?,
    val interestId: Long?,
    val interestName: String?,
    val insertSource: String?,
    val subInsertSource: String?,
    val specialShapedCardTriggerType: String?
) : CardEvent {

    /**
     * init replaces this name unless both isCachedItem and isAccurate are false.
     */
    private var eventName = "show_explore_card"

    /**
     * With cached and accurate both true the name becomes show_explore_card_cache_accurate.
     * Accurate alone gives show_explore_card_accurate, and cached alone gives
     * show_explore_card_cache.
     */
    init {
        if (isCachedItem) {
            eventName = "show_explore_card_cache"
            if (isAccurate) {
                eventName = "show_explore_card_cache_accurate"
            }
        } else if (isAccurate) {
            eventName = "show_explore_card_accurate"
        }
    }

    override val params: Map<String, String>
        get() {
            // This repeats the init choice. isCachedItem and isAccurate are vals, so it assigns
            // the same name that init already set.
            if (isCachedItem) {
                eventName = "show_explore_card_cache"
                if (isAccurate) {
                    eventName = "show_explore_card_cache_accurate"
                }
            } else if (isAccurate) {
                eventName = "show_explore_card_accurate"
            }

            val params = ParamsBuilder()
            params.putSanitized("enter_from", enterFrom)
            params.putSanitized("card_position", cardPosition)
            // cardIndex is a non-null Int here and goes through putInt, unlike the nullable index
            // in the disappear event.
            params.putInt(cardIndex, "card_index")
            params.putSanitized("group_id", groupId)
            params.putSanitized("author_id", authorId)
            params.putSanitized("request_id", requestId)
            params.putObject(logPb, "log_pb")
            params.putInt(awemeType, "aweme_type")
            params.putSanitized("displayed_title", displayedTitle)
            params.putSanitized("modified_title", modifiedTitle)
            params.putInt(isFirstScreen, "is_first_screen")
            params.putInt(modelSource, "model_source")
            params.putSanitized("show_comment_number", showCommentNumber)
            params.putAllHashMap(showTitleParams)
            params.putInt(isInspirationAdded, "is_inspiration_added")
            params.putInt(isPhotoTextAdded, "is_photo_text_added")
            // Session values are read when params is built, not when the event object is created.
            // A null requestId is swapped for a fallback before the first-refresh lookup.
            params.putSanitized("is_first_refresh", ExploreSession.isFirstRefresh(requestId ?: ""))
            params.putSanitized("explore_session_id", ExploreSession.sessionId())
            params.putObject(descWithoutHashtagMentionEmojiLength, "desc_without_hashtag_mention_emoji_length")
            ExploreFeedServiceDelegate.exploreFeedService.attachTopicParams(
                params,
                enterFrom,
                topicId,
                topicName,
                fromExplorePage
            )
            // Post-search entries are merged only when the map is non-null, and they come after
            // the topic fields.
            postSearchInfo?.let { params.putAllMap(it) }
            params.putObject(interestId, "interest_id")
            params.putSanitized("interest_name", interestName)
            params.putSanitized("insert_source", insertSource)
            params.putSanitized("sub_insert_source", subInsertSource)
            // This key goes through PairSetterHelper rather than straight into the builder like
            // the keys above.
            PairSetterHelper.setIfNonEmpty(params, "special_shaped_card_trigger_type", specialShapedCardTriggerType)
            return params.map
        }

    override fun getEventName(): String {
        return eventName
    }
}
