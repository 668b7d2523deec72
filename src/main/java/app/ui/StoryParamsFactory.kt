/*
 * Builds analytics parameter objects (StoryParams) for one feed item in three variants: a general
 * one, one that adds emoji match data and a preview one. Each builder takes the item and optional
 * mob params from a FeedParamContext. For story items it fills a ParamsBuilder through
 * EventParamsHelper and PublishEventHelper, then copies chosen keys from that builder's map onto a
 * fresh StoryParams. Non-story items only get enter_position from extras and a celebration theme.
 * Every builder ends by setting isStoryToNormal and calling setStoryEntry, and no state is kept
 * between calls.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getHasFriendsTag
import java.util.HashMap
import kotlin.jvm.internal.AwS596S0100000_34

/**
 * 故事的 EventParams 构建工厂，负责构建多种场景下的故事事件参数。
 */
class StoryParamsFactory : MobParamsProvider {

    companion object {
        /**
         * 设置故事入口类型；相机辅助类支持该页面时同时把进入位置设为 feed。
         */
        @JvmStatic
        fun setStoryEntry(h: StoryParams, aweme: Aweme, qv: PageInfo4?) {
            // The delegate is read once and its camera helper is asked twice, first for the
            // support check and then for the feed key.
            val a = StoryServiceDelegate.instance
            if (a.getStoryCameraHelper().isItemSupported(qv)) {
                h.storyEntryType = a.getStoryCameraHelper().feedKey
                // Callers run this after they copy enter_position from the map, so when the page
                // is supported this "feed" value replaces whatever the map gave.
                h.enterPosition = "feed"
            } else {
                // "post" only when the item is not a TikTok story and its awemeType is not 40.
                // Example: isTikTokStory false with awemeType 40 gives "story", and isTikTokStory
                // true with any type also gives "story".
                h.storyEntryType = if (!aweme.isTikTokStory && aweme.awemeType != 40) "post" else "story"
            }
        }
    }

