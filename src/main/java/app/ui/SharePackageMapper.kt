/*
 * Converts between chat message contents and share packages, in both directions.
 * createSharePackage checks the runtime type of a message's content, picks an item-type string and
 * writes the keys that content needs into the package's extras. createContent reads a share
 * package by its item type and rebuilds a content object from the same kind of extras keys.
 * prepareContent decides whether to keep, adjust or rebuild a content before it is sent. The key
 * names and item-type strings form the contract between the two directions: a key renamed on one
 * side only is read back as a missing Bundle value, null, 0 or false, so the field is quietly
 * lost.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.BrandInvitationContent
import com.ss.android.ugc.aweme.im.message.content.CommentContent
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.message.content.GroupInfo
import com.ss.android.ugc.aweme.im.message.content.GroupInviteCardContent
import com.ss.android.ugc.aweme.im.message.content.SayHelloContent
import com.ss.android.ugc.aweme.im.message.content.ShareAwemeContent
import com.ss.android.ugc.aweme.im.message.content.ShareChallengeContent
import com.ss.android.ugc.aweme.im.message.content.ShareCompilationContent
import com.ss.android.ugc.aweme.im.message.content.ShareEffectContent
import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent
import com.ss.android.ugc.aweme.im.message.content.ShareLiveEventContent
import com.ss.android.ugc.aweme.im.message.content.ShareMusicContent
import com.ss.android.ugc.aweme.im.message.content.ShareProductContent
import com.ss.android.ugc.aweme.im.message.content.ShareQnAContent
import com.ss.android.ugc.aweme.im.message.content.ShareSearchContent
import com.ss.android.ugc.aweme.im.message.content.ShareStoryContent
import com.ss.android.ugc.aweme.im.message.content.ShareSubOnlyVideoContent
import com.ss.android.ugc.aweme.im.message.content.ShareSubscribeInviteContent
import com.ss.android.ugc.aweme.im.message.content.ShareUserContent
import com.ss.android.ugc.aweme.im.message.content.ShareWebContent
import com.ss.android.ugc.aweme.im.message.content.SystemCardContent
import com.ss.android.ugc.aweme.im.message.content.SystemContent
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.saas.host.api.share.ISharePackageWrapper
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import com.ss.android.ugc.tiktok.lite.R

/**
 * Has no fields. Each result depends only on the arguments and on the global services and user
 * lookups it calls, such as IMServiceProvider, SettingsManager and getCurrentUser.
 */
