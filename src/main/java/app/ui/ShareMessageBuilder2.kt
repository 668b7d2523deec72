/*
 * Builds the direct-message share payload for a feed item and the share package that carries it,
 * together with a large set of analytics and display extras. createSharePackage is the main entry:
 * it fills in missing share info and builds the share URL, then calls buildSendMessageTask to pick
 * a message scene and assemble a card template, then fills the package's extras bundle key by key.
 * buildSendMessageTask takes one of three paths: it re-sends a private item's source IM message,
 * builds a picture card for a group-shot result, or builds an item card with cover, author,
 * preview and query data. sendShareRequest is separate: it resolves a share link on the IO
 * scheduler and passes the mapped result to a callback on the main scheduler. createSharePackage
 * also writes the item into CurrentAwemeHolder, which is shared state outside this object.
 */
package app.ui

import android.content.Context
import Y.CallbackDispatcher3
import Y.ShareLinkMapper
import app.ui.BundleUtils.putListParam
import app.ui.BundleUtils.putModelParam
import app.ui.BundleUtils.putParam
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.share.ShareInfo
import com.ss.android.ugc.aweme.base.ui.anchor.ICommonFeedApiService
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.attachedVibeFeedId
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.followStatus
import com.ss.android.ugc.aweme.feed.model.hasAd
import com.ss.android.ugc.aweme.feed.model.imMediaModel
import com.ss.android.ugc.aweme.feed.model.imMsgId
import com.ss.android.ugc.aweme.feed.model.isFromTrendingCard
import com.ss.android.ugc.aweme.feed.model.isHighlighted
import com.ss.android.ugc.aweme.feed.model.isImage
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.originalPos
import com.ss.android.ugc.aweme.feed.model.rank
import com.ss.android.ugc.aweme.feed.model.statusSafety
import com.ss.android.ugc.aweme.feed.model.trendingId
import com.ss.android.ugc.aweme.feed.model.trendingName
import com.ss.android.ugc.aweme.feed.model.uploadMiscInfoStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkComponent
import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkType
import com.ss.android.ugc.aweme.im.message.template.component.AnchorBusinessTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.AnchorInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseUserComponent
import com.ss.android.ugc.aweme.im.message.template.component.HighlightStoryComponent
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewIconTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent
import com.ss.android.ugc.aweme.im.message.template.component.QuotePicturePreviewComponent
import com.ss.android.ugc.aweme.im.message.template.component.QuotePreviewTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent
import com.ss.android.ugc.aweme.im.message.template.component.VideoCardFallbackInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask
import com.ss.android.ugc.aweme.im.service.analytics.IIMAnalyticsUtil
import com.ss.android.ugc.aweme.im.sharepanel.api.experiment.ForwardLimitSetting
import com.ss.android.ugc.aweme.share.base.model.ShareContentType
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import java.util.Collections

/**
 * Has no fields of its own; the only state it changes is the item passed in and
 * CurrentAwemeHolder.
 */
object ShareMessageBuilder2 {