    /**
     * General variant. A null aweme returns a bare StoryParams with no fields set. Only this
     * variant reads the archive tab and last-seen group keys, and only it falls back to a default
     * enterPlayMethod.
     */
    override fun buildParams(nv: FeedParamContext): EventParam3 {
        val aweme = nv.aweme
        val h: StoryParams
        if (aweme == null) {
            h = StoryParams()
        } else {
            // The param is null when the context has no mob params provider. Every later use is
            // null-guarded, so a missing provider only leaves fields empty or at their fallbacks.
            val param = nv.mobParamsProvider?.getParam()
            h = StoryParams()
            if (StoryFeedHelper.isStoryItem(aweme)) {
                // The fill and add calls must all run before the map is read at the cast below,
                // because each h field is taken from a key those calls put into f.
                val f = ParamsBuilder()
                val frag = nv.feedPanelHost?.fragment
                val extra = param?.getExtra()
                EventParamsHelper.fillStoryParams(f, aweme, null, null, null, frag, extra)
                val a = StoryServiceDelegate.instance
                val c1 = UserProfileMapper.fromAweme(a.getStoryDownloader().getUserInfo(aweme.getAuthorUid()))
                // Here the enter position falls back to "" when there is no param. The emoji
                // variant passes null instead.
                var s3 = ""
                if (param != null) {
                    s3 = PublishEventHelper.getEnterPosition(param)
                }
                EventParamsHelper.fillUserParams(f, c1, s3, if (param != null) param.enterPlayMethod else null)
                PublishEventHelper.addStoryMusicMute(aweme, f)
                PublishEventHelper.addIsNote(aweme, f)
                PublishEventHelper.addHasFriendsTag(f, aweme.getHasFriendsTag())
                PublishEventHelper.addStoryArchiveTab(f, param)
                val fragment = nv.feedPanelHost?.fragment
                // These two calls supply last_seen_group_id and from_story_archive_tab_name, which
                // are read back further down. The other variants skip them, so those fields stay
                // unset there.
                PublishEventHelper.addLastSeenGroupId(fragment, param?.from, f)
                PublishEventHelper.addStoryHighlightParams(aweme, if (param != null) PublishEventHelper.getEnterPosition(param) else null, f)
                PublishEventHelper.addBaseParams(aweme, f)
                // Each h field below is read by key name, so a key the helpers did not add leaves
                // that field null.
                val map = f.params as HashMap<String, String>
                val isShareStory: String? = map["is_share_to_story"]
                h.isShareToStory = isShareStory
                val storyStartNum: String? = map["story_start_num"]
                h.storyStartNum = storyStartNum
                val storyCurrentNum: String? = map["story_current_num"]
                h.storyCurrentNum = storyCurrentNum
                val storyCollectionId: String? = map["story_collection_id"]
                h.storyCollectionId = storyCollectionId
                val itemCnt: String? = map["item_cnt"]
                // item_cnt is not assigned directly here as it is in the other variants. A
                // non-null value goes through StringGuard.ifNotEmpty with a callback built over h,
                // and a null value skips the call.
                if (itemCnt != null) {
                    StringGuard.ifNotEmpty(itemCnt, AwS596S0100000_34(h, 8))
                }
                val enterPosition: String? = map["enter_position"]
                h.enterPosition = enterPosition
                val enterPlayMethod: String? = map["enter_play_method"]
                h.enterPlayMethod = enterPlayMethod
                // The story source comes from a fixed default on EventParamsHelper, not from the
                // map.
                val defaultSource = EventParamsHelper.defaultSource
                h.storySource = defaultSource
                val storyMusicWithMute: String? = map["story_music_with_mute"]
                h.storyMusicWithMute = storyMusicWithMute
                val storyStyleVersion: String? = map["story_style_version"]
                h.storyStyleVersion = storyStyleVersion
                val isPreviewDuringPublishing: String? = map["is_preview_during_publishing"]
                h.isPreviewDuringPublishing = isPreviewDuringPublishing
                val pjx = a.getStoryCameraHelper()
                // The page info is looked up by this item's aid. The preview variant uses the
                // host's current page instead.
                val qv = nv.feedPanelHost?.getPageInfoByAid(aweme.aid)
                val ctx = nv.feedPanelHost?.context
                val cardLabel: String? = pjx.getCardLabel(qv, ctx)
                h.storyEnterMethod = cardLabel
                // This is "" when there is no param or when the param returns null, never null.
                val storyEnterFirstFeedMethod = param?.getStoryEnterFirstFeedMethod() ?: ""
                h.storyEnterFirstFeedMethod = storyEnterFirstFeedMethod
                val storyTheme: String? = map["story_theme"]
                h.storyTheme = storyTheme
                val isNote: String? = map["is_note"]
                h.isNote = isNote
                val hasFriendsTag: String? = map["has_friends_tag"]
                h.hasFriendsTag = hasFriendsTag
                // Flags computed straight from the item are the strings "1" or "0", not booleans.
                val isStreaksPost = if (aweme.isStreaksPost()) "1" else "0"
                h.isStreaksPost = isStreaksPost
                val requestId: String? = map["request_id"]
                h.requestId = requestId
                // The value is "1" when the item is an initiator or carries the sticker. Example:
                // initiator true and sticker false gives "1" here and "1" for
                // isSecretReplyInitiator below. Initiator false and sticker true gives "1" here
                // and "0" below.
                val hasSecretReplySticker = if (RelationConfigurator.isSecretReplyInitiator(aweme) || RelationConfigurator.hasSecretReplySticker(aweme)) "1" else "0"
                h.hasSecretReplySticker = hasSecretReplySticker
                val isSecretReplyInitiator = if (RelationConfigurator.isSecretReplyInitiator(aweme)) "1" else "0"
                h.isSecretReplyInitiator = isSecretReplyInitiator
                val isAvatarThought = if (AvatarThoughtBubbleUtils.isAvatarThoughtAweme(aweme)) "1" else "0"
                h.isAvatarThought = isAvatarThought
                val storyTab: String? = map["from_story_archive_tab_name"]
                h.fromStoryArchiveTabName = storyTab
                val groupId: String? = map["last_seen_group_id"]
                h.lastSeenGroupId = groupId
                val isAddStoryHighlight: String? = map["is_add_story_highlight"]
                h.isAddStoryHighlight = isAddStoryHighlight
                val storyHighlightId: String? = map["story_highlight_id"]
                h.storyHighlightId = storyHighlightId
                val isHighlightImmersiveFlow: String? = map["is_highlight_immersive_flow"]
                h.isHighlightImmersiveFlow = isHighlightImmersiveFlow
                val mentionNums: String? = map["mention_nums"]
                h.mentionNums = mentionNums
                val shareToStoryType: String? = map["share_to_story_type"]
                h.shareToStoryType = shareToStoryType
                val shareToStoryMediaType: String? = map["share_to_story_media_type"]
                h.shareToStoryMediaType = shareToStoryMediaType
                val isMention: String? = map["is_mention"]
                h.isMention = isMention
                val isOwnVideo: String? = map["is_own_video"]
                h.isOwnVideo = isOwnVideo
                // Reveal status and centralized avatar are set only when this check passes. The
                // avatar flag defaults to "0" when the param, its extras or the key is missing.
                if (StoryFeedHelper.isType46Aweme(aweme)) {
                    val storyRevealStatus = if (StoryFeedHelper.isRevealStoryUnlocked(aweme)) "unlocked" else "locked"
                    h.storyRevealStatus = storyRevealStatus
                    val isCentralizedAvatar = param?.getExtra()?.get("is_centralized_avatar") ?: "0"
                    h.isCentralizedAvatar = isCentralizedAvatar
                }
            } else {
                // Non-story path: only enter_position from the extras and the theme are set. A key
                // that is present but mapped to null still assigns null.
                val extra = param?.getExtra()
                if (extra != null && extra.containsKey("enter_position")) {
                    val enterPosition = extra["enter_position"]
                    h.enterPosition = enterPosition
                }
                val celebrationTypeName = StoryFeedHelper.getCelebrationTypeName(aweme)
                h.storyTheme = celebrationTypeName
            }
            // This runs for both story and non-story items, and so does the entry call after it.
            val isStoryToNormal = if (aweme.isStoryToNormal) "1" else "0"
            h.isStoryToNormal = isStoryToNormal
            // The page info comes from the context's adInfo. Because this call comes after the
            // copy step, its "feed" enter position wins over the map's value.
            setStoryEntry(h, aweme, nv.adInfo)
            val enterPlayMethod = h.enterPlayMethod
            // Example: an empty or null play method becomes "manul_play", while any non-empty
            // value such as one copied from the map is kept. The early return yields the same
            // object as the final return.
            if (enterPlayMethod == null || enterPlayMethod.length == 0) {
                h.enterPlayMethod = "manul_play"
                return h
            }
        }
        return h
    }

