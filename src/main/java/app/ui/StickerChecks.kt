/*
 * Extension functions on StickerNewEngineModel that keep its many per-type sticker lists in step:
 * they build sticker models from record parameters, add one sticker while replacing or clearing
 * earlier ones, clear lists by type, and answer queries over all lists. A sticker type picks a
 * list through the two parallel when blocks in removeSameSticker and thirdStickerModels.
 * addSingleStickerModel and the add… helpers call one of those two before appending, so each list
 * keeps either a single sticker or unique ids. Read-side functions such as getStickerModels,
 * containsStickers and getVisibleStickerNum each walk their own fixed subset of the lists, so
 * adding a list means updating each of them.
 */
package app.ui

import android.os.Build
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.addyours.model.AddYourRecordParam
import com.ss.android.ugc.aweme.creative.model.stickers.AddYoursStickerExtras
import com.ss.android.ugc.aweme.creative.model.stickers.MentionStickerParam
import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel
import com.ss.android.ugc.aweme.profile.model.LiveEventStruct
import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesRecordParam
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.aicaption.AICaptionTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.InteractiveEmojiStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveeventstory.LiveEventStoryStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveshare.LiveShareStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesResponseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.SharedCommentStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.socialavatar.SocialAvatarStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.MemeSongTextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.timeportal.TimePortalStickerModel

/**
 * When a survey struct is present, the list is cleared before the add, so it holds exactly one new
 * SecretRepliesStickerModel; a null struct leaves the current list as it is.
 */
fun StickerNewEngineModel.setSecretRepliesStickers(other: SecretRepliesRecordParam) {
    if (other.secretRepliesStickerStruct != null) {
        secretRepliesStickerModel.clear()
        secretRepliesStickerModel.add(
            SecretRepliesStickerModel(
                BaseStickerModel(
                    type = StickerType4.SECRET_REPLIES
                ),
                isSurvey = true,
                questionText = other.secretRepliesStickerStruct?.questionText,
                tabTagShow = true
            )
        )
    }
    // This block runs on its own, independent of the first, so one call can replace either list,
    // both, or neither.
    if (other.secretRepliesResponseStickerStruct != null) {
        secretRepliesResponseStickerModel.clear()
        secretRepliesResponseStickerModel.add(
            SecretRepliesResponseStickerModel(
                BaseStickerModel(
                    type = StickerType4.SECRET_REPLIES_RESPONSE
                ),
                baseAwemeId = other.secretRepliesResponseStickerStruct?.baseAwemeId,
                questionText = other.secretRepliesResponseStickerStruct?.questionText,
                responseText = other.secretRepliesResponseStickerStruct?.responseText,
                tabTagShow = true
            )
        )
    }
}

/**
 * Sends a sticker to its list by runtime class; a class not listed here falls through the when and
 * is silently dropped. Branches calling thirdStickerModels empty the list chosen by the type
 * before appending, so when that type names this list it ends up holding only the new sticker.
 * Branches calling removeSameSticker keep other stickers and drop only those sharing the new id.
 */