class SharePackageMapper : ShareContentFactory {
    /**
     * Branches are tested from top to bottom and the first matching type wins. Unforwardable types
     * and any type not listed return null, so callers must treat null as "cannot be shared".
     */
    override fun createSharePackage(
        message: ChatMessage4,
        baseContent: BaseContent,
        bundle: Bundle
    ): SharePackage? {
        return when {
            // Brand invitations produce no package, like the system-card, system and greeting
            // branches below.
            baseContent is BrandInvitationContent -> {
                return null
            }

            baseContent is SystemCardContent -> {
                // 系统消息卡片不支持分享
                return null
            }

            baseContent is SystemContent -> {
                // 系统消息不支持分享
                return null
            }

            baseContent is SayHelloContent -> {
                // 打招呼消息不支持转发
                return null
            }

            baseContent is CommentContent -> {
                // 评论消息由ISharePackageWrapper生成分享包
                return ISharePackageWrapper.instance?.createPackage(baseContent)
            }

            baseContent is GroupInviteCardContent -> {
                // Item type "group" is the key createContent uses to rebuild a
                // GroupInviteCardContent from these extras.
                newSharePackage(bundle, "group").apply {
                    this.extras.apply {
                        putStringValue("invite_id", baseContent.inviteId, this)
                        // expired_at is written only when present. On the way back,
                        // createContent's getLong default of 0 then stands for "no expiry value".
                        baseContent.expiredAt?.let { expired ->
                            putLong("expired_at", expired)
                        }
                        putValue("group", baseContent.group)
                        // Fallback chain, for example nickname null and uniqueId "abc" gives
                        // "abc"; both null gives "". A missing current user also ends at "".
                        putStringValue(
                            "inviter_name",
                            getCurrentUser()?.nickname ?: getCurrentUser()?.uniqueId ?: "",
                            this
                        )
                    }
                }
            }

            baseContent is GifContent -> {
                val awemeType = baseContent.type
                // The nudge check runs before the plain GIF case, so a nudge message is never
                // packaged as "gif". Neither "nudge" nor "gif" has a branch in createContent.
                when {
                    // Nudge消息
                    IMServiceProvider.getIMService(false).imNudgeAndStreakService.isNudgeMessage(
                        message
                    ) -> {
                        newSharePackage(bundle, "nudge").apply {
                            extras.apply {
                                putValue("video_cover", baseContent.url)
                                putInt("aweme_type", awemeType)
                                // The predicates are tried in the order listed and the first true
                                // one picks the source. A message that matches none of them gets
                                // "".
                                val nudgeSrc =
                                    IMServiceProvider.getIMService(false).imNudgeAndStreakService.run {
                                        when {
                                            isNudgeSent(message) -> getNudgeSrc(false)
                                            isStreakReceived(message) -> getNudgeSrc(true)
                                            isStreakSent(message) -> getStreakSrc(false)
                                            isStreakMissed(message) -> getStreakSrc(true)
                                            else -> ""
                                        }
                                    }
                                putStringValue("a:src", nudgeSrc, this)
                                // is_receive is true exactly when the current user did not send
                                // the message.
                                putBoolean("is_receive", !MessageHelper2.isSelfSent(message))
                            }
                        }
                    }

                    else -> {
                        newSharePackage(bundle, "gif").apply {
                            extras.apply {
                                putValue("video_cover", baseContent.url)
                                putInt("aweme_type", awemeType)
                                putStringValue("sticker_id", baseContent.stickerId ?: "", this)
                            }
                        }

                    }
                }

            }

            // This branch is tested before ShareAwemeContent, so a content that matches both is
            // packaged as "story_video". createContent has no "story_video" branch and rebuilds
            // stories only from the aweme item types when is_story is true.
            baseContent is ShareStoryContent -> {
                newSharePackage(bundle, "story_video").apply {
                    extras.apply {
                        putInt("aweme_type", baseContent.awemeType)
                        putStringValue("item_id_string", baseContent.itemId, this)
                        putStringValue("author_id", baseContent.user, this)
                        putStringValue("author_name", baseContent.contentName, this)
                        putValue("video_cover", baseContent.coverUrl)
                        putValue("thumb_for_share", baseContent.contentThumb)
                        putStringValue("desc", title, this)
                        // A null expiry is written as 0, which matches the default that
                        // createContent reads back.
                        putLong("expired_at", baseContent.expireAt?.toLong() ?: 0L)
                        // The fixed source type travels with the package. createContent reads it
                        // back and passes it to ShareStoryContent.getAweType to derive the content
                        // type.
                        putInt("source_type", 3)
                        putInt("aweme_height", baseContent.height.toInt())
                        putInt("aweme_width", baseContent.width.toInt())
                        putInt("aweme_type", baseContent.type)
                        putBoolean("is_story", baseContent.isStory)
                    }
                }

            }

            // Only these keys are added on top of the incoming bundle. Fields that createContent
            // reads for "aweme", such as uid_for_share or aweme_width, must already be in that
            // bundle to survive.
            baseContent is ShareAwemeContent -> {
                newSharePackage(bundle, "aweme").apply {
                    extras.apply {
                        putInt("aweme_type", baseContent.awemeType)
                        putStringValue("item_id_string", baseContent.itemId, this)
                        putStringValue("author_id", baseContent.user, this)
                        putValue("video_cover", baseContent.coverUrl)
                        putStringValue("diamond_game_id", baseContent.diamondGameId, this)
                        putBoolean("is_hot_spot_video", baseContent.isHotSpotVideo)
                    }
                }

            }

            // Challenge and compilation packages add no keys of their own. Everything
            // createContent reads for them has to come from the bundle passed in.
            baseContent is ShareChallengeContent -> {
                newSharePackage(bundle, "challenge")

            }

            baseContent is ShareCompilationContent -> {
                newSharePackage(bundle, "mix_videos")

            }

            baseContent is ShareEffectContent -> {
                newSharePackage(bundle, "sticker").apply {
                    extras.apply {
                        putValue("video_cover", baseContent.cover)
                    }
                }
            }

            // The item type falls back to "live" when the content's own type is null or empty, so
            // createContent's "live"/"multi_live" branch can match it. The room id goes into
            // identifier, which createContent reads back as roomId, and a null room id becomes "".
            baseContent is ShareLiveContent -> {
                val ls =  SendMessageTemplateParcelable().apply {
                    val liveItemType = baseContent.itemType
                    itemType = if (liveItemType.isNullOrEmpty()) "live" else liveItemType
                    identifier = baseContent.roomId ?: ""
                }
                // The template here is built without the bundle argument, unlike newSharePackage.
                SharePackage(ls).apply {
                    extras.apply {
                        putStringValue("live_id", baseContent.roomOwnerId, this)
                        putValue("video_cover", baseContent.roomCover)
                        putStringValue("author_name", baseContent.roomOwnerName, this)
                        putValue("thumb_for_share", baseContent.roomOwnerAvatar)
                        putStringValue("share_live_intent", baseContent.shareLiveIntent, this)
                        putStringValue("share_live_trace_id", baseContent.shareLiveTraceId, this)
                        // room_title is written only for a non-empty description. createContent
                        // checks containsKey before reading it.
                        if (!TextUtils.isEmpty(baseContent.roomDesc)) {
                            putStringValue("room_title", baseContent.roomDesc, this)
                        }
                    }
                }
            }

            baseContent is ShareLiveEventContent -> {
                newSharePackage(bundle, "live_event").apply {
                    extras.apply {
                        putStringValue("live_event_title", title, this)
                    }
                }
            }

            baseContent is ShareMusicContent -> {
                newSharePackage(bundle, "music").apply {
                    extras.apply {
                        putValue("video_cover", baseContent.coverThumb)
                    }
                }

            }

            // Fixed item type "product", also built without the bundle argument. The keys below
            // are the ones createContent's product branch reads back.
            baseContent is ShareProductContent -> {
                val ls =  SendMessageTemplateParcelable().apply {
                    itemType = "product"
                }
                SharePackage(ls).apply {
                    extras.apply {
                        putStringValue("product_id", baseContent.productId, this)
                        putStringValue("product_title", baseContent.title, this)
                        putStringValue("product_price", baseContent.price, this)
                        putStringValue("product_sales", baseContent.sales, this)
                        putStringValue("product_query_params", baseContent.queryParams, this)
                        putValue("product_picture", baseContent.picture)
                        putStringValue("seller_name", baseContent.sellerName, this)
                        putValue("seller_avatar", baseContent.sellerAvatar)
                    }
                }
            }

            baseContent is ShareQnAContent -> {
                newSharePackage(bundle, "qna").apply {
                    extras.apply {
                        // Only the first cover is kept; a null list passes null.
                        putValue("video_cover", baseContent.awemeCoverList?.first())
                    }
                }
            }

            baseContent is ShareSearchContent -> {
                newSharePackage(bundle, "search").apply {
                    extras.apply {
                        // A null image is stored as "", unlike the web and subscribe branches,
                        // which pass the image through as it is.
                        putValue("thumb_url", baseContent.image ?: "")
                    }
                }
            }

            baseContent is ShareSubscribeInviteContent -> {
                newSharePackage(bundle, "subscribe_invite").apply {
                    extras.apply {
                        putValue("thumb_url", baseContent.image)
                    }
                }
            }

            baseContent is ShareUserContent -> {
                newSharePackage(bundle, "user").apply {
                    extras.apply {
                        putValue("video_cover", baseContent.avatar)
                    }
                }

            }

            baseContent is ShareWebContent -> {
                newSharePackage(bundle, "web").apply {
                    extras.apply {
                        putValue("thumb_url", baseContent.image)
                    }
                }
            }

            baseContent is TextContent -> {
                // Item type "text" has no branch in createContent. Text content reaches sending
                // through prepareContent's TextContent branch instead.
                newSharePackage(bundle, "text").apply {
                    extras.apply {
                        putStringValue("share_text", baseContent.text, this)
                    }
                }
            }

            else -> {
                // Content types not listed above cannot be shared.
                null
            }
        }
    }