    /**
     * Returns null in four cases: a private item has no IM message id, its message can't be found
     * or decoded, a group-shot item has no group-shot model, or the model's current index is past
     * the end of its results. Every other item gets a task. The card title and the preview hint
     * texts come from string resources, and some branches of the scene selection replace them.
     */
    @JvmStatic
    fun buildSendMessageTask(
        context: Context,
        aweme: Aweme,
        enterFrom: String?,
        panelSource: String?
    ): SendMessageTemplateTask? {
        // Default title and hint pair; each later branch replaces only the texts its scene needs,
        // so any branch that sets none, such as the sub-only one, keeps these defaults.
        var title = context.getString(R.string.jw6)
        var hintTitle = context.getString(R.string.rvu)
        var hintDesc = context.getString(R.string.emy)
        val scene: String
        // Conditions are tested top to bottom and the first match sets the scene. For example, a
        // sub-only item of type 150 gets "share_video_sub" with the default hints, never the type
        // 150 photo hints, and a private item of type 150 never reaches the "private_image"
        // branch.
        when {
            aweme.isSubOnlyVideo -> scene = "share_video_sub"
            aweme.awemeType == 150 -> {
                hintTitle = context.getString(R.string.rvr)
                hintDesc = context.getString(R.string.emv)
                // For type 150 the scene depends only on whether the text-image tag would show:
                // "share_video_text" if so, "share_video_photo" otherwise.
                scene = if (PhotoModeImageUtils.shouldShowTextImageTag(aweme)) "share_video_text" else "share_video_photo"
            }

            aweme.awemeType == 501 || AwemeVisibilityCheck.isPrivateAweme(aweme) -> scene = "private_image"
            aweme.awemeType == 502 -> scene = "private_video"
            // For story items the title changes. A share from the profile is checked before a
            // share from the highlight immersive feed, and both use the same hint texts but
            // different scenes. Any other story gets its own hint texts and "share_video_story".
            StoryFeedHelper.isStoryItem(aweme) -> {
                title = context.getString(R.string.jw5)
                when {
                    aweme.storyHighlightInfo?.sharedFromProfile == true -> {
                        hintTitle = context.getString(R.string.t0s)
                        hintDesc = context.getString(R.string.t0t)
                        scene = "share_highlight_story_collection"
                    }

                    aweme.storyHighlightInfo?.sharedFromHighlightImmersiveFeed == true -> {
                        hintTitle = context.getString(R.string.t0s)
                        hintDesc = context.getString(R.string.t0t)
                        scene = "share_highlight_story"
                    }

                    else -> {
                        hintTitle = context.getString(R.string.yug)
                        hintDesc = context.getString(R.string.yuh)
                        scene = "share_video_story"
                    }
                }
            }

            // Only items of type 160 reach the last branch and get "share_video_text"; every other
            // remaining type is "share_video".
            aweme.awemeType != 160 -> scene = "share_video"
            else -> scene = "share_video_text"
        }
        // Card size comes from the first image for image posts and from the video otherwise. If
        // the image list, its first entry or the video is missing, it falls back to 124 by 165.
        // For example, an image post whose image list is empty gets 124 by 165.
        val width: Int
        val height: Int
        if (aweme.isImage) {
            val imageInfos = aweme.getImageInfos()
            if (imageInfos != null) {
                val imageInfo = ListUtils.getFirstOrNull(imageInfos)
                if (imageInfo != null) {
                    width = imageInfo.width
                    height = imageInfo.height
                } else {
                    width = 124
                    height = 165
                }
            } else {
                width = 124
                height = 165
            }
        } else {
            val video = aweme.getVideo()
            if (video != null) {
                width = video.width
                height = video.height
            } else {
                width = 124
                height = 165
            }
        }
        val author = aweme.getAuthor()

        // The branch is chosen by the raw item type, not by the scene computed above. So a private
        // item detected through the visibility check but not of type 501 or 502 still takes the
        // item-card branch, with the scene "private_image".
        return when (aweme.awemeType) {
            // Private items are re-sent from the IM message they came from.
            501, 502 -> {
                // This return exits buildSendMessageTask as a whole, not just this branch.
                val id = aweme.imMsgId ?: return null
                // If the message lookup finds nothing, baseTemplate stays null and the branch ends
                // with null at the last else.
                val message = ImStickerUtils.getMessageById(id)
                val list = message?.attachments
                val baseTemplate = if (message != null) {
                    TemplateDecoder.decodeTemplate(message)
                } else {
                    null
                }
                val sourceScene = message?.scene
                // Initiation is recognised only when the source message's scene is
                // "photo_swap_ping" and its swap mask equals the initiate mask. The paired message
                // id comes from the decoded template, or is null when decoding failed.
                val isSwapInitiate = sourceScene == "photo_swap_ping" && MessageMaskUtils.getPhotoSwapMask(
                    message,
                    baseTemplate?.let {
                        ImageUrlResolver.getPairedMsgIdFromTemplate(
                            it
                        )
                    }
                ) == PhotoSwapMode.PHOTO_SWAP_INITIATE_MASK
                // An initiating swap keeps its source scene. Any other message is sent under the
                // private scene picked above.
                val taskScene = if (isSwapInitiate) "photo_swap_ping" else scene
                if (baseTemplate != null && message != null) {
                    // The template is rebuilt from the stored message with its conversation id and
                    // follow status. The source message's attachments travel with the task, and a
                    // null template from the factory makes the whole result null.
                    val createTemplate = TemplateFactory.create(
                        AppContextHolder.context(),
                        baseTemplate.buildFromMessage(message),
                        message,
                        message.conversationId,
                        StickerMessageUtils.getFollowStatus(message).toString()
                    )
                    if (createTemplate != null) {
                        SendMessageTemplateTask(
                            taskScene,
                            createTemplate,
                            SendMessageEventParcel(
                                enterFrom,
                                null,
                                panelSource,
                                null,
                                aweme.followStatus.toString()
                            ), list
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            // Group-shot items are sent as a picture card built from the result at currentIndex. A
            // missing media model ends the call with null.
            504 -> {
                val groupShotMediaModel = aweme.imMediaModel?.groupShotMediaModel ?: return null
                val previewHint = MediaServiceProxy.instance.mediaCreativeService().previewHint()
                // The group-shot template id travels as query data on the card's base request.
                val baseRequestComponent = BaseRequestComponent(
                    QueryDataComponent(
                        queryParams = mapOf("group_shot_template_id" to groupShotMediaModel.templateId)
                    )
                )
                val pictureCardTemplate =
                    PictureCardTemplate(previewHint = previewHint, baseRequest = baseRequestComponent)
                // Bounds guard before the indexed read. For example, currentIndex 3 with 3 results
                // returns null. A negative index is not checked here.
                if (groupShotMediaModel.currentIndex >= groupShotMediaModel.results.size) {
                    return null
                }
                val get = ListProtector.get(
                    groupShotMediaModel.results,
                    groupShotMediaModel.currentIndex
                )
                val sendMessageEventParcel = SendMessageEventParcel(
                    enterFrom,
                    null,
                    panelSource,
                    null,
                    aweme.followStatus.toString()
                )
                // The attachment is created with empty placeholder arguments and then filled field
                // by field. Its index is set to 1, and its width and height come from the result's
                // resolution pair (first is width, second is height), converted to Int.
                val messageAttachment = MessageAttachment(
                    null, null, null, 0L, null, 0, LinkedHashMap<String, String>(), 0,
                    null, null, null, null, null, null, null, null
                )
                messageAttachment.index = 1
                messageAttachment.originalWidth = get.resolution.first.toInt()
                messageAttachment.originalHeight = get.resolution.second.toInt()
                messageAttachment.secretKey = get.secretKey
                messageAttachment.uri = get.uri
                messageAttachment.mediaType = MediaType14.IMG
                // Unlike the private branch, this uses the scene computed above and sends exactly
                // one attachment.
                SendMessageTemplateTask(
                    scene,
                    pictureCardTemplate,
                    sendMessageEventParcel,
                    Collections.singletonList(messageAttachment)
                )
            }

            else -> {
                // Item-card branch for every other type: cover, fallback title, author, preview
                // hint, query data, optional header and optional highlight.
                val aid = aweme.aid
                val resolution = ResolutionComponent(width, height)
                // With no video or no cover, the cover image gets an empty URL list instead of
                // null.
                val coverImage = ImageComponent(aweme.getVideo()?.cover?.urlList ?: EmptyListHolder.INSTANCE)
                // Anchor cards are built only when the anchor-card setting is on; otherwise, and
                // when the item has no anchors, the list is empty.
                val anchorInfos = if (!ImShareSettings.settings().isAnchorCardEnabled()) {
                    EmptyListHolder.INSTANCE
                } else {
                    val anchors = aweme.anchors
                    if (anchors != null && !anchors.isEmpty()) {
                        // Only POI anchors are carried over to the card.
                        aweme.anchors.map { anchor ->
                            val actionLink = ActionLinkComponent(
                                ArrayListFactory.create(arrayOf(anchor.schema ?: "")),
                                ActionLinkType.DEEP_LINK
                            )
                            // A missing icon yields an empty URL list, a null uri and a 0 by 0
                            // resolution.
                            val iconImage = ImageComponent(
                                anchor.icon?.urlList ?: EmptyListHolder.INSTANCE,
                                anchor.icon?.uri,
                                resolution = ResolutionComponent(anchor.icon?.width ?: 0, anchor.icon?.height ?: 0)
                            )
                            // Only anchor type 45 maps to POI, so after the filter below only type
                            // 45 anchors survive. An item whose anchors are all other types ends
                            // with an empty list.
                            val businessType = if (anchor.type == 45) {
                                AnchorBusinessTypeComponent.ANCHOR_POI
                            } else {
                                AnchorBusinessTypeComponent.ANCHOR_UNKNOWN
                            }
                            AnchorInfoComponent(anchor.keyword, actionLink, anchor.id, iconImage, anchor.extra, businessType)
                        }.filter { it.type == AnchorBusinessTypeComponent.ANCHOR_POI }
                    } else {
                        EmptyListHolder.INSTANCE
                    }
                }
                // The video cover bundles the cover image, the item id, the card size chosen above
                // and the filtered anchors.
                val videoCover = VideoCoverComponent(
                    coverImage,
                    aid,
                    resolution = resolution,
                    anchorInfos = anchorInfos
                )
                // The fallback info reuses the same title the preview hint shows.
                val fallbackInfo = VideoCardFallbackInfoComponent(title = TextComponent(title, null, null))
                // The real author is used only when the author object exists and authorUid is
                // non-empty. The uid goes through toLongOrNull, so a non-numeric uid gives a null
                // id. The nickname fills both text fields, with "" when missing. Otherwise the
                // default user component is used.
                val userComponent = if (author != null && aweme.authorUid.isNotEmpty()) {
                    BaseUserComponent(
                        author.uid.toLongOrNull(),
                        TextComponent(author.nickname ?: "", null, null),
                        TextComponent(author.nickname ?: "", null, null),
                        ImageComponent(author.avatarMedium?.urlList ?: EmptyListHolder.INSTANCE)
                    )
                } else {
                    DefaultUserComponentFactory.create()
                }
                // Preview hint: hint title, hint description, card title, and a picture quote
                // preview that shows the item's cover with the play icon and carries the current
                // user's id (null when that id is not numeric).
                val previewHintComponent = PreviewHintComponent(
                    TextComponent(hintTitle, null, null),
                    TextComponent(hintDesc, null, null),
                    TextComponent(title, null, null),
                    QuotePreviewTypeComponent.PICTURE,
                    QuotePicturePreviewComponent(
                        null,
                        (ServiceLocator.getService() as AccountUserServiceImpl).getCurUserId().toLongOrNull(),
                        ImageComponent(aweme.getVideo()?.cover?.urlList ?: EmptyListHolder.INSTANCE),
                        null,
                        PreviewIconTypeComponent.PLAYICON
                    )
                )
                // Each key is added only when its source is present. For example, an item with no
                // stickers, no group-shot anchor and no upload labels produces an empty map.
                val queryData = ImmutableMapBuilder<String, String>().apply {
                    val stickerIDs = aweme.stickerIDs
                    if (stickerIDs != null) {
                        put("effect_ids", stickerIDs)
                    }
                    // Only the first anchor of the group-shot type is read. Its "third_id" extra
                    // defaults to "", and an empty value adds no key.
                    val anchor = aweme.anchors?.firstOrNull { it.type == AnchorType2.DM_AI_GROUP_SHOT_ANCHOR.TYPE }
                    if (anchor != null) {
                        val templateId = anchor.getDataFromExtra("third_id", "")
                        if (templateId.isNotEmpty()) {
                            put("group_shot_template_id", templateId)
                        }
                    }
                    // The forward-limit and caution label fields are copied as strings; null texts
                    // become "". The label category is stringified as is.
                    val uploadMiscInfoStruct = aweme.uploadMiscInfoStruct
                    val ktfInfo = uploadMiscInfoStruct.ktfInfo
                    if (ktfInfo != null) {
                        put("forward_limit_label_category", ktfInfo.labelCategory.toString())
                        put("forward_limit_label_title", ktfInfo.labelTitle ?: "")
                        put("forward_limit_label_desc", ktfInfo.labelDesc ?: "")
                    }
                    val tnsImInfo = uploadMiscInfoStruct.tnsImInfo
                    if (tnsImInfo != null) {
                        put("share_video_cover_caution_label", tnsImInfo.cautionLabel ?: "")
                        put("share_video_cover_policy_title", tnsImInfo.thumbnailLabel ?: "")
                    }
                }.build()
                val baseRequest = BaseRequestComponent(QueryDataComponent(aweme.aid, queryData))
                // "recommend_panel" takes precedence over a highlight share. Any other panel
                // source with no highlight flag gets no header at all.
                val header = if (panelSource == "recommend_panel") {
                    BaseHeaderComponent(
                        TextComponent(
                            context.getString(R.string.h6h),
                            "dm_repostShare_inbox_sharedThisRepost",
                            "dm_repostShare_inbox_sharedThisRepost"
                        )
                    )
                } else if (aweme.storyHighlightInfo?.sharedFromProfile == true
                    || aweme.storyHighlightInfo?.sharedFromHighlightImmersiveFeed == true
                ) {
                    BaseHeaderComponent(
                        TextComponent(
                            context.getString(R.string.t0t),
                            "storyHighlightsMVP_chat_sent_text",
                            "storyHighlightsMVP_chat_sent_text2"
                        )
                    )
                } else {
                    null
                }
                // The container collection id is preferred and the primary collection id is the
                // fallback; both can be null, which still yields a component.
                val highlightStory = if (aweme.storyHighlightInfo?.sharedFromProfile == true
                    || aweme.storyHighlightInfo?.sharedFromHighlightImmersiveFeed == true
                ) {
                    HighlightStoryComponent(
                        aweme.storyHighlightInfo?.containerCollectionInfo?.collectionId
                            ?: aweme.storyHighlightInfo?.primaryCollectionInfo?.collectionId
                    )
                } else {
                    null
                }
                // This task is built without an attachment list, unlike the two other branches.
                SendMessageTemplateTask(
                    scene,
                    AwemeCardTemplate(
                        videoCover,
                        fallbackInfo,
                        userComponent,
                        highlightStory = highlightStory,
                        previewHint = previewHintComponent,
                        baseRequest = baseRequest,
                        baseHeader = header
                    ),
                    SendMessageEventParcel(
                        enterFrom,
                        null,
                        panelSource,
                        null,
                        aweme.followStatus.toString()
                    )
                )
            }
        }
    }

    /**
     * Fire-and-forget: nothing is returned, and the outcome reaches function2 only through
     * CallbackDispatcher3.
     */
    @JvmStatic
    fun sendShareRequest(
        id: String?,
        str: String?,
        panelItem: PanelItem,
        extra: String?,
        sharePackage: SharePackage?,
        function2: Function2<*, *, *>?
    ) {
        // Because of subscribeOn, the resolve and map steps run on the IO scheduler; because of
        // observeOn, the callback runs on the main scheduler. Swapping those two calls would
        // change which thread each step runs on.
        BundleUrlResolver.resolve(id, str, panelItem.key()).map(ShareLinkMapper(panelItem, sharePackage, extra, 3)).subscribeOn(
            IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(
            CallbackDispatcher3(function2, sharePackage, 24))
    }

    /**
     * Mutates the given item: it stores share info on it and publishes it through
     * CurrentAwemeHolder. The later !! calls need ICommonFeedApiService and FeedCommonService to
     * be registered, or this throws.
     */
    @JvmStatic
    fun createSharePackage(
        aweme: Aweme,
        context: Context,
        pageType: Int,
        enterFrom: String?,
        enterMethod: String,
        panelSource: String?,
        isPortrait: Boolean
    ): AwemeSharePackage {
        // A missing share info is replaced by one with empty texts and persist 0 and written back
        // to the item, so every later getShareInfo() read in this method finds it.
        var shareInfo = aweme.getShareInfo()
        if (shareInfo == null) {
            shareInfo =
                ShareInfo()
            shareInfo.setShareTitle("")
            shareInfo.setBoolPersist(0)
            shareInfo.setShareDesc("")
            shareInfo.setShareSignatureDesc("")
            shareInfo.setShareSignatureUrl("")
            shareInfo.setShareUrl("")
            shareInfo.setShareQuote("")
        }
        aweme.setShareInfo(shareInfo)
        // Collects the message-template fields. contentType is first "aweme" and is replaced by
        // the computed share type further down.
        val ls = SendMessageTemplateParcelable()
        ls.contentType = "aweme"
        ls.authorUid = aweme.getAuthor()?.getUid() ?: ""
        putParam("app_name", context.getString(R.string.dbt), ls.extras)
        ls.shareTitle = aweme.getShareInfo()?.getShareTitle() ?: ""
        ls.shareDesc = aweme.getShareInfo()?.getShareDesc() ?: ""
        // The URL falls back from the share info URL to the item's own share URL, then to "". It
        // then goes through trim, format, item parameters and share parameters in that order, and
        // a null from any step continues as "".
        val shareUrl = aweme.getShareInfo()?.getShareUrl() ?: aweme.getShareUrl() ?: ""
        val formattedUrl = ShareUrlUtils.formatUrl(ShareUrlUtils.trimUrl(shareUrl))
        val awemeUrl = ShareUrlUtils.appendAwemeParams(aweme, formattedUrl ?: "")
        var url = ShareUrlUtils.appendShareParams(aweme, awemeUrl ?: "") ?: ""
        // item_author_type is added to the URL only when the URL is non-empty and the item has an
        // author uid: "0" when logged out, "1" when the current user is the author, "2" otherwise.
        if (url.isNotEmpty()) {
            val urlBuilder = UrlBuilder(url)
            val curUser = (ServiceLocator.getService() as AccountUserServiceImpl).getCurUser()
            if (StringParser.isNotEmpty(aweme.authorUid)) {
                if (!(ServiceLocator.getService() as AccountUserServiceImpl).isLogin()) {
                    urlBuilder.addParam("item_author_type", "0")
                } else if (aweme.authorUid == curUser.uid) {
                    urlBuilder.addParam("item_author_type", "1")
                } else {
                    urlBuilder.addParam("item_author_type", "2")
                }
            }
            url = urlBuilder.build() ?: ""
        }
        // The follow-from info is derived from the final URL, marked as photo when the share type
        // is "aweme_photo" and as video post otherwise.
        ls.fromInfo = FollowFromResolver.resolveFollowFrom(
            url,
            if (ShareAvailability.getAwemeShareType(aweme) == "aweme_photo") FollowFromInfo.PHOTO_VIDEO else FollowFromInfo.VIDEO_POST
        ) ?: ""
        ls.contentType = ShareAvailability.getAwemeShareType(aweme)
        ls.shareContentTypes =
            arrayOf(
                ShareContentType.LINK,
                ShareContentType.VIDEO,
                ShareContentType.LINK_PLUS_VIDEO
            )
        // Can be null (see buildSendMessageTask); the package is still built.
        ls.templateTask = buildSendMessageTask(context, aweme, enterFrom, panelSource)
        val sharePackage = AwemeSharePackage(ls)
        sharePackage.aweme = aweme
        // Global holder of the item being shared; each call overwrites the previous item.
        CurrentAwemeHolder.aweme = aweme
        val extras = sharePackage.extras
        val i18nServiceApi: I18nServiceApi? =
            pluggableSpi(I18nServiceApi::class.java)
        putParam(
            "app_language",
            i18nServiceApi?.i18nManagerService()?.appLanguage(context) ?: "",
            extras
        )
        val commonFeedApiService =
            ServiceManager.get().getService(ICommonFeedApiService::class.java)
        // The feed service fills its extras before the fixed keys below are written.
        commonFeedApiService!!.fillShareExtras(extras, aweme)
        putParam("aid", aweme.getAid(), extras)
        extras.putInt("has_ad", aweme.hasAd)
        putParam("is_from_trending_card", aweme.isFromTrendingCard, extras)
        putParam("trending_event_name", aweme.trendingName, extras)
        putParam("trending_event_id", aweme.trendingId, extras)
        // The sticker status is stringified only when both the interact permission and its
        // allow-create-sticker entry exist; otherwise null is passed.
        putParam(
            "video_sticker_status",
            if (aweme.getInteractPermission() == null || aweme.getInteractPermission()
                    .getAllowCreateSticker() == null
            ) null else aweme.getInteractPermission()
                .getAllowCreateSticker().getStatus().toString(),
            extras
        )
        val mobParams = aweme.getMobParams()
        // Push parameters are copied only when is_from_push is exactly "1"; missing push_type or
        // push_id become "".
        if (mobParams != null && "1" == mobParams["is_from_push"]) {
            putParam("is_from_push", mobParams["is_from_push"] ?: "", extras)
            putParam("push_type", mobParams["push_type"] ?: "", extras)
            putParam("push_id", mobParams["push_id"] ?: "", extras)
        }
        // The four trending-topic keys are copied from the trending bar's track map, with "" for
        // any that is absent.
        val trackMap = aweme.getTrendingBarFYP()?.getTrackMap()
        if (trackMap != null) {
            putParam("trending_topic_source", trackMap["trending_topic_source"] ?: "", extras)
            putParam("topic_rank", trackMap["topic_rank"] ?: "", extras)
            putParam("topic_group_rank", trackMap["topic_group_rank"] ?: "", extras)
            putParam("topic_group_num", trackMap["topic_group_num"] ?: "", extras)
        }
        // Same three-way rule as the URL parameter, but here it is applied even when the item has
        // no author uid. For example, a logged-in viewer and an empty authorUid give "2" unless
        // the current uid is also empty.
        val curUserId = (ServiceLocator.getService() as AccountUserServiceImpl).getCurUser().uid
        if (!(ServiceLocator.getService() as AccountUserServiceImpl).isLogin()) {
            putParam("item_author_type", "0", sharePackage.extras)
        } else if (aweme.authorUid == curUserId) {
            putParam("item_author_type", "1", sharePackage.extras)
        } else {
            putParam("item_author_type", "2", sharePackage.extras)
        }
        // True only when the share info's persist value is 1; a share info created above always
        // has 0.
        extras.putBoolean(
            "bool_persist",
            aweme.getShareInfo() != null && aweme.getShareInfo().getBoolPersist() == 1
        )
        extras.putInt("page_type", pageType)
        // This log_pb comes from the request log data for the page type. The same key is written
        // again further down from the item's own log id.
        val requestLogPb = AwemeIdUtils.getRequestLogPb(pageType, aweme)
        val logPbHelper = LogPbProvider.helper
        putParam("log_pb", logPbHelper.getLogPbJson(requestLogPb), extras)
        putParam("enter_from", enterFrom, extras)
        // Only "share_head_panel", "long_press" and "recommend_panel" are kept as they are. Each
        // hash branch still compares the full string, so any other value, including one whose hash
        // happens to match, becomes "icon". For example, "feed_button" is reported as "icon".
        val hashCode = enterMethod.hashCode()
        // Only the panel-driven enter methods are reported as-is.
        var enterMethodParam = if (hashCode != -1884159807) {
            if (hashCode != -326696768) {
                if (hashCode == 1452017477 && enterMethod == "share_head_panel") {
                    enterMethod
                } else {
                    "icon"
                }
            } else {
                if (enterMethod == "long_press") enterMethod else "icon"
            }
        } else {
            if (enterMethod == "recommend_panel") enterMethod else "icon"
        }
        // Highlight shares replace whatever was chosen above with "share_highlight_toast".
        // story_highlight_id takes only the container collection id, without the
        // primary-collection fallback used by the card.
        if (aweme.storyHighlightInfo?.sharedFromHighlightImmersiveFeed == true
            || aweme.storyHighlightInfo?.sharedFromProfile == true
        ) {
            putParam(
                "story_highlight_id",
                aweme.storyHighlightInfo?.containerCollectionInfo?.collectionId,
                extras
            )
            enterMethodParam = "share_highlight_toast"
        }
        putParam("enter_method", enterMethodParam, extras)
        putParam("panel_source", panelSource, extras)
        // The thumbnail prefers the first URL of the origin cover and falls back to the first URL
        // of the regular cover. That fallback may itself be null.
        val originCoverUrl = aweme.getVideo()?.getOriginCover()?.getUrlList()?.let {
            ListUtils.getFirstOrNull(it)
        }
        if (StringUtils.isNotEmpty(originCoverUrl)) {
            putParam("thumb_url", originCoverUrl, extras)
        } else {
            val coverUrl = aweme.getVideo()?.getCover()?.getUrlList()?.let {
                ListUtils.getFirstOrNull(it)
            }
            putParam("thumb_url", coverUrl, extras)
        }
        // The download address URLs are copied into a new ArrayList; an item with no video or no
        // download address gets an empty list.
        val downloadAddr = aweme.getVideo()?.getDownloadAddr()
        val urlList = downloadAddr?.getUrlList() ?: EmptyListHolder.INSTANCE
        putListParam(extras, "video_play_list", ArrayList(urlList))
        putParam("uid_for_share", aweme.getAuthor()?.getUid() ?: "", extras)
        putParam("sec_user_id", aweme.getAuthor()?.getSecUid() ?: "", extras)
        putParam("author_id", aweme.getAuthor()?.getUid() ?: "", extras)
        // The relation tag is written only when the analytics service returns one.
        val str = (ServiceManager.get().getService(
            IIMAnalyticsUtil::class.java
        )).videoRelationTag(aweme)
        if (str != null) {
            putParam("video_relation_tag", str, extras)
        }
        putParam("city_info", "", extras)
        putParam("distance_info", "", extras)
        putParam("share_aweme_id", aweme.getAid(), extras)
        putParam("log_pb", logPbHelper.getLogPbJson(AwemeIdUtils.getAwemeLogId(aweme)), extras)
        // item_id is -1 when the item is private (privateStatus 1) or deleted, and 0 otherwise.
        // For example, privateStatus 0 with isDelete true gives -1, and no safety status at all
        // gives 0.
        val statusSafety = aweme.statusSafety
        val statusSafetyAgain = aweme.statusSafety
        extras.putInt(
            "item_id",
            if (statusSafety == null || statusSafety.privateStatus != 1) {
                if (statusSafetyAgain == null || !statusSafetyAgain.isDelete) 0 else -1
            } else -1
        )
        // Deletion is checked before privacy, so a deleted private item is labelled "delete". With
        // no safety status, or when neither applies, the item id is used.
        val itemStatus = aweme.statusSafety
        if (itemStatus != null) {
            if (itemStatus.isDelete) {
                putParam("item_id_string", "delete", extras)
            } else if (itemStatus.privateStatus == 1) {
                putParam("item_id_string", "private", extras)
            } else {
                putParam("item_id_string", aweme.getAid(), extras)
            }
        } else {
            putParam("item_id_string", aweme.getAid(), extras)
        }
        // Private item types are flagged so the panel filters by missing camera permission.
        if (AwemeVisibilityCheck.isPrivateType(aweme.awemeType)) {
            extras.putBoolean("key_filter_no_camera_permission", true)
        }
        // Private items use the group-shot result at currentIndex as video_cover, and only when
        // that result exists. Other items use the video cover. The image and video block further
        // down writes video_cover again whenever an image list or a video is present.
        if (AwemeVisibilityCheck.isPrivateAweme(aweme)) {
            val model = aweme.imMediaModel?.groupShotMediaModel
            val list = model?.results
            if (model != null && list != null) {
                val imgUrl = ListUtils.getOrNull(model.currentIndex, list)
                if (imgUrl != null) {
                    val imgModel = UrlModel()
                    imgModel.uri = imgUrl.uri
                    imgModel.urlList = imgUrl.urlList
                    imgModel.width = imgUrl.resolution.first.toInt()
                    imgModel.height = imgUrl.resolution.second.toInt()
                    putModelParam(extras, "video_cover", imgModel)
                }
            }
        } else {
            val imageCoverModel = aweme.getVideo()
            putModelParam(extras, "video_cover", imageCoverModel?.getCover())
        }
        putParam("add_utm_params", aweme.getAuthor()?.getNickname() ?: "", extras)
        putModelParam(
            extras, "thumb_for_share", if (aweme.getAuthor() == null) null else aweme.getAuthor()
                .getAvatarThumb()
        )
        extras.putInt("aweme_type", aweme.getAwemeType())
        extras.putBoolean("is_story", aweme.getIsTikTokStory())
        putParam("story_collection_id", StoryFeedHelper.getStoryCacheKey(aweme), extras)
        extras.putInt(
            "follow_status", FollowStatusHelper.getFollowStatus(
                aweme.getAuthor()
            )
        )
        putParam("author_name", aweme.getAuthor()?.getNickname() ?: "", extras)
        putParam("author_username", aweme.getAuthor()?.getUniqueId() ?: "", extras)
        extras.putBoolean("is_ad_fake", aweme.getAuthor() != null && aweme.getAuthor().isAdFake())
        // The small-style flag is set only when the layout is neither tablet nor fold; it is never
        // written false.
        val appConfig = AppConfigHolder.instance
        if (!appConfig.displayService().layoutConfig()
                .isTabletLayout(null) && !appConfig.displayService().layoutConfig()
                .isFoldLayout(null)
        ) {
            extras.putBoolean("use_small_style_on_large_screen", true)
        }
        val feedCommonService = (ServiceManager.get().getService(
            FeedCommonService::class.java
        ))
        extras.putInt(
            "key_marquee_exp_music_name",
            feedCommonService!!.marqueeMusicNameExp(context, aweme)
        )
        if (aweme.getMusic() != null && aweme.getMusic().getIdStr() != null) {
            putParam("music_id", aweme.getMusic().getIdStr(), extras)
        }
        // Vibe-feed parameters apply only when enterFrom is a vibe feed key or a vibe page-summary
        // key. shared_feed_id additionally needs a vibe feed key and a non-empty attached feed id.
        if (VibeFeedUtils.isVibeFeedPageSummaryKey(enterFrom) || VibeFeedUtils.isVibeFeedKey(
                enterFrom
            )
        ) {
            val attachedVibeFeedId = aweme.attachedVibeFeedId
            if (VibeFeedUtils.isVibeFeedPageSummaryKey(enterFrom)
                || VibeFeedUtils.isVibeFeedKey(enterFrom)
            ) {
                // The extra parameter comes from the navigation arguments bound to this context,
                // and is "" when there are none.
                val navArgModel = AwemeContextProvider.forContext(context).navArgModel
                SharedFeedEventUtils.putParam(
                    extras,
                    "social_vibe_extra_param",
                    navArgModel?.vibeExtraParam ?: ""
                )
            }
            if (VibeFeedUtils.isVibeFeedKey(enterFrom) && !attachedVibeFeedId.isNullOrEmpty()) {
                SharedFeedEventUtils.putParam(
                    extras,
                    "shared_feed_id",
                    attachedVibeFeedId
                )
            }
        }
        // Image posts take the first image's size and its large label as the cover, falling back
        // to 124 by 165 when there are no images. Items with a video take the video's size and
        // cover.
        if (aweme.isImage) {
            val imageInfos = aweme.getImageInfos()
            if (imageInfos == null || imageInfos.isEmpty()) {
                extras.putInt("aweme_width", 124)
                extras.putInt("aweme_height", 165)
            } else {
                val imageInfo = ListUtils.getFirst(imageInfos)
                extras.putInt("aweme_width", imageInfo.getWidth())
                extras.putInt("aweme_height", imageInfo.getHeight())
                putModelParam(
                    extras,
                    "video_cover",
                    imageInfo.getLabelLarge()
                )
            }
        } else if (aweme.getVideo() == null) {
            extras.putInt("aweme_width", 124)
            extras.putInt("aweme_height", 165)
        } else {
            extras.putInt("aweme_width", aweme.getVideo().getWidth())
            extras.putInt("aweme_height", aweme.getVideo().getHeight())
            putModelParam(
                extras,
                "video_cover",
                aweme.getVideo().getCover()
            )
        }
        extras.putBoolean("is_fullscreen", FullScreenConfig.enabled)
        putParam(
            "request_id",
            AwemeIdUtils.getAwemeLogId(sharePackage.getRequestId()), extras
        )
        // aweme_vid is the part of the play address uri before the first underscore. For example,
        // "abc_def_1" gives "abc".
        if (aweme.getVideo() != null && aweme.getVideo().getPlayAddr() != null) {
            val vidParts = aweme.getVideo().getPlayAddr().getUri().split("_")
            if (vidParts.isNotEmpty()) {
                putParam("aweme_vid", ListUtils.getFirst(vidParts), extras)
            }
        }
        // Whenever a video exists, this overwrites the width and height written above, image posts
        // included, and adds duration and length.
        if (aweme.getVideo() != null) {
            extras.putInt("aweme_width", aweme.getVideo().getWidth())
            extras.putInt("aweme_height", aweme.getVideo().getHeight())
            extras.putInt("aweme_duration", aweme.getVideo().getDuration())
            extras.putInt("aweme_length", aweme.getVideo().getVideoLength())
        }
        putParam("desc", aweme.getDesc(), extras)
        putParam(
            "is_star",
            if (aweme.getAuthor() == null || !aweme.getAuthor().isStar()) "0" else "1",
            extras
        )
        // is_long_item is always written as 0.
        extras.putInt("is_long_item", 0)
        extras.putBoolean("is_highlighted", aweme.isHighlighted)
        extras.putInt("rank_index", aweme.originalPos)
        // rank is written only when the rank feature flag is on; rank_index is written for every
        // item.
        if (FeatureFlags.rankEnabled) {
            extras.putInt("rank", aweme.rank)
        }
        if (aweme.getAuthor() != null && aweme.getAuthor().getSocialInfo() != null) {
            putParam("social_info", aweme.getAuthor().getSocialInfo(), extras)
        }
        // Story items are marked with source_type 2 and sub-type "story". The expiry time is added
        // only when the story object is present.
        if (StoryFeedHelper.isStoryItem(aweme)) {
            if (aweme.getStory() != null) {
                extras.putLong("expired_at", aweme.getStory().getExpiredAt())
            }
            extras.putInt("source_type", 2)
            putParam("aweme_sub_type", "story", extras)
        }
        // The live-photo count minus the loop count gives the live count. For example, 5 live
        // pictures with 2 loop shows gives 3.
        if (aweme.isPhotoMode) {
            extras.putInt("live_pic_cnt", LivePhotoUtils.getLivePicCount(aweme))
            extras.putInt(
                "loop_livephoto_show_cnt",
                LivePhotoUtils.getLoopLivePhotoShowCount(aweme)
            )
            extras.putInt(
                "live_livephoto_show_cnt",
                LivePhotoUtils.getLivePicCount(aweme) - LivePhotoUtils.getLoopLivePhotoShowCount(
                    aweme
                )
            )
        }
        // The STORY_ARCHIVE key is present only when enterFrom is "story_archive", and its value
        // is that same string.
        if (enterFrom == "story_archive") {
            putParam("STORY_ARCHIVE", enterFrom, extras)
        }
        if (aweme.getInteractPermission() != null) {
            extras.putInt(
                "upvote_permission",
                aweme.getInteractPermission().getUpvote()
            )
        }
        extras.putBoolean("is_ad", aweme.isAd)
        extras.putBoolean("is_portrait", isPortrait)
        extras.putInt("content_original_type", aweme.getContentOriginalType())
        extras.putInt("content_size_type", aweme.getContentSizeType())
        putParam("shoot_tab_name", aweme.getShootTabName(), extras)
        putParam("publish_content_type", aweme.getContentType(), extras)
        extras.putBoolean("is_sub_only_video", aweme.isSubOnlyVideo)
        val editStatus = EditPostPermissionUtils.getStatus(aweme.getEditPostPermission())
        // Only the time-expired and daily-limit grayed-out states are named. Any other state maps
        // to "", and then the key is not written.
        val editStatusName = if (editStatus == EditPermissionState.GRAYED_OUT_FOR_TIME_EXPIRATION.value) {
            "photos_posted_7_days_ago"
        } else if (editStatus == EditPermissionState.GRAYED_OUT_FOR_FREQ_CONTROL.value) {
            "reached_daily_limit"
        } else {
            ""
        }
        if (StringUtils.isNotEmpty(editStatusName)) {
            putParam("l8_user_edit_status", editStatusName, extras)
        }
        // The first optimized cover URL is written only when the optimized cover has URLs. prop_id
        // is written inside that same branch, so an item without an optimized cover gets no
        // prop_id even when it has sticker ids.
        val optimizedCover = CoverUtils.getOptimizedCover(aweme)
        if (optimizedCover != null) {
            val coverUrls = optimizedCover.urlList
            if (coverUrls != null && !coverUrls.isEmpty()) {
                putParam(
                    "aweme_cover_url_opt",
                    CoverUtils.getOptimizedCover(aweme)?.urlList?.let { ListProtector.get(it, 0) } ?: "",
                    extras
                )
                val stickerIds = aweme.getStickerIDs()
                if (stickerIds != null) {
                    putParam("prop_id", stickerIds, extras)
                }
            }
        }
        // is_text_mode is written only as true; items that were not converted do not get the key.
        if (PhotoModeImageUtils.isConvertedText(aweme)) {
            extras.putBoolean("is_text_mode", true)
        }
        putParam(
            "is_self",
            if (UserUtils.isSelfUid(aweme.authorUid)) "1" else "0",
            extras
        )
        // The forward-limit extras are written only when the IM service is unavailable and the
        // item carries a label category.
        if (!IMServiceProvider.getService().isAvailable()) {
            val ktfInfo = aweme.uploadMiscInfoStruct.ktfInfo
            if (ktfInfo != null) {
                val labelCategory = ktfInfo.getLabelCategory()
                if (labelCategory != null) {
                    val intValue: Int = labelCategory
                    extras.putInt("forward_limit_label_category", intValue)
                    putParam(
                        "forward_limit_label_title",
                        ktfInfo.getLabelTitle() ?: "",
                        extras
                    )
                    putParam(
                        "forward_limit_label_desc",
                        ktfInfo.getLabelDesc() ?: "",
                        extras
                    )
                    val aid = aweme.getAid()
                    // Defaults to true, and stays true when the item id is empty or the category
                    // is 0 or negative.
                    var z = true
                    if (!aid.isNullOrEmpty() && intValue > 0) {
                        val maxChatPerSessionCat = ForwardLimitSetting.getMaxChatPerSessionCat(
                            intValue
                        )
                        val iMSharePanelApi = SharePanelApiAccessor.get()
                        val forwardLimit = iMSharePanelApi.shareService.getForwardLimit(intValue, aid)
                        // False means the limit is used up. max 3 with forward limit 0 gives
                        // false. max 0 gives false. A negative max gives true. A forward limit of
                        // -1 with max 2 gives true, because a negative forward limit defers to max
                        // alone.
                        z = !(maxChatPerSessionCat >= 0 && if (forwardLimit < 0) maxChatPerSessionCat <= 0 else forwardLimit <= 0 || maxChatPerSessionCat <= 0)
                    }
                    extras.putBoolean("forward_limit_not_zero", z)
                    putParam(
                        "forward_limit_reach_limit_text",
                        context.getString(R.string.s_3),
                        extras
                    )
                }
            }
        }
        // "1" when the item carries AI-alive info, "0" otherwise.
        putParam(
            "is_ai_alive", if (aweme.aiAliveInfo == null) "0" else "1",
            extras
        )
        // The package carries the item, the message template fields and all the extras written
        // above.
        return sharePackage
    }
}
