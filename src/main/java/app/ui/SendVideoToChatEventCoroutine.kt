/*
 * Builds and sends the analytics for sharing a video or other item to chats. One suspend method
 * reads the share package's extras and the selected contacts and fills a ParamsBuilder, then sends
 * it as "share_video_to_chat". It then sends a smaller "share_video_to_chat_info" event that
 * reuses the same bind id and recipient list, so the two events can be joined. Later puts in the
 * method can overwrite earlier keys such as platform, aweme_type, enter_from and enter_method, so
 * the order of the steps matters.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.internalshare.impl.experiment.SendVideoToChatGroupMemberUidConfig
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.sharer.model.SharePackage

/**
 * Holds one share action. A null sharePackage leaves every extras-derived key null or at its
 * fallback, and a rankIndex of -1 leaves rank_index out.
 */
internal class SendVideoToChatEventCoroutine(
    private val sharePackage: SharePackage?,
    private val shareText: String?,
    private val contacts: List<IMContact?>,
    private val bindSeed: Long,
    private val rankIndex: Int,
    private val eventSender: EventSender,
) {
    /**
     * Fills params in one pass and sends both events at the end. Nothing is sent until every step
     * before the sendEvent calls has finished.
     */
    suspend fun sendShareVideoToChat() {
        // Paired with the CoroutineTrace.end call after the second event, which uses the same
        // label.
        CoroutineTrace.begin("InternalVideoShareAnalytics@eea3.sendShareVideoToChat\$1")
        val params = ParamsBuilder()
        val extras = sharePackage?.extras
        val enterMethod = extras?.getString("enter_method")
        params.putString("enter_method", enterMethod)
        // Starts as "long_press_chat" or "chat". The repost branch later resets it to "chat", and
        // the story_highlight branch resets it to "chat_head".
        val platform = if ("long_press" == enterMethod) {
            "long_press_chat"
        } else {
            "chat"
        }
        params.putString("platform", platform)
        params.putString("group_id", extras?.getString("item_id_string"))
        params.putString("author_id", extras?.getString("author_id"))
        val enterFrom = extras?.getString("enter_from")
        params.putString("enter_from", enterFrom)
        val hasText = shareText.isNullOrEmpty().not()
        params.putString("is_with_text", if (hasText) "1" else "0")
        val isSharePopUp = extras?.getString("is_share_pop_up")
        // This checks only that a value is present, not what it says: any non-empty string, even
        // "0", gives "1".
        params.putString("is_share_pop_up", if (isSharePopUp.isNullOrEmpty().not()) "1" else "0")
        params.putString("panel_style", extras?.getString("panel_style"))

        val messageType = if (shareText.isNullOrEmpty()) {
            MessageType.EMPTY
        } else {
            // The emoji support is loaded before the text is classified. Classification results 0,
            // 1 and 2 map to TEXT, EMOJI and TEXT_EMOJI, and any other result falls back to EMPTY.
            EmojiSupport.ensureLoaded()
            when (TextViewUtils.getMessageContentType(shareText)) {
                0 -> MessageType.TEXT
                1 -> MessageType.EMOJI
                2 -> MessageType.TEXT_EMOJI
                else -> MessageType.EMPTY
            }
        }
        params.putString("message_type", messageType.value)
        params.putString("OG_type", extras?.getString("OG_type") ?: "")
        params.putString("is_self", extras?.getString("is_self") ?: "")
        params.putString("privacy_setting", extras?.getString("privacy_setting") ?: "")
        // The fallback of 1 applies only when extras is null. When extras exists but has no
        // "is_today" key, the result is whatever extras.getInt returns. putInt takes the value
        // first and the key second.
        val rank = extras?.getInt("is_today") ?: 1
        params.putInt(rank, "is_today")

        // Per contact, toUserIdBuilder gets the uid or conversation id and conversationIdBuilder
        // gets contactData, each followed by a comma. The other builders get a comma only for
        // their own contact kind.
        val toUserIdBuilder = StringBuilder()
        val conversationIdBuilder = StringBuilder()
        val sharedUserIdBuilder = StringBuilder()
        val conversationTypeBuilder = StringBuilder()
        val groupTypeBuilder = StringBuilder()
        val shareFilterTypes = StringBuilder()
        // LinkedHashSet removes duplicate display positions and keeps first-seen order. For
        // example, positions 3, 1, 3 give rank_num "3,1".
        val rankSet = LinkedHashSet<Int>()

        val conversationReceiverUids = ArrayList<String>()
        val groupChatIds = ArrayList<String>()

        var userCount = 0
        var conversationCount = 0

        for (contact in contacts) {
            // A null contact, or any contact that is neither IMUser nor IMConversation, falls to
            // the else branch. It adds "" and still adds a comma to both shared builders. A null
            // encodedId or uid is appended as the text "null".
            val contactData: String? = when (contact) {
                is IMUser -> {
                    userCount++
                    val uid = contact.uid
                    toUserIdBuilder.append(uid)
                    val encodedId = ImSettingsHelper.getSettingString(uid)
                    sharedUserIdBuilder.append(uid).append(",")
                    // runCatching turns any failure of the lookup into null, which is recorded as
                    // an empty slot. A uid that is not numeric reaches getShareFilterType as null.
                    val filterType = runCatching {
                        ServiceRegistry.get().bizInfo().getShareFilterType(uid?.toLongOrNull())
                    }.getOrNull()
                    shareFilterTypes.append(filterType ?: "").append(",")
                    encodedId
                }

                is IMConversation -> {
                    conversationCount++
                    val conversationId = contact.conversationId
                    toUserIdBuilder.append(conversationId)
                    conversationTypeBuilder.append(conversationId).append(",")
                    groupTypeBuilder.append(ConversationInfoHelper.getInstance().getGroupInfo(conversationId))
                        .append(",")
                    // Only conversations that are not hidden go into the receiver lists. These
                    // lists stop growing once groupCountLimit conversations are recorded. Each
                    // conversation keeps at most memberCountLimit member ids, formatted like
                    // "[a,b]".
                    if (!ConversationInfoHelper.getInstance().isHidden(conversationId)) {
                        val groupIdsSize = groupChatIds.size
                        val limit = SendVideoToChatGroupMemberUidConfig.settingLazy.value
                        if (groupIdsSize < limit.groupCountLimit) {
                            if (conversationId != null) {
                                val memberIdList = contact.memberIdList.orEmpty()
                                val top = memberIdList.take(limit.memberCountLimit)
                                val formatted = top.joinToString(",", "[", "]")
                                conversationReceiverUids.add(formatted)
                                groupChatIds.add(conversationId)
                            }
                        }
                    }
                    conversationId
                }

                else -> ""
            }
            toUserIdBuilder.append(",")
            conversationIdBuilder.apply {
                append(contactData)
                append(",")
            }
            // Null contacts add no rank, even though they still added commas above.
            if (contact != null) {
                rankSet.add(contact.displayPosition)
            }
        }

        val rankNum = rankSet.joinToString(",")
        params.putString("rank_num", rankNum)

        // Each builder that holds anything ends with exactly one extra comma, and setLength
        // removes only that comma. For example, "x,," from a user followed by a null contact
        // becomes "x,". toUserIdBuilder is not cut here; it is trimmed later.
        var len = conversationIdBuilder.length
        if (len > 0) {
            conversationIdBuilder.setLength(len - 1)
        }
        len = sharedUserIdBuilder.length
        if (len > 0) {
            sharedUserIdBuilder.setLength(len - 1)
        }
        len = conversationTypeBuilder.length
        if (len > 0) {
            conversationTypeBuilder.setLength(len - 1)
        }
        len = groupTypeBuilder.length
        if (len > 0) {
            groupTypeBuilder.setLength(len - 1)
        }
        val shareFilterTypeLength = shareFilterTypes.length
        if (shareFilterTypeLength > 0) {
            shareFilterTypes.setLength(shareFilterTypeLength - 1)
        }

        params.putInt(userCount, "chat_cnt")
        params.putInt(conversationCount, "group_chat_cnt")
        params.putString("conversation_id", conversationIdBuilder.toString())
        params.putString("to_user_id_list", sharedUserIdBuilder.toString())
        params.putString("to_group_id_list", conversationTypeBuilder.toString())
        params.putString("to_group_type_list", groupTypeBuilder.toString())
        // Nested brackets result: two groups give "[[a,b],[c]]", and the matching
        // group_chat_id_list is "[g1,g2]".
        val conversationUids = conversationReceiverUids.joinToString(",", "[", "]")
        params.putString("conversation_receiver_uids", conversationUids)
        val groupIds = groupChatIds.joinToString(",", "[", "]")
        params.putString("group_chat_id_list", groupIds)
        params.putString("share_filter_type_list", shareFilterTypes.toString())
        // Set to 1 only when the extra is exactly true. A false value, a missing key or null
        // extras all give 0.
        val isHighlight = if (extras?.getBoolean("icon_highlight_status") == true) 1 else 0
        params.putInt(isHighlight, "is_highlight")
        // Computed once and reused in the info event, so both events carry the same bind_id.
        val bindId = ShareEventReporter.bindId(bindSeed, "share_video_to_chat")
        params.putString("bind_id", bindId)
        // Read here but applied only near the end, when it is 41 or 43. It then overwrites the
        // aweme_type taken from the current aweme.
        val awemeType = extras?.let { Integer.valueOf(it.getInt("aweme_type")) }
        // A match with "story" means extras is non-null, which is why extras can be used directly
        // inside this branch.
        if (extras?.getString("aweme_sub_type") == "story") {
            params.putString("story_type", "story")
            val videoFrom = extras.getString("video_from")
            val currentActivity = ActivityTracker.getCurrentActivity()
            val enterPosition = FollowStatusHelper.resolveEnterPosition(currentActivity, enterFrom, videoFrom)
            params.putString("enter_position", enterPosition)
        } else {
            params.putString("enter_position", extras?.getString("enter_position"))
            params.putString("story_type", "post")
        }
        val isShareToStory = extras?.getInt("is_share_to_story", 0) ?: 0
        params.putInt(isShareToStory, "is_share_to_story")
        params.putString("has_friends_tag", extras?.getString("has_friends_tag"))
        extras?.getString("story_collection_id")?.let { collectionId ->
            params.putString("story_collection_id", collectionId)
        }
        // The same boxed value goes under both follow keys. It is null when extras is null.
        val followStatus = extras?.let { Integer.valueOf(it.getInt("follow_status", 0)) }
        params.putObject(followStatus, "follow_status")
        params.putObject(followStatus, "author_follow_status")
        CurrentAwemeHolder.getCurrentAweme()?.let { currentAweme ->
            val authorFollowStatus = currentAweme.author?.followStatusRelation
            params.putObject(authorFollowStatus, "follow_status_relation")
            val paramsBuilder = AwemeEventFactory.getSession()
            val currentAwemeType = currentAweme.awemeType
            params.putInt(currentAwemeType, "aweme_type")
            val picCount = currentAweme.photoModeImageInfo?.imageList?.size
            params.putObject(picCount, "pic_cnt")
            // appendAwemeParams receives params and its result is handed to applyFollowStatus.
            val awemeParams = paramsBuilder.appendAwemeParams(currentAweme, params)
            FollowStatusHelper.applyFollowStatus(currentAweme, awemeParams)
        }
        val panelSource = sharePackage?.extras?.getString("panel_source")
        if (panelSource.isNullOrEmpty().not()) {
            params.putString("panel_source", panelSource)
        }
        val socialInfo = extras?.getString("social_info")
        if (TextUtils.isEmpty(socialInfo).not()) {
            params.appendAuthor(User().apply { setSocialInfo(socialInfo) })
        }
        // Prefers "aid", then "aweme_id", then "". Upvote permission falls back to 1 only when
        // extras is null.
        val awemeId = extras?.getString("aid") ?: extras?.getString("aweme_id") ?: ""
        AwemeLogger.logAwemeEvent(params, awemeId, extras?.getInt("upvote_permission", 1), null)
        // A repost always reports platform "chat", replacing "long_press_chat".
        if (sharePackage?.itemType == "repost") {
            params.putString("platform", "chat")
            extras?.getString("share_repost_type")?.let { repostType ->
                params.putString("share_repost_type", repostType)
            }
            extras?.getString("repost_type")?.let { repostType ->
                params.putString("repost_type", repostType)
            }
        }
        val currentActivity = ActivityTracker.getCurrentActivity()
        if (currentActivity != null) {
            // Inbox extras come from the current activity, so they are skipped when there is none.
            val inboxLogData = AwemeContextProvider.forActivity(currentActivity).getInboxLogExtra()
            InboxLogFiller.fill(params, "share_video", inboxLogData)
        }
        extras?.getString("now_type")?.let { nowType ->
            params.putString("now_type", nowType)
        }
        extras?.getString("now_card_type")?.let { nowCardType ->
            params.putString("now_card_type", nowCardType)
        }
        extras?.getString("is_tako_comment")?.let { value ->
            params.putString("is_tako_comment", value)
        }
        extras?.getString("is_at_tako")?.let { value ->
            params.putString("is_at_tako", value)
        }
        if (awemeType != null && (awemeType == 41 || awemeType == 43)) {
            params.putInt(awemeType, "aweme_type")
        }
        // A null enterFrom is passed on as "".
        if (ShowMarqueeService.isAutoScrollEnabled(enterFrom ?: "")) {
            params.putString("play_mode", ShowMarqueeService.getPlayMode())
        }
        if (enterFrom != "from_music") {
            // The music name is read as an int, with -1 when the key is absent. It is skipped
            // entirely when enterFrom is "from_music".
            val musicName = extras?.getInt("key_marquee_exp_music_name", -1)
            params.putObject(musicName, "music_name")
        }
        // trimEnd removes every trailing comma and leaves the builder unchanged, so both events
        // get the same text. For example, "u1,c2,,," becomes "u1,c2".
        params.putString("to_user_id", toUserIdBuilder.trimEnd(',').toString())
        // -1 means no rank index, so the key is omitted.
        if (rankIndex != -1) {
            params.putInt(rankIndex, "rank_index")
        }
        // The itemType match guarantees sharePackage is non-null inside the branch. The same holds
        // for the minis and story_highlight checks.
        if (sharePackage?.itemType == "sticker") {
            val stickerResourceId = sharePackage.extras.getString("resource_id")
            params.putString("resource_id", stickerResourceId ?: "")
            val resourceType = sharePackage.extras.getString("resource_type")
            params.putString("resource_type", resourceType ?: "")
        }
        if ("minis" == sharePackage?.itemType) {
            // For minis, the package extras overwrite the enter_from and enter_method put earlier.
            params.putString("enter_from", sharePackage.extras.getString("enter_from"))
            params.putString("enter_method", sharePackage.extras.getString("enter_method"))
            params.putString("minis_id", sharePackage.extras.getString("minis_id"))
            params.putString("minis_type", sharePackage.extras.getString("minis_type"))
            params.putString("minis_enter_from", sharePackage.extras.getString("minis_enter_from"))
            params.putString("minis_content_type", sharePackage.extras.getString("minis_content_type"))
            params.putString(
                "minis_entrance_video_id",
                sharePackage.extras.getString("minis_entrance_video_id")
            )
            params.putString("minis_click_id", sharePackage.extras.getString("minis_click_id"))
            params.putString("minis_ttoclid", sharePackage.extras.getString("minis_ttoclid"))
        }
        if (sharePackage?.itemType == "story_highlight") {
            params.putString("story_highlight_id", sharePackage.extras.getString("story_highlight_id"))
            params.putString("platform", "chat_head")
        }
        extras?.getString("position")?.let { position ->
            params.putString("position", position)
        }
        val contentType = ContentTypeMapper.map(sharePackage?.itemType)
        params.putString("content_type", contentType)
        // Applies only when the flag is on and the share started from the similar videos page.
        // Both ids are added only if the original group id is non-empty.
        if (SimilarVideoFlag.getFlag().isEnabled() && "similar_videos_page" == enterFrom) {
            val context = AwemeContextProvider.forActivity(ActivityTracker.getCurrentActivity())
            val groupId = context.getOriginalSimilarGroupId()
            if (StringParser.isNotEmpty(groupId)) {
                params.putString("original_similar_group_id", groupId)
                val requestId = AwemeIdUtils.requestId(CurrentAwemeHolder.getCurrentAweme())
                params.putString("request_id", requestId)
            }
        }
        ShareParamUtils.appendExtras(sharePackage?.extras, params)
        val ohrStatus = FeatureStatusReader.getCurOhrLastStatus()
        // The status is turned into its string form before it is stored.
        ShareParamUtils.putParam(params, "ohr_hand", ohrStatus.toString())
        ShareParamUtils.appendFromExtras(sharePackage?.extras, params)
        val exposedUserList = extras?.getStringArrayList("exposed_user_list")
            ?.toCollection(ArrayList())
        if (exposedUserList != null) {
            val uidList = contacts.mapNotNull { it?.uid }
            for (uid in uidList) {
                // Matching is by substring. Exposed entries ["12","123","9"] with a selected uid
                // "12" leave "[9]" as unclick_user_list.
                exposedUserList.removeIf { it.contains(uid) }
            }
            params.putString("unclick_user_list", exposedUserList.toString())
        }
        // Reads the same key as enterFrom, but with a default of "", and gates the friends track
        // scene report.
        val sharedFrom = sharePackage?.extras?.getString("enter_from", "")
        if ("homepage_friends" == sharedFrom) {
            val trackScene = sharePackage?.extras?.getString("friends_v3_track_scene")
            ShareEventLogger.reportFriendsTrackScene(params, trackScene, "share_video_to_chat")
        }
        sharePackage?.extras?.getString("is_ai_alive")?.let { aiAlive ->
            params.putString("is_ai_alive", aiAlive)
        }
        CommentServiceProvider.get().appendCommentParams(params, enterFrom, extras)
        // The main event goes out only after every param above is set, because later puts
        // overwrite earlier keys.
        eventSender.sendEvent("share_video_to_chat", params.getParams())

        val infoParams = ParamsBuilder()
        infoParams.putString("bind_id", bindId)
        // The info event always sends an empty conversation_id. Its link to the main event is the
        // shared bind_id and to_user_id.
        infoParams.putString("conversation_id", "")
        infoParams.putString("to_user_id", toUserIdBuilder.trimEnd(',').toString())
        PushMobParams.appendPushParamsFromAwemeMob(infoParams, CurrentAwemeHolder.getCurrentAweme())
        // The author's social info is added again because infoParams starts empty.
        if (TextUtils.isEmpty(socialInfo).not()) {
            val authorInfo = User()
            authorInfo.setSocialInfo(socialInfo)
            infoParams.appendAuthor(authorInfo)
        }
        eventSender.sendEvent("share_video_to_chat_info", infoParams.getParams())
        CoroutineTrace.end("InternalVideoShareAnalytics@eea3.sendShareVideoToChat\$1")
    }
}