    /**
     * Emoji variant. A null aweme returns an empty StoryParams, so isStoryToNormal is not set in
     * that case. Compared with the general variant it adds emoji match data, assigns item_cnt
     * directly, skips the archive tab and last-seen group, and applies no play method fallback.
     */
    override fun buildEmojiParams(nv: FeedParamContext): EventParam3 {
        val aweme = nv.aweme ?: return StoryParams()
        val param = nv.mobParamsProvider?.getParam()
        val h = StoryParams()
        if (StoryFeedHelper.isStoryItem(aweme)) {
            val f = ParamsBuilder()
            val frag = nv.feedPanelHost?.fragment
            val extra = param?.getExtra()
            EventParamsHelper.fillStoryParams(f, aweme, null, null, null, frag, extra)
            val a = StoryServiceDelegate.instance
            val c1 = UserProfileMapper.fromAweme(a.getStoryDownloader().getUserInfo(aweme.getAuthorUid()))
            // Here the enter position falls back to null when there is no param, unlike the ""
            // fallback used by the other two variants.
            val s3 = if (param != null) PublishEventHelper.getEnterPosition(param) else null
            EventParamsHelper.fillUserParams(f, c1, s3, if (param != null) param.enterPlayMethod else null)
            PublishEventHelper.addStoryMusicMute(aweme, f)
            PublishEventHelper.addIsNote(aweme, f)
            // The emoji list is looked up by the item's aid in the param's display set. It is null
            // when the param, the set or the entry is missing, and it is still passed on.
            val list = param?.getEmojiDisplaySet()?.get(aweme.aid)
            PublishEventHelper.addEmojiMatchRate(f, aweme, list)
            PublishEventHelper.addHasFriendsTag(f, aweme.getHasFriendsTag())
            PublishEventHelper.addStoryHighlightParams(aweme, if (param != null) PublishEventHelper.getEnterPosition(param) else null, f)
            PublishEventHelper.addBaseParams(aweme, f)
            val map = f.params as HashMap<String, String>
            val isShareStory: String? = map["is_share_to_story"]
            h.isShareToStory = isShareStory
            val storyStartNum: String? = map["story_start_num"]
            h.storyStartNum = storyStartNum
            val storyCurrentNum: String? = map["story_current_num"]
            h.storyCurrentNum = storyCurrentNum
            val storyCollectionId: String? = map["story_collection_id"]
            h.storyCollectionId = storyCollectionId
            val itemCnt: String? = map["item_cnt"]
            h.itemCount = itemCnt
            val enterPosition: String? = map["enter_position"]
            h.enterPosition = enterPosition
            val enterPlayMethod: String? = map["enter_play_method"]
            h.enterPlayMethod = enterPlayMethod
            val defaultSource = EventParamsHelper.defaultSource
            h.storySource = defaultSource
            val storyStyleVersion: String? = map["story_style_version"]
            h.storyStyleVersion = storyStyleVersion
            val storyEnterFirstFeedMethod: String? = param?.getStoryEnterFirstFeedMethod() ?: ""
            h.storyEnterFirstFeedMethod = storyEnterFirstFeedMethod
            val storyTheme: String? = map["story_theme"]
            h.storyTheme = storyTheme
            val isNote: String? = map["is_note"]
            h.isNote = isNote
            // The three emoji fields are read back from the map in the same way as the other keys.
            // A key the helpers did not add leaves its field null.
            val emojiData: String? = map["emoji_data"]
            h.emojiData = emojiData
            val emojiDisplay: String? = map["emoji_display"]
            h.emojiDisplay = emojiDisplay
            val emojiMatchRate: String? = map["emoji_match_rate"]
            h.emojiMatchRate = emojiMatchRate
            val hasFriendsTag: String? = map["has_friends_tag"]
            h.hasFriendsTag = hasFriendsTag
            val isStreaksPost = if (aweme.isStreaksPost()) "1" else "0"
            h.isStreaksPost = isStreaksPost
            val requestId: String? = map["request_id"]
            h.requestId = requestId
            val hasSecretReplySticker = if (RelationConfigurator.isSecretReplyInitiator(aweme) || RelationConfigurator.hasSecretReplySticker(aweme)) "1" else "0"
            h.hasSecretReplySticker = hasSecretReplySticker
            val isSecretReplyInitiator = if (RelationConfigurator.isSecretReplyInitiator(aweme)) "1" else "0"
            h.isSecretReplyInitiator = isSecretReplyInitiator
            val isAvatarThought = if (AvatarThoughtBubbleUtils.isAvatarThoughtAweme(aweme)) "1" else "0"
            h.isAvatarThought = isAvatarThought
            val isAddStoryHighlight: String? = map["is_add_story_highlight"]
            h.isAddStoryHighlight = isAddStoryHighlight
            val storyHighlightId: String? = map["story_highlight_id"]
            h.storyHighlightId = storyHighlightId
            val isHighlightImmersiveFlow: String? = map["is_highlight_immersive_flow"]
            h.isHighlightImmersiveFlow = isHighlightImmersiveFlow
            val mentionNums: String? = map["mention_nums"]
            h.mentionNums = mentionNums
            val shareToStoryType: String? = map["share_to_story_type"]
            h.shareToStoryType = shareToStoryType
            val shareToStoryMediaType: String? = map["share_to_story_media_type"]
            h.shareToStoryMediaType = shareToStoryMediaType
            val isMention: String? = map["is_mention"]
            h.isMention = isMention
            val isOwnVideo: String? = map["is_own_video"]
            h.isOwnVideo = isOwnVideo
            if (StoryFeedHelper.isType46Aweme(aweme)) {
                val storyRevealStatus = if (StoryFeedHelper.isRevealStoryUnlocked(aweme)) "unlocked" else "locked"
                h.storyRevealStatus = storyRevealStatus
                val isCentralizedAvatar = param?.getExtra()?.get("is_centralized_avatar") ?: "0"
                h.isCentralizedAvatar = isCentralizedAvatar
            }
        } else {
            val extra = param?.getExtra()
            if (extra != null && extra.containsKey("enter_position")) {
                val enterPosition = extra["enter_position"]
                h.enterPosition = enterPosition
            }
            val celebrationTypeName = StoryFeedHelper.getCelebrationTypeName(aweme)
            h.storyTheme = celebrationTypeName
        }
        // Here isStoryToNormal is set before setStoryEntry, as in the general variant. The two
        // touch different fields, so their order does not change the result.
        val isStoryToNormal = if (aweme.isStoryToNormal) "1" else "0"
        h.isStoryToNormal = isStoryToNormal
        setStoryEntry(h, aweme, nv.adInfo)
        return h
    }