fun StickerNewEngineModel.addSingleStickerModel(stickerModel: StickerModel) {
    when (stickerModel) {
        is DMGroupChatStickerModel -> {
            thirdStickerModels(stickerModel.stickerType)
            dmGroupChatStickerModel.add(stickerModel)
        }
        is TimePortalStickerModel -> {
            thirdStickerModels(stickerModel.stickerType)
            timePortalStickers.add(stickerModel)
        }
        is PollStickerModel -> {
            thirdStickerModels(stickerModel.stickerType)

            pollStickers.add(stickerModel)
        }

        is ArticleStickerModel -> {
            thirdStickerModels(stickerModel.stickerType)
            articleStickers.add(stickerModel)
        }

        is DonationStickerModel -> {
            thirdStickerModels(stickerModel.stickerType)
            donationStickers.add(stickerModel)
        }

        is AddYoursStickerModel -> {
            // Uses a fixed type here rather than stickerModel.stickerType, so the add-yours list
            // is cleared whatever type the model reports.
            thirdStickerModels(StickerType4.ADD_YOURS)
            addYoursStickerModels.add(stickerModel)
        }

        is LiveShareStickerModel -> {
            thirdStickerModels(StickerType4.LIVE_SHARE)
            liveShareStickerModels.add(stickerModel)
        }

        is LiveCountDownStickerModel -> {
            // Countdown stickers with other ids survive; only an entry with the same id is
            // replaced, and the new one goes to the end.
            removeSameSticker(stickerModel)
            liveCountDownStickerModel.add(stickerModel)
        }

        is LiveEventCountDownStickerModel -> {
            removeSameSticker(stickerModel)
            liveEventCountDownStickerModel.add(stickerModel)
        }

        is LiveEventStoryStickerModel -> {
            thirdStickerModels(StickerType4.LIVE_EVENT_STORY)
            liveEventStoryStickerModel.add(stickerModel)
        }

        is MentionStickerModel -> {
            removeSameSticker(stickerModel)
            mentionStickerModel.add(stickerModel)
        }

        is HashTagStickerModel -> {
            removeSameSticker(stickerModel)
            hashtagStickerModel.add(stickerModel)
        }

        is TextStickerModel -> {
            // A text sticker with the same id is replaced in place, otherwise appended
            var index = -1
            // Text stickers are the one case that keeps position: e.g. ids [a, b, c] plus a new b
            // gives [a, b', c] rather than [a, c, b'].
            for ((idx, sticker) in textStickerModels.withIndex()) {
                if (sticker.id == stickerModel.id) {
                    index = idx
                    break
                }
            }
            if (index >= 0) {
                // ListProtector.set writes at the index found above, which is always inside the
                // list because the search just ran over it.
                ListProtector.set(textStickerModels, index, stickerModel)
            } else {
                // No earlier match (index still -1), so the sticker is appended as a new entry.
                textStickerModels.add(stickerModel)
            }
        }

        is MemeSongTextStickerModel -> {
            thirdStickerModels(stickerModel.stickerType)
            memeSongTextStickerModels.add(stickerModel)
        }

        is LyricStickerModel -> {
            removeSameSticker(stickerModel)
            lyricStickerModels.add(stickerModel)
        }

        is AICaptionTagStickerModel -> {
            thirdStickerModels(stickerModel.stickerType)
            aiCaptionTagStickers.add(stickerModel)
        }

        is LocationStickerModel -> {
            thirdStickerModels(stickerModel.stickerType)
            locationStickerModels.add(stickerModel)
        }

        is MusicStickerModel -> {
            thirdStickerModels(stickerModel.stickerType)
            musicStickerModels.add(stickerModel)
        }

        is CommentStickerModel -> {
            thirdStickerModels(stickerModel.stickerType)
            commentStickerModels.add(stickerModel)
        }

        is InteractiveEmojiStickerModel -> {
            thirdStickerModels(stickerModel.stickerType)
            interactiveEmojiStickerModels.add(stickerModel)
        }

        is EmojiSliderStickerModel -> {
            removeSameSticker(stickerModel)
            emojiSliderStickerModels.add(stickerModel)
        }
        is LinkStickerModel -> {
            removeSameSticker(stickerModel)
            linkStickerModels.add(stickerModel)
        }

        is SharedCommentStickerModel -> {
            thirdStickerModels(stickerModel.stickerType)
            sharedCommentStickerModels.add(stickerModel)
        }

        is SecretRepliesStickerModel -> {
            removeSameSticker(stickerModel)
            secretRepliesStickerModel.add(stickerModel)
        }

        is SecretRepliesResponseStickerModel -> {
            removeSameSticker(stickerModel)
            secretRepliesResponseStickerModel.add(stickerModel)
        }

        is SocialAvatarStickerModel -> {
            // Appended without clearing or id matching, so adding the same social avatar sticker
            // twice keeps both copies.
            socialAvatarStickerModels.add(stickerModel)
        }
    }
}