    /**
     * Dispatches on bsp.itemType; an unknown type returns null. Bundle getters return null, 0 or
     * false for absent keys, so a missing key leaves that field empty instead of failing.
     */
    override fun createContent(bsp: BaseSharePackage): BaseContent? {
        return when (bsp.itemType) {
            "search" -> {
                ShareSearchContent().apply {
                    title = bsp.title
                    desc = bsp.description
                    image = bsp.extras.getString("thumb_url")
                    schema = bsp.extras.getString("schema")
                    // url_for_im_share wins when non-empty, otherwise bsp.url. For example, "" or
                    // absent gives bsp.url, and "x" gives "x".
                    url = bsp.extras.getString("url_for_im_share").run {
                        if (TextUtils.isEmpty(this)) {
                            bsp.url
                        } else {
                            this
                        }
                    }
                }
            }

            "web" -> {
                ShareWebContent().apply {
                    title = bsp.title
                    desc = bsp.description
                    image = bsp.extras.getString("thumb_url")
                    url = bsp.extras.getString("url_for_im_share").run {
                        if (TextUtils.isEmpty(this)) {
                            bsp.url
                        } else {
                            this
                        }
                    }
                    // The push text reuses the title.
                    pushDetail = bsp.title
                }
            }

            "subscribe_invite" -> {
                ShareSubscribeInviteContent().apply {
                    title = bsp.title
                    desc = bsp.description
                    image = bsp.extras.getString("thumb_url")
                    url = bsp.extras.getString("url_for_im_share").run {
                        if (TextUtils.isEmpty(this)) {
                            bsp.url
                        } else {
                            this
                        }
                    }
                    pushDetail = bsp.title
                }
            }

            "sticker" -> {
                ShareEffectContent().apply {
                    // user_count is read with getLong here, while the music, challenge and qna
                    // branches read their own user_count with getInt.
                    stickerId = bsp.extras.getString("sticker_id")
                    title = bsp.extras.getString("sticker_name")
                    userCount = bsp.extras.getLong("user_count")

                    // The as? cast yields null when the stored value is missing or is not a
                    // UrlModel.
                    cover = bsp.extras.getSerializable("video_cover") as? UrlModel
                    (bsp.extras.getString("aweme_cover_list")).let {
                        // The cover list is parsed only from a non-empty string, and the as? cast
                        // leaves null when the parse result is not a MutableList.
                        if (!it.isNullOrEmpty()) {
                            awemeCoverList =
                                JsonParseUtils.parseObject(
                                    MutableList::class.java,
                                    it
                                ) as? MutableList<UrlModel>
                        }
                    }
                }
            }

            "product" -> {
                // Only non-null strings overwrite the content's own defaults, while picture and
                // sellerAvatar are assigned even when they are null.
                ShareProductContent().apply {
                    val productTitle = bsp.extras.getString("product_title")
                    val productQueryParams = bsp.extras.getString("product_query_params")
                    val productPrice = bsp.extras.getString("product_price")
                    val productSales = bsp.extras.getString("product_sales")
                    val productPicture = bsp.extras.getSerializable("product_picture") as? UrlModel
                    val productSellerName = bsp.extras.getString("seller_name")
                    val productSellerAvatar = bsp.extras.getSerializable("seller_avatar") as? UrlModel
                    val id = bsp.extras.getString("product_id")
                    if (id != null) {
                        productId = id
                    }
                    if (productTitle != null) {
                        title = productTitle
                    }
                    if (productQueryParams != null) {
                        queryParams = productQueryParams
                    }
                    if (productPrice != null) {
                        price = productPrice
                    }
                    if (productSales != null) {
                        sales = productSales
                    }
                    picture = productPicture
                    if (productSellerName != null) {
                        sellerName = productSellerName
                    }
                    sellerAvatar = productSellerAvatar
                }
            }

            "qna" -> {
                // Q&A sharing is gated by a setting. A false value, or any Throwable while reading
                // it, returns null from createContent, so no content is built.
                try {
                    if (!SettingsManager.instance.getBoolean(
                            31744,
                            "share_qna_enable_message",
                            true,
                            false
                        )
                    ) {
                        return null
                    }
                } catch (ignored: Throwable) {
                    return null
                }
                ShareQnAContent().apply {
                    var list: List<UrlModel>? = null
                    val name = bsp.extras.getString("qna_name")
                    val vl = bsp.extras.getString("aweme_cover_list")
                    // A null or blank string leaves list null, which becomes an empty list when
                    // awemeCoverList is assigned below.
                    if (!vl.isNullOrBlank()) {
                        list = JsonParseUtils.parseList(
                            UrlModel::class.java,
                            vl
                        )
                    }
                    // A missing qna_id reads as 0.
                    questionId = bsp.extras.getLong("qna_id")
                    questionName = name
                    userCount = bsp.extras.getInt("user_count")
                    awemeCoverList = list ?: emptyList()
                    pushDetail = name
                }
            }

            "music" -> {
                ShareMusicContent().apply {
                    userCount = bsp.extras.getInt("user_count")
                    val cover = bsp.extras.getSerializable("video_cover") as? UrlModel
                    val thumb = bsp.extras.getSerializable("cover_thumb") as? UrlModel
                    val awemeGoverList = bsp.extras.getString("aweme_cover_list")
                    musicId = bsp.extras.getString("music_id")
                    musicName = bsp.extras.getString("music_name")
                    pushDetail = musicName
                    // video_cover is preferred over cover_thumb, and if neither is a UrlModel
                    // coverThumb keeps its initial value. createSharePackage stores the music
                    // thumbnail under video_cover, so a round trip takes the first branch.
                    if (cover != null) {
                        coverThumb = cover
                    } else if (thumb != null) {
                        coverThumb = thumb
                    }
                    if (!TextUtils.isEmpty(awemeGoverList)) {
                        awemeCoverList =
                            JsonParseUtils.parseList(
                                UrlModel::class.java,
                                awemeGoverList
                            )
                    }

                }
            }

            "group" -> {
                GroupInviteCardContent().apply {
                    // Fixed type value for every rebuilt group invite card.
                    type = 103301
                    inviteId = bsp.extras.getString("invite_id")
                    expiredAt = bsp.extras.getLong("expired_at", 0)
                    group = bsp.extras.getSerializable("group") as? GroupInfo
                    // groupType is null when the group extra is missing or is not a GroupInfo.
                    groupType = group?.groupType
                    inviterName = bsp.extras.getString("inviter_name")
                    // Three values come from extras, with "" for absent keys. The two enter fields
                    // are fixed for every invite sent this way.
                    eventExtra = mapOf(
                        "a:et_group_type" to (bsp.extras.getString("group_type_et") ?: ""),
                        "a:et_chat_type" to (bsp.extras.getString("chat_type_et") ?: ""),
                        "invite_event" to (bsp.extras.getString("invite_event") ?: ""),
                        "invite_enter_from" to "invite_link_page",
                        "invite_enter_method" to "send_in_tiktok"
                    )
                }
            }

            "user" -> {
                ShareUserContent().apply {
                    uid = bsp.extras.getString("uid")
                    secUid = bsp.extras.getString("sec_user_id")
                    name = bsp.extras.getString("name")
                    desc = bsp.extras.getString("desc")

                    val avatarUrl = bsp.extras.getSerializable("video_cover")
                    // The avatar is set only when the stored value is a UrlModel; otherwise it
                    // stays as constructed.
                    if (avatarUrl is UrlModel) {
                        avatar = avatarUrl
                    }
                    pushDetail = bsp.extras.getString("name")
                    val awemeCoverList = bsp.extras.getString("aweme_cover_list")
                    if (!TextUtils.isEmpty(awemeCoverList)) {
                        this.awemeCoverList =
                            JsonParseUtils.parseList(UrlModel::class.java, awemeCoverList)
                    }
                }

            }

            "challenge" -> {
                ShareChallengeContent().apply {
                    val challengeId = bsp.extras.getString("challenge_id")
                    val title = bsp.extras.getString("challenge_name")
                    // Absent keys read as false and 0 here.
                    val commerce = bsp.extras.getBoolean("is_commerce")
                    val userCount = bsp.extras.getInt("user_count")
                    val awemeGoverList = bsp.extras.getString("cover_thumb")
                    this.challengeId = challengeId
                    this.title = title
                    this.commerce = commerce
                    this.userCount = userCount
                    // The push text is "#" followed by the title, for example "dance" gives
                    // "#dance".
                    pushDetail =
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('#')
                            .append(this.title))
                    // The cover_thumb key holds a JSON list. It is parsed into coverUrl only when
                    // non-empty; otherwise coverUrl stays unset.
                    if (!TextUtils.isEmpty(awemeGoverList)) {
                        coverUrl =
                            JsonParseUtils.parseList(
                                UrlModel::class.java,
                                awemeGoverList,
                            )
                    }
                }
            }

            "mix_videos" -> {
                ShareCompilationContent().apply {
                    compilationId = bsp.extras.getString("compilation_id")
                    authorId = bsp.extras.getString("user_id")
                    authorSecUId = bsp.extras.getString("sec_user_id")
                    authorName = bsp.extras.getString("name")
                    title = bsp.extras.getString("compilation_name")
                    // Same cover-list handling as the sticker branch: parsed only from a non-empty
                    // string, with as? leaving null on a non-list result.
                    bsp.extras.getString("aweme_cover_list").run {
                        if (!isNullOrEmpty()) {
                            awemeCoverList =
                                JsonParseUtils.parseObject(
                                    MutableList::class.java,
                                    this
                                ) as? MutableList<UrlModel>
                        }
                    }
                }
            }

            "live", "multi_live" -> {
                // The thirteen constructor arguments all start as null, and the fields are filled
                // in afterwards.
                ShareLiveContent(
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null
                ).apply {
                    roomId = bsp.identifier
                    roomOwnerId = bsp.extras.getString("live_id")
                    roomSecOwnerId = bsp.extras.getString("sec_user_id")
                    roomOwnerName = bsp.extras.getString("author_name")
                    shareLiveIntent = bsp.extras.getString("share_live_intent")
                    shareLiveTraceId = bsp.extras.getString("share_live_trace_id")
                    // The type checks run in order, so a later match overrides an earlier one. For
                    // example, a card type set here becomes 2 below when the current user owns the
                    // room and sent a play-together invite.
                    if (ShareLiveHelper.needsLiveCardType(this)) {
                        type = 2101
                    }
                    // 当前用户作为主播发出的一起玩邀请
                    if (shareLiveIntent == "play_together_invite") {
                        // A non-numeric or absent owner id gives null, and then the type stays as
                        // it is.
                        val ownerId = roomOwnerId?.toLongOrNull()
                        if (ownerId != null && getCurrentUserId() == ownerId) {
                            type = 2
                        }
                    }
                    itemType = bsp.itemType
                    val thumb = bsp.extras.getSerializable("thumb_for_share")
                    if (thumb is UrlModel) {
                        roomOwnerAvatar = thumb
                    }
                    pushDetail = bsp.extras.getString("author_name")
                    // room_title is read only when the key exists, so an absent key does not clear
                    // a description.
                    if (bsp.extras.containsKey("room_title")) {
                        roomDesc = bsp.extras.getString("room_title")
                    }
                    // This check runs after room_title and overrides it. Nothing in this class
                    // writes room_id, so unless the incoming extras carry a non-zero room_id,
                    // roomDesc becomes the fixed resource string even when room_title was set.
                    if (bsp.extras.getLong("room_id", 0L) == 0L) {
                        roomDesc = ResourceHelper.getString(R.string.s_u)
                    }
                    val cover = bsp.extras.getSerializable("video_cover")
                    // Cover preference: video_cover first, then the thumbnail read above,
                    // otherwise null.
                    roomCover = if (cover is UrlModel) {
                        cover
                    } else if (thumb is UrlModel) {
                        thumb
                    } else {
                        null
                    }
                }
            }

            "story_highlight", "aweme", "aweme_photo" -> {

                // Three-way choice: sub-only video first, then story, then ordinary aweme. Both
                // flags default to false, so a bundle without them yields ShareAwemeContent.
                bsp.extras.getBoolean("is_sub_only_video", false).run {
                    if (this) {
                        ShareSubOnlyVideoContent().apply {
                            user = bsp.extras.getString("uid_for_share")
                            secUid = bsp.extras.getString("sec_user_id")
                            itemId = bsp.extras.getString("item_id_string")
                            coverUrl = bsp.extras.getSerializable("video_cover") as? UrlModel
                            contentThumb =
                                bsp.extras.getSerializable("thumb_for_share") as? UrlModel
                            contentName = bsp.extras.getString("author_name")
                            authorUsername = bsp.extras.getString("author_username")
                            adFake = bsp.extras.getBoolean("is_ad_fake")
                            width = bsp.extras.getInt("aweme_width")
                            height = bsp.extras.getInt("aweme_height")
                            isHotSpotVideo = bsp.extras.getBoolean("is_hot_spot_video")
                            // The hot-spot time is the moment of conversion, not a value read from
                            // extras.
                            hotSpotCreateTime = System.currentTimeMillis()
                            // "aweme_photo" gets its own fixed pair of values; "aweme" and
                            // "story_highlight" share the other pair.
                            if (bsp.itemType == "aweme_photo") {
                                awemeType = 150
                                type = 810
                            } else {
                                awemeType = 0
                                type = 800
                            }

                            title = bsp.extras.getString("desc")
                            diamondGameId = bsp.extras.getString("diamond_game_id")
                            // An absent key_message_source reads as 0.
                            needSkipStrange = bsp.extras.getInt("key_message_source", 0)
                        }
                    } else {
                        bsp.extras.getBoolean("is_story", false).run {
                            if (this) {
                                ShareStoryContent().apply {
                                    user = bsp.extras.getString("uid_for_share")
                                    secUid = bsp.extras.getString("sec_user_id")
                                    itemId = bsp.extras.getString("item_id_string")
                                    coverUrl = bsp.extras.getSerializable("video_cover") as? UrlModel
                                    contentThumb =
                                        bsp.extras.getSerializable("thumb_for_share") as? UrlModel
                                    contentName = bsp.extras.getString("author_name")
                                    width = bsp.extras.getInt("aweme_width")
                                    height = bsp.extras.getInt("aweme_height")
                                    title = bsp.extras.getString("desc")
                                    // An absent expiry reads as 0, the same value
                                    // createSharePackage writes for a story with no expiry.
                                    expireAt = bsp.extras.getLong("expired_at", 0L)
                                    sourceType = bsp.extras.getInt("source_type", 0)
                                    awemeType = bsp.extras.getInt("aweme_type")
                                    // Derived from sourceType, so it must be assigned after
                                    // sourceType.
                                    type = ShareStoryContent.getAweType(sourceType)
                                    isStory = bsp.extras.getBoolean("is_story")
                                }
                            } else {
                                ShareAwemeContent().apply {
                                    user = bsp.extras.getString("uid_for_share")
                                    secUid = bsp.extras.getString("sec_user_id")
                                    itemId = bsp.extras.getString("item_id_string")
                                    coverUrl = bsp.extras.getSerializable("video_cover") as? UrlModel
                                    contentThumb =
                                        bsp.extras.getSerializable("thumb_for_share") as? UrlModel
                                    contentName = bsp.extras.getString("author_name")
                                    authorUsername = bsp.extras.getString("author_username")
                                    adFake = bsp.extras.getBoolean("is_ad_fake")
                                    width = bsp.extras.getInt("aweme_width")
                                    height = bsp.extras.getInt("aweme_height")
                                    isHotSpotVideo = bsp.extras.getBoolean("is_hot_spot_video")
                                    hotSpotCreateTime = System.currentTimeMillis()
                                    if (bsp.itemType == "aweme_photo") {
                                        awemeType = 150
                                        type = 810
                                    } else {
                                        awemeType = 0
                                        type = 800
                                    }

                                    title = bsp.extras.getString("desc")
                                    diamondGameId = bsp.extras.getString("diamond_game_id")
                                    needSkipStrange = bsp.extras.getInt("key_message_source", 0)
                                }
                            }
                        }
                    }
                }

            }


            "live_event" -> {
                // Every field is copied straight from extras. createSharePackage writes only
                // live_event_title, so the other keys must already be in the bundle.
                ShareLiveEventContent().apply {
                    eventId = bsp.extras.getString("live_event_id")
                    title = bsp.extras.getString("live_event_title")
                    startTime = bsp.extras.getString("live_event_start_time")
                    linkUrl = bsp.extras.getString("live_event_internal_share_url")
                    organizerd = bsp.extras.getString("live_event_author_id")
                    organizerName = bsp.extras.getString("live_event_author_name")
                    organizerVerifyReason = bsp.extras.getString("live_event_author_verify_info")
                    organizerEnterprise = bsp.extras.getString("live_event_author_enterprise")
                    organizerAvatar =
                        bsp.extras.getSerializable("live_event_author_avatar") as? UrlModel
                }
            }

            "comment" -> {
                //评论消息
                return CommentContent().apply {
                    awemeId = bsp.extras.getString("aweme_id")
                    awemeAuthorUid = bsp.extras.getString("aweme_author_uid")
                    comment = bsp.extras.getString("comment_text")
                    commentId = bsp.extras.getString("comment_id")
                    authorName = bsp.extras.getString("comment_author_name")
                    authorId = bsp.extras.getString("comment_author_id")
                    replyUserName = bsp.extras.getString("comment_reply_user_name")
                    replyUserId = bsp.extras.getString("comment_reply_user_id")
                    coverUrl = bsp.extras.getSerializable("video_cover") as? UrlModel
                    avatarUrl =
                        bsp.extras.getSerializable("comment_author_avatar_url") as? UrlModel
                    awemeType = bsp.extras.getInt("aweme_type")
                    isSubComment = bsp.extras.getBoolean("comment_is_sub_comment")
                    replyWithVideo = bsp.extras.getBoolean("comment_is_reply_with_video")
                    commentMediaType = bsp.extras.getInt("comment_media_type")
                    type = 0
                    refVideo = BaseContent.ReferenceVideo().apply {
                        refVideoId = bsp.extras.getString("aweme_id")
                        refVideoAuthorUid = bsp.extras.getString("comment_author_id")
                        refVideoAuthorSecUid = ""
                        refVideoCoverUrl = bsp.extras.getSerializable("video_cover") as? UrlModel
                        refVideoAwemeType = bsp.extras.getInt("aweme_type")
                        refVideoIsStory = false
                        // A non-numeric or absent author uid becomes -1, for example "42" gives 42
                        // and "abc" gives -1.
                        originAuthorId = bsp.extras.getString("aweme_author_uid")?.toLongOrNull() ?: -1L
                    }
                    bsp.extras.getString("comment_images").run {
                        // A null or blank string leaves imageList as constructed. A parse that
                        // throws the caught type sets it to an empty list instead.
                        if (this.isNullOrBlank().not()) {
                            try {
                                imageList = GsonUtils.fromJsonArray(
                                    Array<UrlModel>::class.java,
                                    this,
                                    false
                                )
                            } catch (e: s) {
                                imageList = emptyList()
                            }
                        }
                    }

                    // The ordinal depends on the enum's declaration order, so reordering
                    // ReferenceSceneType changes the stored value.
                    referenceScene = BaseContent.ReferenceSceneType.SHARE_COMMENT.ordinal
                    replyWithVideoCover =
                        bsp.extras.getSerializable("comment_reply_video_cover") as? UrlModel
                    replyWithVideoAwemeId = bsp.extras.getString("comment_reply_aweme_id")
                    likeCount = bsp.extras.getInt("comment_likes")
                    replyCount = bsp.extras.getLong("comment_replies")
                }
            }

            else -> null
        }
    }


    /**
     * Returns a TextContent obtained from the given one, rebuilds from the package when content is
     * null, and otherwise returns the given content unchanged.
     */
    override fun prepareContent(
        bsp: BaseSharePackage,
        content: BaseContent?,
        eventExtra: MutableMap<String, String>?
    ): BaseContent? {
        return when {
            content is TextContent -> {
                TextContent.obtain(content).apply {
                    // Runs only when a map is given and its "a:src" value passes the check. A
                    // missing "a:src" passes null to isEncourageMufInteractionASrc.
                    if (eventExtra != null && ShareAwemeContent.isEncourageMufInteractionASrc(eventExtra["a:src"])) {
                        refVideo = null
                        // This removes the entry from the caller's own map, so the change is
                        // visible after return.
                        eventExtra.remove("a:src")
                    }
                }
            }

            content == null -> {
                // Rebuilding can still give null, for example for an unknown item type or when the
                // Q&A setting is off.
                createContent(bsp)
            }

            else -> content
        }
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun newSharePackage(bundle: Bundle, itemType: String) : SharePackage {
            // The caller's bundle becomes the template's extras, and the item type is what
            // createContent later dispatches on.
            return SharePackage(SendMessageTemplateParcelable().also {
                it.extras = bundle
                it.itemType = itemType
            })
        }
    }
}