    /**
     * Preview variant. Unlike the others, a null aweme still returns params, with isStoryToNormal
     * set to "-1" and enter_position taken from the extras. That "-1" sets the missing-item case
     * apart from the "0"/"1" values used when an item is present.
     */
    override fun buildPreviewParams(nv: FeedParamContext): EventParam3 {
        val param = nv.mobParamsProvider?.getParam()
        val aweme = nv.aweme
        if (aweme == null) {
            val h = StoryParams()
            h.isStoryToNormal = "-1"
            val extra = param?.getExtra()
            if (extra != null && extra.containsKey("enter_position")) {
                val enterPosition = extra["enter_position"]
                h.enterPosition = enterPosition
            }
            return h
        }
        val h = StoryParams()
        if (StoryFeedHelper.isStoryItem(aweme)) {
            val f = ParamsBuilder()
            val frag = nv.feedPanelHost?.fragment
            val extra = param?.getExtra()
            EventParamsHelper.fillStoryParams(f, aweme, null, null, null, frag, extra)
            val a = StoryServiceDelegate.instance
            val c1 = UserProfileMapper.fromAweme(a.getStoryDownloader().getUserInfo(aweme.getAuthorUid()))
            // The enter position falls back to "". No play method is passed, so enter_play_method
            // in the map depends only on what the earlier fill step added.
            val s3 = if (param != null) PublishEventHelper.getEnterPosition(param) else ""
            EventParamsHelper.fillUserParams(f, c1, s3, null)
            PublishEventHelper.addIsNote(aweme, f)
            // Only this variant adds the GIF flag. It also skips music mute, highlight, archive
            // tab and last-seen group, so those fields stay unset.
            PublishEventHelper.addHasGif(aweme, f)
            PublishEventHelper.addHasFriendsTag(f, aweme.getHasFriendsTag())
            PublishEventHelper.addBaseParams(aweme, f)
            val map = f.params as HashMap<String, String>
            val isShareStory: String? = map["is_share_to_story"]
            h.isShareToStory = isShareStory
            val storyStartNum: String? = map["story_start_num"]
            h.storyStartNum = storyStartNum
            val storyCurrentNum: String? = map["story_current_num"]
            h.storyCurrentNum = storyCurrentNum
            val storyCollectionId: String? = map["story_collection_id"]
            h.storyCollectionId = storyCollectionId
            val itemCnt: String? = map["item_cnt"]
            h.itemCount = itemCnt
            val enterPosition: String? = map["enter_position"]
            h.enterPosition = enterPosition
            val enterPlayMethod: String? = map["enter_play_method"]
            h.enterPlayMethod = enterPlayMethod
            val storyStyleVersion: String? = map["story_style_version"]
            h.storyStyleVersion = storyStyleVersion
            val defaultSource = EventParamsHelper.defaultSource
            h.storySource = defaultSource
            val pjx = a.getStoryCameraHelper()
            // The host's current page is used here rather than a lookup by aid, so the card label
            // follows whichever page is current.
            val qv = nv.feedPanelHost?.getCurrentPageInfo()
            val ctx = nv.feedPanelHost?.context
            val cardLabel: String? = pjx.getCardLabel(qv, ctx)
            h.storyEnterMethod = cardLabel
            val storyEnterFirstFeedMethod: String? = param?.getStoryEnterFirstFeedMethod() ?: ""
            h.storyEnterFirstFeedMethod = storyEnterFirstFeedMethod
            val storyTheme: String? = map["story_theme"]
            h.storyTheme = storyTheme
            val isNote: String? = map["is_note"]
            h.isNote = isNote
            val hasFriendsTag: String? = map["has_friends_tag"]
            h.hasFriendsTag = hasFriendsTag
            val isStreaksPost = if (aweme.isStreaksPost()) "1" else "0"
            h.isStreaksPost = isStreaksPost
            val requestId: String? = map["request_id"]
            h.requestId = requestId
            val hasSecretReplySticker = if (RelationConfigurator.isSecretReplyInitiator(aweme) || RelationConfigurator.hasSecretReplySticker(aweme)) "1" else "0"
            h.hasSecretReplySticker = hasSecretReplySticker
            val isSecretReplyInitiator = if (RelationConfigurator.isSecretReplyInitiator(aweme)) "1" else "0"
            h.isSecretReplyInitiator = isSecretReplyInitiator
            val isAvatarThought = if (AvatarThoughtBubbleUtils.isAvatarThoughtAweme(aweme)) "1" else "0"
            h.isAvatarThought = isAvatarThought
            val mentionNums: String? = map["mention_nums"]
            h.mentionNums = mentionNums
            val shareToStoryType: String? = map["share_to_story_type"]
            h.shareToStoryType = shareToStoryType
            val shareToStoryMediaType: String? = map["share_to_story_media_type"]
            h.shareToStoryMediaType = shareToStoryMediaType
            val isMention: String? = map["is_mention"]
            h.isMention = isMention
            val isOwnVideo: String? = map["is_own_video"]
            h.isOwnVideo = isOwnVideo
            if (StoryFeedHelper.isType46Aweme(aweme)) {
                val storyRevealStatus = if (StoryFeedHelper.isRevealStoryUnlocked(aweme)) "unlocked" else "locked"
                h.storyRevealStatus = storyRevealStatus
                val isCentralizedAvatar = param?.getExtra()?.get("is_centralized_avatar") ?: "0"
                h.isCentralizedAvatar = isCentralizedAvatar
            }
        } else {
            val extra = param?.getExtra()
            if (extra != null && extra.containsKey("enter_position")) {
                val enterPosition = extra["enter_position"]
                h.enterPosition = enterPosition
            }
            val celebrationTypeName = StoryFeedHelper.getCelebrationTypeName(aweme)
            h.storyTheme = celebrationTypeName
        }
        // The order here is the reverse of the other variants, but setStoryEntry does not touch
        // isStoryToNormal, so the result is the same.
        setStoryEntry(h, aweme, nv.adInfo)
        val isStoryToNormal = if (aweme.isStoryToNormal) "1" else "0"
        h.isStoryToNormal = isStoryToNormal
        return h
    }
}