/**
 * Removes from the list for model.stickerType every entry whose id equals model.id; the list is
 * chosen by the type, not by the model's class. Types missing from the when reach else and change
 * nothing.
 */
fun StickerNewEngineModel.removeSameSticker(model: StickerModel) {
    // Built once and shared by every branch, so each list is matched by id alone.
    val matcher: (StickerModel) -> Boolean = { stickerModel -> stickerModel.id == model.id }
    when (model.stickerType) {
        StickerType4.TIME_PORTAL -> timePortalStickers.removeIfCompat(matcher)
        StickerType4.POLL -> pollStickers.removeIfCompat(matcher)
        StickerType4.ARTICLE -> articleStickers.removeIfCompat(matcher)
        StickerType4.DONATION -> donationStickers.removeIfCompat(matcher)
        StickerType4.ADD_YOURS -> addYoursStickerModels.removeIfCompat(matcher)
        StickerType4.LIVE_SHARE -> linkStickerModels.removeIfCompat(matcher)
        StickerType4.TEXT -> textStickerModels.removeIfCompat(matcher)
        StickerType4.LIVE_COUNTDOWN -> liveCountDownStickerModel.removeIfCompat(matcher)
        StickerType4.LIVE_EVENT_STORY -> liveEventStoryStickerModel.removeIfCompat(matcher)
        StickerType4.LIVE_EVENT_COUNTDOWN -> liveEventCountDownStickerModel.removeIfCompat(matcher)
        StickerType4.AI_CAPTION_TAG -> aiCaptionTagStickers.removeIfCompat(matcher)
        StickerType4.COMMENT -> commentStickerModels.removeIfCompat(matcher)
        StickerType4.MEME_SONG_TEXT -> memeSongTextStickerModels.removeIfCompat(matcher)
        StickerType4.LYRIC_STICKER -> lyricStickerModels.removeIfCompat(matcher)
        StickerType4.LOCATION -> locationStickerModels.removeIfCompat(matcher)
        StickerType4.MENTION -> mentionStickerModel.removeIfCompat(matcher)
        StickerType4.HASH_TAG -> hashtagStickerModel.removeIfCompat(matcher)
        StickerType4.INTERACTIVE_EMOJI -> interactiveEmojiStickerModels.removeIfCompat(matcher)
        StickerType4.EMOJI_SLIDER -> emojiSliderStickerModels.removeIfCompat(matcher)
        StickerType4.MUSIC_STICKER -> musicStickerModels.removeIfCompat(matcher)
        StickerType4.LINK -> linkStickerModels.removeIfCompat(matcher)
        StickerType4.SHARED_COMMENT -> sharedCommentStickerModels.removeIfCompat(matcher)
        StickerType4.SECRET_REPLIES -> secretRepliesStickerModel.removeIfCompat(matcher)
        StickerType4.SECRET_REPLIES_RESPONSE -> secretRepliesResponseStickerModel.removeIfCompat(matcher)
        StickerType4.SOCIAL_AVATAR -> socialAvatarStickerModels.removeIfCompat(matcher)
        StickerType4.DM_GROUP_CHAT -> dmGroupChatStickerModel.removeIfCompat(matcher)
        else -> Unit
    }
}

/**
 * Empties the whole list tied to a type, whatever ids its entries have; addSingleStickerModel
 * calls it to keep single-sticker types at one entry, and clearAll calls it for every type.
 */
