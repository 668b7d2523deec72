/*
 * Builds and shows bottom sheets that preview one sticker (a set sticker, a Giphy GIF or a video
 * sticker), and turns taps on their buttons into share, save, video, profile or report actions.
 * Each show method first resolves the host activity and a display URL and returns silently if
 * either is missing. It then fills a StickerDetailUIData with a primary ButtonConfig and an edit
 * ButtonConfig, attaches an action listener, and shows the sheet under the tag
 * "StickerOnClickDetailSheet". A sheet-show event is logged only after that. Which buttons appear
 * depends on whether the comment scene is active for the given id, whether the viewer wrote the
 * sticker, and whether their sticker set exists. Saving runs through launchPopUp on a background
 * coroutine, and the save callback can later replace the edit button with a use button.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

object StickerSheetHelper {

    /**
     * Fire-and-forget: returns at once and runs saveStickerFromPopUp on a background scope with
     * the fixed label "sticker_pop_up". The outcome reaches the caller only through callback,
     * which may be null. Note that the call passes enterMethod before enterFrom, the reverse of
     * this method's parameter order.
     */
    fun launchPopUp(
        view: View,
        enterFrom: String,
        item: BaseSticker?,
        callback: RemoveFavStickerCallback?,
        enterMethod: String,
    ) {
        val scope = CoroutineScopeFactory.create(CoroutineDispatchers.background)
        scope.launch {
            saveStickerFromPopUp(item, enterMethod, enterFrom, "sticker_pop_up", view, callback)
        }
    }

    /**
     * Chooses the primary button. An AI-self sticker with that service enabled gets a create-yours
     * button. Otherwise the sticker gets a share button unless hideShare is set, in which case the
     * result is null and the sheet has no primary button. Example: GIPHY with hideShare false
     * gives the share button with style 1.
     */
    fun buildActionConfig(
        onAction: (() -> Unit)?,
        view: View,
        stickerType: StickerType?,
        hideShare: Boolean,
    ): ButtonConfig? {
        // Both checks must hold; an AI-self sticker whose service is disabled falls through to the
        // share branch.
        if (stickerType == StickerType.AISELF_STICKER
            && IMStickerApi.instance.getService().getImAiSelfStickerService().isEnabled()
        ) {
            return ButtonConfig(
                label = view.context.getString(R.string.gf3),
                style = 0,
                iconAttr = R.attr.z_,
                iconTintAttr = R.attr.zy,
                action = DialogAction.CreateYours,
            )
        }

        if (!hideShare) {
            return ButtonConfig(
                label = view.context.getString(R.string.s_2),
                style = 1,
                action = DialogAction.ShareSticker,
            )
        }
        // Reached only when hideShare is true and the AI-self branch did not match.
        return null
    }

    /**
     * Logs the tap first and then performs the action, so every tap is logged even when the action
     * itself does nothing. stickerId and awemeId are logged as the sticker id and the pack id.
     */
    fun handleDialogAction(
        action: DialogAction,
        enterFrom: String,
        source: String,
        stickerId: String,
        awemeId: String,
        extraParams: Map<String, String>?,
        onShare: (() -> Unit)?,
        item: BaseSticker?,
        view: View,
        onReport: (() -> Unit)?,
        enterMethod: String,
    ) {
        // UseSticker, CreateYours and any other action not listed here fall into else and are
        // logged as "close".
        val buttonName = when (action) {
            is DialogAction.ShareSticker -> "share"
            is DialogAction.WatchVideo -> "watch_video"
            is DialogAction.SaveSticker -> "save"
            is DialogAction.EnterProfile -> "enter_profile"
            is DialogAction.ReportSticker -> "report"
            is DialogAction.SendSimilarSticker -> "send_similar_sticker"
            is DialogAction.CreateAimoji -> "create_aimoji"
            is DialogAction.ViewAimoji -> "view_aimoji"
            else -> "close"
        }

        IMStickerApi.instance.getService().imStickerAnalytics.logDetailButtonClick(
            entranceSource = enterFrom,
            entranceSubSource = source,
            stickerId = stickerId,
            stickerPackId = awemeId,
            buttonName = buttonName,
            extraParams = extraParams,
            params = StickerLogParams.instance.getParams(),
        )

        // Only the branches below have side effects. Close, send-similar, create-aimoji,
        // view-aimoji, use and create-yours taps do nothing beyond the log above.
        when (action) {
            is DialogAction.ShareSticker -> onShare?.invoke()

            is DialogAction.WatchVideo -> {
                // Watch and profile apply only to VideoSticker items; for any other item, or a
                // null id, the tap is logged but nothing opens.
                if (item is VideoSticker) {
                    item.getOriginVideoId()?.let { mediaId ->
                        val urlBuilder = AnchorEventTracker(
                            scheme = StringBuilderUtils.release(
                                StringBuilderUtils.newBuilder()
                                    .append("aweme://aweme/detail/")
                                    .append(mediaId)
                            ),
                        )
                        SmartRouter.buildRoute(view.context, urlBuilder.buildUrl()).open()
                    }
                }
            }

            is DialogAction.SaveSticker -> {
                // Reuses the pop-up save flow with a null callback, so nothing here updates the
                // sheet when the save finishes.
                launchPopUp(
                    view = view,
                    enterFrom = enterFrom,
                    item = item,
                    callback = null,
                    enterMethod = enterMethod,
                )
            }

            is DialogAction.EnterProfile -> {
                if (item is VideoSticker) {
                    // The uid is turned into a string for the profile route; the entrance source
                    // and refer are fixed and do not depend on enterFrom.
                    item.getCreatorUid()?.let { createdUid ->
                        ProfileClickTracker.openProfile(
                            toUserId = createdUid.toString(),
                            entranceSource = "video_sticker_rank_list",
                            refer = "click_name",
                            user = null,
                        )
                    }
                }
            }

            is DialogAction.ReportSticker -> {
                // The caller's report handler runs before a separate report-click event is logged,
                // on top of the button-click log above.
                onReport?.invoke()
                IMStickerApi.instance.getService().imStickerAnalytics.logReportClick(
                    params = StickerLogParams.instance.getParams(),
                )
            }

            else -> Unit
        }
    }

    /**
     * Asks the avatar service for its state with no callback and no fetcher. Only
     * StickerSetCreated counts as created; both in-progress and empty give false. The when has no
     * else, so it must cover every state the service returns.
     */
    fun isStickerSetCreated(): Boolean {
        val avatarData = IMStickerApi.instance.getService().getImSocialAvatarService().getAvatarState(
            onResult = null,
            fetcher = null,
        )
        return when (avatarData) {
            is StickerSetCreated -> true
            is CreationInProgress, EmptyStickerData -> false
        }
    }

    /**
     * Shows a set sticker as a static image, and only when the social avatar service is enabled. A
     * missing sticker id, activity or static URL returns before any view is built. awemeId only
     * decides the comment scene; analytics always log "aimoji" as the pack id.
     */
    fun showStickerDetailSheet(
        view: View,
        sticker: SetSticker,
        enterFrom: String,
        enterMethod: String,
        extraParams: Map<String, String>?,
        sourcePage: String,
        position: Int?,
        awemeId: String,
        isInUse: Boolean,
        onDismiss: (() -> Unit)?,
        onSend: (() -> Unit)?,
        onUseOrSave: (() -> Unit)?,
    ) {
        val service = IMStickerApi.instance.getService().getImSocialAvatarService()
        if (!service.isEnabled()) return

        val stickerId = sticker.getStickerId()?.toString() ?: return
        val activity = ActivityUtils.getActivity(view.context)
        if (activity !is Context || activity == null) return
        val detailView = StickerDetailView(activity)

        // Self means the author uid is present and, as a Long, equals the current user id; a null
        // author is never self.
        val isSelf = sticker.getAuthorUid() != null
            && sticker.getAuthorUid()?.toLong() == AccountHelper.getCurrentUserId()

        val staticUrl = sticker.getStaticUrl()?.getMidResolutionUrl() ?: return

        val dismiss = onDismiss
        val tapToSend = onSend
        val editAvatar = onUseOrSave

        val data = StickerDetailUIData(
            stickerUrl = staticUrl,
            isGif = false,
            creatorLabel = null,
            creatorName = null,
            showSendButton = tapToSend != null,
            isVideoSticker = false,
            matchTitle = if (isSelf) StickerTextFactory.selfTagText else null,
            primaryButton = when {
                // Primary button priority: the comment scene comes first and always gives share,
                // even for other users' stickers. Next, an existing set gives share for the
                // viewer's own sticker and view-aimoji for others. Otherwise the button is
                // create-aimoji. Example: no comment scene, set created, sticker by someone else
                // gives ViewAimoji.
                SettingsManager.isEnabled() && CommentStickerHelper.getInstance().isCommentScene(awemeId) ->
                    ButtonConfig(
                        label = view.context.getString(R.string.d49),
                        style = 1,
                        action = DialogAction.ShareSticker,
                    )
                // Each isStickerSetCreated call queries the avatar service again; the edit-button
                // branch below makes its own call.
                isStickerSetCreated() -> {
                    if (isSelf) {
                        ButtonConfig(
                            label = view.context.getString(R.string.d49),
                            style = 1,
                            action = DialogAction.ShareSticker,
                        )
                    } else {
                        ButtonConfig(
                            label = StickerTextFactory.viewAimojiText,
                            style = 1,
                            action = DialogAction.ViewAimoji,
                        )
                    }
                }
                else ->
                    ButtonConfig(
                        label = StickerTextFactory.createAimojiText,
                        style = 1,
                        action = DialogAction.CreateAimoji,
                    )
            },
            editButton = when {
                // In the comment scene the edit button is a use button when the sticker is already
                // in use, and otherwise a save button that starts launchPopUp. Outside it, only
                // the viewer's own sticker with an existing set gets a plain save button; every
                // other sticker gets none.
                SettingsManager.isEnabled() && CommentStickerHelper.getInstance().isCommentScene(awemeId) ->
                    if (isInUse) {
                        ButtonConfig(
                            label = view.context.getString(R.string.sy2),
                            style = 1,
                            action = DialogAction.UseSticker,
                            buttonAction = ButtonAction.USE,
                            onClick = { editAvatar?.invoke() },
                        )
                    } else {
                        // On a successful save, StickerUseListener replaces this button with the
                        // use button; on failure it only clears the loading state.
                        ButtonConfig(
                            label = view.context.getString(R.string.h84),
                            style = 0,
                            action = DialogAction.SaveSticker,
                            buttonAction = ButtonAction.SAVE,
                            onClick = {
                                launchPopUp(
                                    view,
                                    enterFrom,
                                    sticker,
                                    StickerUseListener(detailView, view, editAvatar),
                                    awemeId,
                                )
                            },
                        )
                    }
                isStickerSetCreated() && isSelf ->
                    ButtonConfig(
                        label = view.context.getString(R.string.k20),
                        style = 0,
                        action = DialogAction.SaveSticker,
                    )
                else -> null
            },
            author = StickerAuthor(sticker.getAuthorUid()?.toString(), null),
            withComment = SettingsManager.isEnabled()
                && CommentStickerHelper.getInstance().isCommentScene(awemeId),
        )

        val builder = SheetBuilder(isFullscreen = false, style = 0)
        // The listener handles the sheet's actions and is given the ids, callbacks, source page
        // and position it needs, so it must be set before the sheet is shown.
        builder.sheet.actionListener = AimojiSheetDismissListener(
            enterFrom, enterMethod, stickerId, extraParams,
            dismiss, sticker, view, tapToSend, awemeId, sourcePage, position,
        )

        detailView.bindData(item = data, grid = null)
        builder.sheet.contentView = detailView

        // The comment scene opens the sheet in state 1 with a fixed height of 380 dp turned into
        // rounded pixels, for example 1140 px at density 3.
        if (SettingsManager.isEnabled()
            && CommentStickerHelper.getInstance().isCommentScene(awemeId)
        ) {
            builder.setState(1)
            builder.sheet.fixedHeightPx = DimensionUtils.round(
                DpConverter.toPx(380),
            )
        }

        val sheet = builder.sheet
        // The activity is looked up again here. If it or its fragment manager is missing, the
        // sheet is built but never shown and no show event is logged.
        val hostActivity = ActivityUtils.getActivity(view.context) ?: return
        val fragmentManager = hostActivity.supportFragmentManager ?: return
        sheet.show(fragmentManager, "StickerOnClickDetailSheet")

        // Logged right after show is called, with the fixed pack id "aimoji".
        IMStickerApi.instance.getService().imStickerAnalytics.logDetailSheetShow(
            entranceSource = enterFrom,
            entranceSubSource = enterMethod,
            stickerId = stickerId,
            stickerPackId = "aimoji",
            extraParams = extraParams,
            params = StickerLogParams.instance.getParams(),
        )
    }

    /**
     * Opens the detail page of the sticker's set, and does nothing without an activity or set id.
     * Values are passed under other names: enterMethod as source, sourcePage as position,
     * enterFrom as chatId, position as contentType, and extraParams as logExtras, while
     * extraParams itself is null.
     */
    fun openStickerStore(
        view: View,
        sticker: SetSticker,
        enterFrom: String,
        enterMethod: String,
        sourcePage: String,
        storeType: Int?,
        extraParams: Map<String, String>?,
        position: Int?,
        onClose: (() -> Unit)?,
    ) {
        val activity = ActivityUtils.getActivity(view.context) ?: return
        val setId = sticker.getSetId() ?: return

        // A null storeType falls back to the sticker-store entrance type.
        IMStickerApi.instance.getService()
            .getImStickerStoreService()
            .openStickerSetDetail(
                activity = activity,
                stickerSetId = setId,
                chatRoomType = storeType
                    ?: StickerEntranceType.STICKER_STORE.getType(),
                source = enterMethod,
                position = sourcePage,
                chatId = enterFrom,
                sticker = null,
                isExpression = false,
                extraParams = null,
                logExtras = extraParams,
                contentType = position,
                callback = onClose,
            )
    }

    /**
     * Shows a GIF sheet for a Giphy item and returns silently if the id, activity or URL is
     * missing. Here sourcePage, not an aweme id, decides the comment scene. A similar-sticker grid
     * with a view switches the sheet to a keyboard-relative, full-screen layout.
     */
    fun showGiphyDetailSheet(
        view: View,
        info: IMGiphyInfo,
        enterFrom: String,
        enterMethod: String,
        grid: SimilarStickerGrid?,
        extraParams: Map<String, String>?,
        sourcePage: String,
        isInUse: Boolean,
        onDismiss: (() -> Unit)?,
        onSend: (() -> Unit)?,
        onUseOrSave: (() -> Unit)?,
    ) {
        // A source with no name becomes an empty string, which is then logged as the pack id and
        // passed to the listener.
        val source = GiphyInfoMapper.getSourceName(info.getSource()) ?: ""
        val gifId = info.getId() ?: return
        val options = ActivityUtils.getActivity(view.context)
        if (options !is Context || options == null) return

        val detailView = StickerDetailView(options)
        val url = info.getUrl() ?: return

        val onSendAction = onSend
        val onUse = onUseOrSave
        val dismiss = onDismiss

        // Wraps the single GIF URL in a one-element immutable list; missing width or height below
        // becomes 0.
        val imageModel = UrlModel().apply {
            urlList = Collections.singletonList(url)
        }

        val itemSource = info.getSource()
        // Source codes 1, 2 and 3 each choose a title string resource; any other source gives no
        // title.
        val messageId = when (itemSource) {
            1 -> R.string.gkv
            2 -> R.string.gkx
            3 -> R.string.cb
            else -> null
        }

        imageModel.height = info.getHeight()?.toInt() ?: 0
        imageModel.width = info.getWidth()?.toInt() ?: 0

        // GIPHY is not AISELF_STICKER and hideShare is false, so this always gives the share
        // button.
        val primaryButton = buildActionConfig(
            onAction = dismiss,
            view = view,
            stickerType = StickerType.GIPHY,
            hideShare = false,
        )

        // Unlike the set-sticker sheet, outside the comment scene every GIF gets a plain save
        // button with no onClick.
        val saveButtonConfig = if (SettingsManager.isEnabled()
            && CommentStickerHelper.getInstance().isCommentScene(sourcePage)
        ) {
            if (isInUse) {
                ButtonConfig(
                    label = view.context.getString(R.string.sy2),
                    style = 1,
                    action = DialogAction.UseSticker,
                    buttonAction = ButtonAction.USE,
                    onClick = { onUse?.invoke() },
                )
            } else {
                // StickerUseFallbackListener reacts to the save result the same way
                // StickerUseListener does for set stickers.
                ButtonConfig(
                    label = view.context.getString(R.string.h84),
                    style = 0,
                    action = DialogAction.SaveSticker,
                    buttonAction = ButtonAction.SAVE,
                    onClick = {
                        launchPopUp(
                            view,
                            enterFrom,
                            info,
                            StickerUseFallbackListener(detailView, view, onUse),
                            sourcePage,
                        )
                    },
                )
            }
        } else {
            ButtonConfig(
                label = view.context.getString(R.string.k20),
                style = 0,
                action = DialogAction.SaveSticker,
            )
        }

        val data = StickerDetailUIData(
            stickerUrl = imageModel,
            isGif = true,
            creatorLabel = null,
            creatorName = null,
            showSendButton = onSendAction != null,
            isVideoSticker = false,
            matchTitle = messageId?.let { view.context.getString(it) },
            primaryButton = primaryButton,
            editButton = saveButtonConfig,
            withComment = SettingsManager.isEnabled()
                && CommentStickerHelper.getInstance().isCommentScene(sourcePage),
        )

        val builder = SheetBuilder(isFullscreen = false, style = 0)
        builder.sheet.actionListener = GiphyDismissListener(
            enterFrom, enterMethod, gifId, source, extraParams,
            dismiss, info, view, onSendAction, sourcePage,
        )

        detailView.bindData(item = data, grid = grid)
        builder.sheet.contentView = detailView

        val hostActivity = ActivityUtils.getActivity(view.context)
        hostActivity ?: return

        // A grid with a view takes priority over the comment-scene layout. The sheet opens in
        // state 2 with offsets at 73% and 95% of the keyboard height, truncated by toInt; for
        // example, an 800 px keyboard gives 584 and 760.
        if (grid != null && grid.view != null) {
            val keyboardH = ViewHelper.getKeyboardHeight(hostActivity)
            builder.setState(2)
            builder.setOffsets(
                (keyboardH * 0.73f).toInt(),
                (keyboardH * 0.95f).toInt(),
            )
            builder.sheet.useAltSheetLayout = false
            builder.sheet.fullScreen = true
        } else if (SettingsManager.isEnabled()
            && CommentStickerHelper.getInstance().isCommentScene(sourcePage)
        ) {
            // Same fixed 380 dp height as the set-sticker sheet, used only when no grid view is
            // present.
            builder.setState(1)
            builder.sheet.fixedHeightPx = DimensionUtils.round(
                DpConverter.toPx(380),
            )
        }

        builder.sheet.show(
            hostActivity.supportFragmentManager,
            "StickerOnClickDetailSheet",
        )

        // Logs the GIF id as the sticker id and the source name as the pack id.
        IMStickerApi.instance.getService().imStickerAnalytics.logDetailSheetShow(
            entranceSource = enterFrom,
            entranceSubSource = enterMethod,
            stickerId = gifId,
            stickerPackId = source,
            extraParams = extraParams,
            params = StickerLogParams.instance.getParams(),
        )
    }

    /**
     * Shows a video sticker with the creator label and nickname. Animated stickers use the
     * animated URL and are flagged as GIFs; others use the static URL. A missing id, activity or
     * chosen URL, or an empty URL list, returns without showing anything.
     */
    fun showVideoStickerDetailSheet(
        view: View,
        sticker: VideoSticker,
        enterFrom: String,
        enterMethod: String,
        extraParams: Map<String, String>?,
        onDismiss: (() -> Unit)?,
        onSend: (() -> Unit)?,
    ) {
        val stickerId = sticker.getVideoStickerId()?.toString() ?: return
        val activity = ActivityUtils.getActivity(view.context)
        if (activity !is Context || activity == null) return

        val detailView = StickerDetailView(activity)
        // Compares the sticker's numeric type with the type code of VIDEO_STICKER_ANIMATED; a null
        // type counts as static.
        val isAnimated =
            sticker.getStickerType()?.toInt() == StickerType.VIDEO_STICKER_ANIMATED.getType()

        val url = if (isAnimated) {
            sticker.getAnimateUrl()?.getMidResolutionUrl() ?: return
        } else {
            sticker.getStaticUrl()?.getMidResolutionUrl() ?: return
        }
        // A URL model whose list is null or empty is rejected too, so the view always gets at
        // least one URL.
        if (url.getUrlList().isNullOrEmpty()) return

        val dismiss = onDismiss
        val tapToSend = onSend

        val data = StickerDetailUIData(
            stickerUrl = url,
            isGif = isAnimated,
            creatorLabel = detailView.getContext().getString(R.string.gpv),
            creatorName = sticker.getCreatorNickName(),
            showSendButton = tapToSend != null,
            isVideoSticker = true,
            matchTitle = null,
            primaryButton = buildActionConfig(
                onAction = dismiss,
                view = view,
                stickerType = StickerType.VIDEO_STICKER_ANIMATED,
                hideShare = false,
            ),
            editButton = if (StickerType.VIDEO_STICKER_ANIMATED == StickerType.AISELF_STICKER
                && IMStickerApi.instance.getService().getImAiSelfStickerService().isEnabled()
            ) null
            else ButtonConfig(
                label = view.context.getString(R.string.k20),
                style = 0,
                action = DialogAction.SaveSticker,
            ),
            withComment = false,
        )

        val builder = SheetBuilder(isFullscreen = false, style = 0)
        builder.sheet.actionListener = VideoStickerDismissListener(
            enterFrom, enterMethod, stickerId, extraParams,
            dismiss, sticker, view, tapToSend,
        )

        detailView.bindData(item = data, grid = null)
        builder.sheet.contentView = detailView

        val hostActivity = ActivityUtils.getActivity(view.context) ?: return
        val fragmentManager = hostActivity.supportFragmentManager ?: return
        builder.sheet.show(fragmentManager, "StickerOnClickDetailSheet")

        // The pack id is always "video_sticker", and withComment above is always false for video
        // stickers.
        IMStickerApi.instance.getService().imStickerAnalytics.logDetailSheetShow(
            entranceSource = enterFrom,
            entranceSubSource = enterMethod,
            stickerId = stickerId,
            stickerPackId = "video_sticker",
            extraParams = extraParams,
            params = StickerLogParams.instance.getParams(),
        )
    }
}