fun StickerNewEngineModel.thirdStickerModels(type: StickerType4) {
    when (type) {
        StickerType4.TIME_PORTAL -> timePortalStickers.clear()
        StickerType4.POLL -> pollStickers.clear()
        StickerType4.ARTICLE -> articleStickers.clear()
        StickerType4.DONATION -> donationStickers.clear()
        StickerType4.ADD_YOURS -> addYoursStickerModels.clear()
        StickerType4.LIVE_SHARE -> liveShareStickerModels.clear()
        StickerType4.TEXT -> textStickerModels.clear()
        StickerType4.LIVE_COUNTDOWN -> liveCountDownStickerModel.clear()
        StickerType4.LIVE_EVENT_STORY -> liveEventStoryStickerModel.clear()
        StickerType4.LIVE_EVENT_COUNTDOWN -> liveEventCountDownStickerModel.clear()
        StickerType4.AI_CAPTION_TAG -> aiCaptionTagStickers.clear()
        StickerType4.COMMENT -> commentStickerModels.clear()
        StickerType4.MEME_SONG_TEXT -> memeSongTextStickerModels.clear()
        StickerType4.LYRIC_STICKER -> lyricStickerModels.clear()
        StickerType4.LOCATION -> locationStickerModels.clear()
        StickerType4.MENTION -> mentionStickerModel.clear()
        StickerType4.HASH_TAG -> hashtagStickerModel.clear()
        StickerType4.INTERACTIVE_EMOJI -> interactiveEmojiStickerModels.clear()
        StickerType4.EMOJI_SLIDER -> emojiSliderStickerModels.clear()
        StickerType4.MUSIC_STICKER -> musicStickerModels.clear()
        StickerType4.LINK -> linkStickerModels.clear()
        StickerType4.SHARED_COMMENT -> sharedCommentStickerModels.clear()
        StickerType4.SECRET_REPLIES -> secretRepliesStickerModel.clear()
        StickerType4.SECRET_REPLIES_RESPONSE -> secretRepliesResponseStickerModel.clear()
        StickerType4.SOCIAL_AVATAR -> socialAvatarStickerModels.clear()
        StickerType4.DM_GROUP_CHAT -> dmGroupChatStickerModel.clear()
        else -> Unit
    }
}

/**
 * Calls thirdStickerModels for each StickerType4 value; values with no branch do nothing. Lists
 * that thirdStickerModels never names, such as addYoursStickerExtras, linkStoryAnchorModels,
 * interactStickerStructs and dmEoyAYMentionStickerModel, keep their contents.
 */
fun StickerNewEngineModel.clearAll() {
    for (type in StickerType4.values()) {
        thirdStickerModels(type)
    }
}

/**
 * Returns a new list joining the per-type lists in the fixed order below, so add-yours stickers
 * come first and DM group chat stickers last; changing the result does not touch the model's
 * lists.
 */
fun StickerNewEngineModel.getStickerModels(): List<StickerModel> {
    val result = ArrayList<StickerModel>()
    result.addAll(addYoursStickerModels)
    result.addAll(liveShareStickerModels)
    result.addAll(donationStickers)
    result.addAll(textStickerModels)
    result.addAll(aiCaptionTagStickers)
    result.addAll(liveCountDownStickerModel)
    result.addAll(liveEventCountDownStickerModel)
    result.addAll(pollStickers)
    result.addAll(articleStickers)
    result.addAll(timePortalStickers)
    result.addAll(locationStickerModels)
    result.addAll(interactiveEmojiStickerModels)
    result.addAll(memeSongTextStickerModels)
    result.addAll(lyricStickerModels)
    result.addAll(mentionStickerModel)
    result.addAll(hashtagStickerModel)
    result.addAll(musicStickerModels)
    result.addAll(commentStickerModels)
    result.addAll(emojiSliderStickerModels)
    result.addAll(linkStickerModels)
    result.addAll(sharedCommentStickerModels)
    result.addAll(secretRepliesStickerModel)
    result.addAll(secretRepliesResponseStickerModel)
    result.addAll(socialAvatarStickerModels)
    result.addAll(liveEventStoryStickerModel)
    result.addAll(dmGroupChatStickerModel)
    return result
}

/**
 * Only text stickers flagged isVERenderSticker take part; returns null when none do, otherwise the
 * largest zIndex plus 2000.
 */
fun StickerNewEngineModel.getMaxVERenderZIndex(): Int? {
    val list = ArrayList<TextStickerModel>()
    // Iterates a copy, so the filter walks a snapshot of textStickerModels instead of the live
    // list.
    for (sticker in ArrayList(textStickerModels)) {
        if (sticker.isVERenderSticker) {
            list.add(sticker)
        }
    }
    val iterator = list.iterator()
    if (!iterator.hasNext()) {
        return null
    }
    // Seeds max from the first element, so no sentinel value is needed: zIndex values 3 and 7 give
    // 2003, then 2007 as the result.
    var max = iterator.next().baseStickerModel.zIndex + 2000
    while (iterator.hasNext()) {
        val candidate = iterator.next().baseStickerModel.zIndex + 2000
        if (max < candidate) {
            max = candidate
        }
    }
    return max
}

/**
 * True exactly when at least one add-yours sticker is present; no other list is consulted.
 */
fun StickerNewEngineModel.containsVideoCopy(): Boolean =
    addYoursStickerModels.isNotEmpty()

/**
 * Top-level helper, not an extension: returns true once LyricStickerUtils.overlapsTextStickers
 * reports true for any sticker, with withStroke passed through unchanged. An empty list gives
 * false.
 */
fun isLyricSticker(lyricStickers: List<LyricStickerModel>, withStroke: Boolean): Boolean {
    if (lyricStickers.isEmpty()) return false
    for (sticker in lyricStickers) {
        if (LyricStickerUtils.overlapsTextStickers(sticker, withStroke)) {
            return true
        }
    }
    return false
}

fun StickerNewEngineModel.isExistLyricStickers(): Boolean =
    lyricStickerModels.isNotEmpty()

fun StickerNewEngineModel.isMusicSticker(): Boolean =
    musicStickerModels.isNotEmpty()

/**
 * True if any list in this subset is non-empty. Text, AI caption, music, meme song, lyric,
 * add-yours, live share, time portal and live event story stickers are not checked, so a model
 * holding only those gives false.
 */
fun StickerNewEngineModel.containsStickers(): Boolean =
    locationStickerModels.isNotEmpty() ||
        donationStickers.isNotEmpty() ||
        pollStickers.isNotEmpty() ||
        articleStickers.isNotEmpty() ||
        commentStickerModels.isNotEmpty() ||
        mentionStickerModel.isNotEmpty() ||
        hashtagStickerModel.isNotEmpty() ||
        liveCountDownStickerModel.isNotEmpty() ||
        liveEventCountDownStickerModel.isNotEmpty() ||
        interactiveEmojiStickerModels.isNotEmpty() ||
        emojiSliderStickerModels.isNotEmpty() ||
        linkStickerModels.isNotEmpty() ||
        sharedCommentStickerModels.isNotEmpty() ||
        secretRepliesStickerModel.isNotEmpty() ||
        secretRepliesResponseStickerModel.isNotEmpty() ||
        socialAvatarStickerModels.isNotEmpty() ||
        dmGroupChatStickerModel.isNotEmpty()

/**
 * Despite the name, this is an any-of test: one non-empty list is enough for true. It covers more
 * than containsStickers, including linkStoryAnchorModels and interactStickerStructs.
 */
fun StickerNewEngineModel.containsEveryStickerType(): Boolean =
    addYoursStickerModels.isNotEmpty() ||
        liveShareStickerModels.isNotEmpty() ||
        donationStickers.isNotEmpty() ||
        textStickerModels.isNotEmpty() ||
        aiCaptionTagStickers.isNotEmpty() ||
        pollStickers.isNotEmpty() ||
        articleStickers.isNotEmpty() ||
        locationStickerModels.isNotEmpty() ||
        musicStickerModels.isNotEmpty() ||
        mentionStickerModel.isNotEmpty() ||
        hashtagStickerModel.isNotEmpty() ||
        commentStickerModels.isNotEmpty() ||
        memeSongTextStickerModels.isNotEmpty() ||
        lyricStickerModels.isNotEmpty() ||
        liveCountDownStickerModel.isNotEmpty() ||
        liveEventCountDownStickerModel.isNotEmpty() ||
        interactiveEmojiStickerModels.isNotEmpty() ||
        emojiSliderStickerModels.isNotEmpty() ||
        linkStickerModels.isNotEmpty() ||
        linkStoryAnchorModels.isNotEmpty() ||
        timePortalStickers.isNotEmpty() ||
        sharedCommentStickerModels.isNotEmpty() ||
        secretRepliesStickerModel.isNotEmpty() ||
        secretRepliesResponseStickerModel.isNotEmpty() ||
        socialAvatarStickerModels.isNotEmpty() ||
        liveEventStoryStickerModel.isNotEmpty() ||
        dmGroupChatStickerModel.isNotEmpty() ||
        interactStickerStructs.isNotEmpty()

/**
 * Counts stickers whose baseStickerModel.isVisible() is true across the lists below; text, AI
 * caption, time portal, meme song, lyric, comment, shared comment and live event story stickers
 * are never counted.
 */
fun StickerNewEngineModel.getVisibleStickerNum(shouldCount: Boolean?): Int {
    // Only an explicit true short-circuits to 0; null and false both go on to count. For example,
    // two visible polls and one hidden mention give 2.
    if (shouldCount == true) return 0
    var count = 0
    count += addYoursStickerModels.count { it.baseStickerModel.isVisible() }
    count += liveShareStickerModels.count { it.baseStickerModel.isVisible() }
    count += donationStickers.count { it.baseStickerModel.isVisible() }
    count += liveCountDownStickerModel.count { it.baseStickerModel.isVisible() }
    count += liveEventCountDownStickerModel.count { it.baseStickerModel.isVisible() }
    count += pollStickers.count { it.baseStickerModel.isVisible() }
    count += articleStickers.count { it.baseStickerModel.isVisible() }
    count += locationStickerModels.count { it.baseStickerModel.isVisible() }
    count += interactiveEmojiStickerModels.count { it.baseStickerModel.isVisible() }
    count += mentionStickerModel.count { it.baseStickerModel.isVisible() }
    count += hashtagStickerModel.count { it.baseStickerModel.isVisible() }
    count += musicStickerModels.count { it.baseStickerModel.isVisible() }
    count += emojiSliderStickerModels.count { it.baseStickerModel.isVisible() }
    count += linkStickerModels.count { it.baseStickerModel.isVisible() }
    count += secretRepliesStickerModel.count { it.baseStickerModel.isVisible() }
    count += secretRepliesResponseStickerModel.count { it.baseStickerModel.isVisible() }
    count += socialAvatarStickerModels.count { it.baseStickerModel.isVisible() }
    count += dmGroupChatStickerModel.count { it.baseStickerModel.isVisible() }
    return count
}

/**
 * Removes every element matching function and returns whether anything was removed, e.g. [1, 2, 3]
 * with an "is odd" test leaves [2] and returns true.
 */
fun <T> MutableList<T>.removeIfCompat(function: (T) -> Boolean): Boolean {
    var removed = false
    // List.removeIf is only available from API 24
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The platform removeIf already returns whether any element matched, so its result is
        // returned unchanged.
        val matches = removeIf { element -> function(element) }
        return matches
    }
    // Fallback for older releases: iterator.remove is used because removing through the list while
    // iterating would break the iteration.
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (function(iterator.next())) {
            iterator.remove()
            removed = true
        }
    }
    return removed
}

/**
 * Replaces the add-yours sticker only when the record carries a struct; the extras entry and the
 * three model fields set at the end are overwritten on every call, even when the struct is null.
 */
fun StickerNewEngineModel.setAddYoursStickers(other: AddYourRecordParam) {
    val addYoursStruct = other.addYoursStickerStruct
    if (addYoursStruct != null) {
        addYoursStickerModels.clear()

        // The factory builds the base model; the record's enter method, operation flag and trend
        // source are copied onto it afterwards.
        val model = AddYoursStickerModelFactory.toStickerModel(addYoursStruct)
        model.addYoursEnterMethod = other.addYoursEnterMethod
        model.operationSet = other.isOperationSet
        model.sourceOfTrendsAddYoursInVideo = other.sourceOfTrendsAddYoursInVideo

        // Only a follow flow copies the struct's text and topic id into the follow-topic fields
        // and turns on the topic-change reminder.
        if (other.isFollowAY) {
            model.followTopicText = addYoursStruct.text
            model.followTopicId = addYoursStruct.topicId
            model.needRemindUserCanChangeTopic = true
        }

        addYoursStickerModels.add(model)
    }

    // Cleared first, so addYoursStickerExtras always ends with exactly one entry built from this
    // record.
    addYoursStickerExtras.clear()
    addYoursStickerExtras.add(
        AddYoursStickerExtras(
            other.autoEnterStickerEdit,
            other.enterFrom,
            other.addYoursEnterMethod,
            other.followStatus,
            other.isFollowAY,
            other.isFromQA,
            other.addYoursStickerStruct?.viewerInvited,
            other.fromGroupId?.let { CastLongProtector.parseLong(it) },
            null,
            0,
            other.fromPhotoMode,
            other.addYoursFromGroupContent
        )
    )

    // Written after the lists, so these fields describe the latest record even when no sticker was
    // built.
    isFromFollowAddYours = other.isFollowAY
    trendSource = other.trendSource
    // A null enterFrom is stored as an empty string, so this field never holds null.
    addYoursEnterFrom = other.enterFrom ?: ""
}

/**
 * Parses liveEventJson into a LiveEventStruct; any parse exception, or a null result, returns
 * early and leaves the model unchanged.
 */
fun StickerNewEngineModel.addLiveEventCountDownSticker(liveEventJson: String) {
    val model = runCatching {
        GsonProvider.lazyGson.value.fromJson(liveEventJson, LiveEventStruct::class.java)
    }.getOrNull() ?: return
    // The sticker gets the LIVE_EVENT_COUNTDOWN type, so removeSameSticker below clears the live
    // event countdown list by id.
    val baseStickerModel = BaseStickerModel(type = StickerType4.LIVE_EVENT_COUNTDOWN)
    // startTime is multiplied by 1000 (a startTime of 5 becomes 5000), and the current clock time
    // is passed as the next argument. An id that does not parse as a Long becomes 0.
    val stickerModel = LiveEventCountDownStickerModel(
        baseStickerModel,
        model.title,
        1000L * model.startTime,
        System.currentTimeMillis(),
        0L,
        false,
        "",
        "",
        "",
        1,
        false,
        false,
        true,
        model.id.toLongOrNull() ?: 0L,
        false
    )
    // Drops an existing countdown with the same id before appending, so calling this again for one
    // sticker does not stack copies.
    removeSameSticker(stickerModel)
    liveEventCountDownStickerModel.add(stickerModel)
}

/**
 * Builds a mention sticker from the param, using userName for both nickName and defaultText, then
 * stores it in the mention list and in dmEoyAYMentionStickerModel.
 */
fun StickerNewEngineModel.addDMEoyAYMentionSticker(getDMEOYAYMentionSticker: MentionStickerParam) {
    val model = MentionStickerModel(
        baseStickerModel = BaseStickerModel(type = StickerType4.MENTION),
        user = getDMEOYAYMentionSticker.user,
        userId = getDMEOYAYMentionSticker.userId,
        secUId = getDMEOYAYMentionSticker.secUid,
        nickName = getDMEOYAYMentionSticker.userName,
        avatarUrl = getDMEOYAYMentionSticker.avatarUrl,
        defaultText = getDMEOYAYMentionSticker.userName,
        useNickName = getDMEOYAYMentionSticker.useNickName,
        editable = getDMEOYAYMentionSticker.editable,
        visible = getDMEOYAYMentionSticker.visible,
        useCapsuleStyle = getDMEOYAYMentionSticker.useCapsuleStyle
    )
    // Id de-duplication applies only to mentionStickerModel; dmEoyAYMentionStickerModel is
    // appended to without any check.
    removeSameSticker(model)
    mentionStickerModel.add(model)
    // The same instance is shared by both lists, so a change made through one list is seen through
    // the other.
    dmEoyAYMentionStickerModel.add(model)
}
