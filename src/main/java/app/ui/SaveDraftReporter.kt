/*
 * Builds and sends two analytics events for saving a draft: a large "save_draft" event and a
 * smaller "save_draft_result" event. reportSaveDraft creates one recorder, fills it from the
 * VideoPublishEditModel and its creativeModel, passes that same recorder to many helper reporters,
 * and finally hands its params map to EventLogger.trackEventAll. The order of steps matters:
 * several keys are written more than once, and one step reads a value back out of the recorder's
 * params. resolveSaveDraftScene is used by both events, while resolveLaunchMethod and
 * addAutoCutParams serve only the main one. Besides reporting, reportSaveDraft writes back to the
 * model: it may assign newDraftId, and it stores the music-selected-from value.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.mobIsEcommerce
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel

import org.json.JSONException
import org.json.JSONObject

object SaveDraftReporter {

    /**
     * Adds the auto-cut keys to a recorder that the caller already owns. Nothing is sent here;
     * reportSaveDraft calls this partway through its fill and sends the event at the end.
     */
    @JvmStatic
    fun addAutoCutParams(model: VideoPublishEditModel, wxt: StringSetReporter) {
        // Outside auto-cut mode no auto-cut keys are added at all, so every later line can assume
        // autoCutModel describes the current edit.
        if (!model.isCurrentAutoCutMode()) return

        val autoCutModel = model.creativeModel.autoCutModel
        // The numeric curSource is converted with sourceFromOrdinal before it is passed on, and
        // the same conversion is repeated for each helper below that needs the source.
        wxt.putString("autocut_style_name", AutoCutHelper.getStyleName(
            autoCutModel.curIndexFromSource,
            autoCutModel,
            AutoCutDataHelper.sourceFromOrdinal(autoCutModel.curSource)
        ))
        // A recommend flag of 0 is reported as is_recommend_style 1, and any other flag value is
        // reported as 0.
        val isRecommended = AutoCutHelper.getRecommendFlag(autoCutModel, null) == 0
        wxt.putInt(if (isRecommended) 1 else 0, "is_recommend_style")
        wxt.putString("autocut_click_from", autoCutModel.clickFrom)
        wxt.putInt(model.creativeModel.autoCutModel.curTemplateType, "autocut_template_type")
        wxt.putString("tt_template_id", model.getTTTemplateIdForAutoCut())

        // autocut_click_from is written a second time here, this time from DraftCheck instead of
        // clickFrom. autocut_template_type on the line after next is likewise a repeat of the key
        // written just above.
        wxt.putString("autocut_click_from", DraftCheck.getClickFromSource(
            model,
            AutoCutDataHelper.sourceFromOrdinal(autoCutModel.curSource)
        ))
        wxt.putInt(autoCutModel.curGenerateType, "autocut_generate_type")
        wxt.putInt(autoCutModel.curTemplateType, "autocut_template_type")
        wxt.putString("autocut_template_id", autoCutModel.curTemplateId)
        wxt.putString("autocut_template_group_id", autoCutModel.curTemplateGroupId)
        val musicSource = AutoCutHelper.getMusicSource(autoCutModel, null, null)
        // Any music source other than the literal "other" counts as reused music. For example, a
        // source "other" gives 0, and any other string gives 1.
        wxt.putInt(if ("other" != musicSource) 1 else 0, "is_reuse_music")
        wxt.putString("content_source", ContentInfoUtils.getContentSourceType(model))
        // The theme order is shifted by one before it is reported. For example, a returned order
        // of 2 is sent as autocut_style_order 3.
        wxt.putInt(
            AutoCutThemeUtils.getThemeOrder(
                autoCutModel.templateList,
                autoCutModel.curIndexFromSource,
                AutoCutDataHelper.sourceFromOrdinal(autoCutModel.curSource)
            ) + 1,
            "autocut_style_order"
        )
    }

    /**
     * Maps the share client key to a launch method. Null or "" gives "system_share", and any
     * non-empty key such as "abc" gives "sdk".
     */
    @JvmStatic
    fun resolveLaunchMethod(clientKey: String?): String {
        return if (clientKey.isNullOrEmpty()) "system_share" else "sdk"
    }

    /**
     * Folds the three AI live photo auto-save scenes into the single value
     * "ai_livephoto_autosave". Every other scene, including "editor_pro_add_more", is returned
     * unchanged, so "ai_livephoto_publish_auto_save" becomes "ai_livephoto_autosave" while "foo"
     * stays "foo".
     */
    @JvmStatic
    fun resolveSaveDraftScene(model: VideoPublishEditModel): String {
        val scene = model.creativeModel.draftInfoModel.saveDraftScene
        return when (scene) {
            "editor_pro_add_more" -> "editor_pro_add_more"
            "ai_livephoto_click_loading_sheet",
            "ai_livephoto_cancel_edit_auto_save",
            "ai_livephoto_publish_auto_save" -> "ai_livephoto_autosave"
            else -> scene
        }
    }

    /**
     * Fills and sends the "save_draft" event. The arguments cover what the model does not hold:
     * withCaption overrides the caption flag in photo mode, origin takes precedence over the model
     * title, language is sent as async_scene, and isPublishedDraft becomes
     * is_auto_save_after_post. Apart from trackEventAll at the end, the call also changes the
     * model (newDraftId, musicSelectedFromDraft) and calls DraftCheck.updateShootPublishDuration
     * and PublishLogger.updatePostCounts before reporting.
     */
    @JvmStatic
    fun reportSaveDraft(
        model: VideoPublishEditModel,
        enterFrom: String?,
        withCaption: Int?,
        isPublishedDraft: Boolean,
        isFromPublish: Boolean?,
        uploadItemType: String?,
        origin: String?,
        language: String?,
        stylePandoraParams: List<AVTextExtraStruct>?
    ) {
        // The task id comes from the commerce JSON. Blank commerceData gives 0, a JSONException
        // while reading gives 0, and otherwise the star_atlas_order_id is read as a long. For
        // example, {"star_atlas_order_id": 42} gives a task_id of 42.
        val taskId = try {
            if (!StringUtil.isBlank(model.commerceData)) {
                JSONObjectProtectorUtils.getLong(JSONObject(model.commerceData), "star_atlas_order_id")
            } else 0L
        } catch (ignored: JSONException) {
            0L
        }

        // Runs before the recorder is created, so whatever it updates on the model is already in
        // place when the helpers below read the model.
        DraftCheck.updateShootPublishDuration(model)

        val wxt = EventRecorderFactory.create()
        wxt.putString("original_resolution", DraftCheck.getResolution(model))
        wxt.putString("creation_id", model.creationId)
        wxt.putString("shoot_way", model.mShootWay)
        wxt.putLong(taskId, "task_id")
        wxt.putString("enter_from", enterFrom)
        wxt.putString("content_source", ContentInfoUtils.getUploadSourceType(model))
        wxt.putString("content_type", ContentTypeHelper.resolveContentType(model, null))
        wxt.putInt(CreationEventLogger.isSubtitle(model), "is_subtitle")
        wxt.putInt((if (model.isDefaultProp) 1 else 0), "is_default_prop")
        wxt.putString("from_prop_id", model.fromPropId)
        wxt.putString("from_group_id", PublishSessionState.resolveCurrentAwemeId())
        wxt.putString("enter_method", model.shootEnterMethod)

        val creativeFlowData = model.creativeFlowData
        // shoot_enter_from follows a fallback chain: first the flow's shootExtraData, then
        // model.enterFrom if it is non-empty, and otherwise model.shootFrom, which is used even
        // when it is empty itself.
        var shootEnterFrom: String? = null
        val flowExtraData = creativeFlowData.shootExtraData
        if (flowExtraData != null) {
            shootEnterFrom = flowExtraData.shootEnterFrom
        }
        if (!StringParser.isNotEmpty(shootEnterFrom)) {
            shootEnterFrom = if (StringParser.isNotEmpty(model.enterFrom)) {
                model.enterFrom
            } else {
                model.shootFrom
            }
        }
        wxt.putString("shoot_enter_from", shootEnterFrom)

        val creativeFlowData2 = model.creativeFlowData
        // shoot_enter_method falls back from the flow's shootExtraData to model.shootEnterMethod,
        // the same value already sent as enter_method.
        var shootEnterMethod: String? = null
        val flowExtraData2 = creativeFlowData2.shootExtraData
        if (flowExtraData2 != null) {
            shootEnterMethod = flowExtraData2.shootEnterMethod
        }
        if (!StringParser.isNotEmpty(shootEnterMethod)) {
            shootEnterMethod = model.shootEnterMethod
        }
        wxt.putString("shoot_enter_method", shootEnterMethod)

        val editEffectModel = model.creativeModel.editEffectModel
        val effectFromPaths = editEffectModel.effectFromPaths
        // The key is left out when no effect paths were recorded, rather than being sent as an
        // empty collection.
        if (!effectFromPaths.isEmpty()) {
            wxt.putValue(effectFromPaths, "editing_effect_selected_from")
        }

        // trans_auth is 1 only for TransAuthState.ENABLED; every other state is reported as 0.
        val transAuthState = CaptionEligibility.resolve(model)
        wxt.putInt(
            if (transAuthState == TransAuthState.ENABLED) 1 else 0,
            "trans_auth"
        )
        wxt.putString("selected_asr_lang", model.autoCaptionLang)

        EffectReporter.reportEffects(model, wxt)
        EffectReporter.reportEffectDetails(model, wxt)

        // mv_id is sent only when the MV theme id is non-blank, the UGC template did not come from
        // an anchor, and the content is not an MV source. is_mv_anchor is added only when mvInfo
        // is present as well.
        if (model.getUploadMiscInfoStruct() != null) {
            val uploadMisc = model.getUploadMiscInfoStruct()
            if (!StringUtil.isBlank(uploadMisc?.mvThemeId)
                && !model.creativeModel.ugcTemplateData.isUgcTemplateFromAnchor
                && !ContentInfoUtils.isMvSource(model)
            ) {
                val mvModel = model.getUploadMiscInfoStruct()
                wxt.putString("mv_id", mvModel?.mvThemeId ?: "")

                val uploadMisc2 = model.getUploadMiscInfoStruct()
                if (uploadMisc2 != null && uploadMisc2.mvInfo != null) {
                    val uploadMisc3 = model.getUploadMiscInfoStruct()
                    val mvInfo = uploadMisc3?.mvInfo
                    val isMvAnchor = if (uploadMisc3 != null && mvInfo != null) {
                        mvInfo.isMvAnchor()
                    } else 0
                    wxt.putInt(isMvAnchor, "is_mv_anchor")
                }
            }
        }

        // A draftId of 0 is treated as absent, so the key is omitted.
        if (model.draftId != 0) {
            wxt.putInt(model.draftId, "draft_id")
        }

        // The first save of a draft generates newDraftId on the model itself, and only that save
        // reports first_create_time. Later saves find the id already set and just reuse it. For
        // example, a clock of 1700000000123 ms is sent as 1700000000.
        if (StringUtil.isBlank(model.newDraftId)) {
            model.newDraftId = DraftIdGenerator.next()
            // Creation time in seconds
            wxt.putInt((System.currentTimeMillis() / 1000).toInt(), "first_create_time")
        }

        wxt.putString("new_draft_id", model.newDraftId)

        val music = extractAVMusic(model.creativeModel.musicBuzModel)
        // The music id is sent as a string, or as "" when no music can be extracted from the music
        // model.
        wxt.putString("music_id", if (music != null) java.lang.String.valueOf(music.id) else "")

        // Duet takes precedence over stitch; a stitch without stitchParams reports a duration of
        // 0.
        if (model.isDuet) {
            wxt.putString("duet_layout", model.duetLayout)
            wxt.putInt(model.duetVideoDuration, "duet_video_duration")
        } else if (model.isStitchMode) {
            val stitchParams = model.stitchParams
            wxt.putInt(
                if (stitchParams != null) stitchParams.stitchVideoDuration else 0,
                "stitch_video_duration"
            )
        }

        wxt.putString("info_sticker_list", model.infoStickerList)
        wxt.putInt(model.previewInfo.previewVideoLength, "creation_duration")

        val audioEnhanceParam = model.audioEnhanceParam
        // The noise reducer is reported as "on" only when an enhance parameter exists and
        // AudioEnhanceUtils says it is enabled; a null parameter gives "off".
        val noiseReducerStatus =
            if (audioEnhanceParam != null && AudioEnhanceUtils.isEnhanceEnabled(audioEnhanceParam)) "on"
            else "off"
        wxt.putString("noise_reducer_status", noiseReducerStatus)

        wxt.putString("upload_method", model.uploadMethod ?: "")
        wxt.putString("upload_next_method", model.albumPreviewNextMethod)

        // The pair is destructured with the video count first and the picture count second, and
        // mix_type is derived from both counts.
        val (videoCount, pictureCount) = PublishEventUtils.getMediaCounts(model)
        wxt.putInt(pictureCount, "pic_cnt")
        wxt.putInt(videoCount, "video_cnt")
        wxt.putString("mix_type", ContentLabelUtils.getMixType(videoCount, pictureCount))

        // Photo creation reports crop, caption and filter details, while every other mode gets
        // DraftCheck's common params instead.
        if (ContentInfoUtils.isPhotoCreationMode(model)) {
            val imageAlbumData = model.imageAlbumData
            // Without imageAlbumData, is_crop is 0.
            val isCrop = if (imageAlbumData != null) {
                imageAlbumData.getIsCropValue(CropValueFunction(AspectHelper))
            } else 0
            wxt.putInt(isCrop, "is_crop")

            // An explicit withCaption argument wins. Otherwise with_caption is 1 exactly when the
            // model's heading is non-null and non-empty.
            if (withCaption == null) {
                val heading = model.getHeading()
                wxt.putInt(if (heading != null && heading.isNotEmpty()) 1 else 0, "with_caption")
            } else {
                wxt.putInt(withCaption, "with_caption")
            }

            DraftCheck.addFilterDetailParams(model, wxt)
        } else {
            DraftCheck.addCommonParams(model, wxt)
        }

        // The title passed to the inspiration report is origin, else model.title, else "".
        val title = origin ?: model.title ?: ""
        PostPageAnalytics.reportInspirationUsage(model, wxt, title)

        // tone_list is sent only for the "anchor_combine_tts" shoot way with a TTS voice model
        // present.
        if ("anchor_combine_tts" == model.mShootWay && model.ttsVoiceModel != null) {
            val ttsVoiceModel = model.ttsVoiceModel
            wxt.putString("tone_list", ttsVoiceModel?.effectId)
        }

        StickerFlowReporter.reportStickerFlow(model, wxt)
        TextImageEvents.addTextParams(wxt, model, null, false)
        TextImageEvents.reportAiTextParams(model, wxt)
        TextImageEvents.reportOriginalPostParam(wxt, model, stylePandoraParams)

        // A bare add-yours sticker; all other sticker fields keep their defaults
        AddYoursEventHelper.addAddYoursParams(
            model.creativeModel,
            AddYoursStickerModel(
                BaseStickerModel(type = StickerType.ADD_YOURS),
                null, null, null, true, false, false, null, null, 0, 14.0f, 0,
                null, null, false, false, null, false, null, null, true, null
            ),
            wxt
        )
        AddYoursEventHelper.addAddYoursStats(model.creativeModel, wxt)
        AddYoursEventHelper.addAddYoursExtras(model.creativeModel, wxt)

        // A non-empty voice conversion id writes shoot_way again as "vc_page", after the mShootWay
        // value written near the top.
        if (StringParser.isNotEmpty(model.creativeModel.streamVoiceConversionModel.vcVoiceId)) {
            wxt.putString("shoot_way", "vc_page")
        }

        // Both values come from the same voiceModifyIds list. One is split per segment together
        // with the stream voice model, and the other is joined with commas.
        val segmentIds = VoiceConversionReport.getSegmentEffectIds(
            model.creativeModel.streamVoiceConversionModel,
            ListUtils.copyList(model.creativeModel.voiceConversionModel.voiceModifyIds)
        )
        val allEffectIds = VoiceConversionReport.joinWithComma(
            ListUtils.copyList(model.creativeModel.voiceConversionModel.voiceModifyIds)
        )
        wxt.putInt(
            if (model.getVeAudioEffectParam() != null) 1 else 0,
            "is_voice_effect"
        )
        wxt.putString("voice_modify_id", allEffectIds)
        wxt.putString("voice_effect_selected_from", segmentIds)
        wxt.putString("duet_mode_type", model.getDuetModeType())
        wxt.putInt(if (model.getContainBackgroundVideo()) 1 else 0, "is_gsv_prop")
        wxt.putString("shoot_tab_name", ContentInfoUtils.getShootModeName(model))
        wxt.putString("is_through_anchor", if (model.getCreativeFlowData().isThroughAnchor()) "1" else "0")
        wxt.putString("is_use_editor_pro", if (model.getEditorProModel().isAdvancedEdit()) "1" else "0")
        wxt.putString("is_use_pip", if (!model.getEditorProModel().getPipResourcePaths().isEmpty()) "1" else "0")
        wxt.putInt(if (model.creativeModel.draftInfoModel.fromDraftPopup) 1 else 0, "is_from_draft_popup")
        wxt.putInt(CreationEventLogger.isFromExternal(model), "is_from_external")
        wxt.putString("enter_method_popup", CreationEventLogger.getEnterMethodPopup(model))

        // is_ecommerce is added only when mobIsEcommerce invokes the callback, and the long it
        // receives is sent as its decimal string.
        mobIsEcommerce(
            model.creativeModel.initialModel.duetAndStitchRouterConfig,
            object : Function1<Long, Unit> {
                override fun invoke(value: Long) {
                    wxt.putString("is_ecommerce", value.toString())
                }
            }
        )

        wxt.putString("is_create_new_effect", if (ContentInfoUtils.hasExportedEffects(model)) "1" else "0")
        wxt.putString("is_mobile_effect", if (ContentInfoUtils.hasMobileEffectInSegments(model)) "1" else "0")
        wxt.putString("mobile_template_id", model.creativeModel.effectData.resourceIds)
        // is_reuse_create_effect uses the same check as is_mobile_effect, and reuse_effect_id is
        // the sticker id only when that check holds, "" otherwise.
        wxt.putString("is_reuse_create_effect", if (ContentInfoUtils.hasMobileEffectInSegments(model)) "1" else "0")
        wxt.putString("reuse_effect_id", if (ContentInfoUtils.hasMobileEffectInSegments(model)) model.getStickerID() else "")

        // Returns without adding anything unless the model is in auto-cut mode.
        addAutoCutParams(model, wxt)

        wxt.putInt(if (model.getEditorProModel().fromPhotoCanvas) 1 else 0, "is_from_photo_canvas")
        // is_posted_draft comes from the draft info on the model, whereas is_auto_save_after_post
        // comes from the caller's isPublishedDraft argument.
        wxt.putString("is_posted_draft", FlagUtils.boolToString(model.creativeModel.draftInfoModel.isPublishedDraft))
        wxt.putString("is_auto_save_after_post", FlagUtils.boolToString(isPublishedDraft))

        if (ContentInfoUtils.isTextCreation(model)) {
            wxt.putString("color_type", ContentInfoUtils.getCanvasBackgroundFileName(model))
        }

        wxt.putValue(isFromPublish, "is_upload")
        wxt.putString("upload_item_type", uploadItemType)
        wxt.putString("scene", resolveSaveDraftScene(model))
        wxt.putString("music_selected_from", MusicOriginResolver.getMusicSelectedFrom(model))
        // Besides reporting it, the music-selected-from value is stored on the music model for the
        // draft.
        model.creativeModel.musicBuzModel.musicSelectedFromDraft = MusicOriginResolver.getMusicSelectedFrom(model)
        wxt.putInt(
            if (model.creativeModel.musicBuzModel.isMusicFromAutoEdit) 1 else 0,
            "is_music_from_auto_edit"
        )

        // sync_click_from is null unless the model is in edit music sync mode.
        val syncClickFrom = if (model.editMusicSyncMode) DraftInfoHelper.getSyncClickFrom(model) else null
        wxt.putString("sync_click_from", syncClickFrom)

        val privacyStatus =
            if (AudioCopyrightHelper.isCopyrightBlocked(model, false, false)) 4 else model.isPrivate()
        wxt.putString("privacy_status", PrivacyStatusMapper.toStatus(privacyStatus))

        val userService = ServiceLocator.getLocator().accountService
        val currentUser = userService.currentUser
        // A null current user counts as not private.
        wxt.putInt(
            if (currentUser != null && currentUser.isPrivateAccount) 1 else 0,
            "is_private_account"
        )
        wxt.putInt(
            if (model.creativeModel.editPageRestoreActivityModel.isActivityRestored) 1 else 0,
            "is_edit_activity_restored"
        )
        wxt.putInt(
            if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) 1 else 0,
            "is_from_create_template"
        )

        CreativeReportUtils.reportAiCreate(model, wxt)
        DraftCheck.addTemplateParams(model, wxt, true)
        TemplateReportParams.addTemplateDispatchParams(wxt, model.creativeModel, model, "save_draft")

        // The MV edit tab adds its position and category, and MV template mode also adds
        // TemplateReportParams' MV keys.
        if (EditModelHelper.isFromMvEditTab(model)) {
            wxt.putInt(1, "is_from_edit_tab")
            wxt.putInt(model.creativeModel.mvModel.templatePosition, "mv_position")
            wxt.putString("mv_category_key", model.creativeModel.mvModel.templateCategoryKey)
            if (ContentInfoUtils.isMvTemplateMode(model)) {
                TemplateReportParams.addMvParams(model.creativeModel, wxt)
            }
        }

        wxt.putInt(
            if (EditModelHelper.hasEditAddText(model)) 1 else 0,
            "is_edit_add_text"
        )
        wxt.putInt(if (model.isFromCrash) 1 else 0, "is_restore_crash")
        wxt.putInt(if (ContentInfoUtils.isDraft(model)) 1 else 0, "is_draft")
        wxt.putInt(model.creativeModel.aiSelfModel.aiSelfIsFromAlbumAiTab, "ai_self_is_from_album_ai_tab")

        val styleId = model.creativeModel.aiSelfModel.styleId
        if (StringParser.isNotEmpty(styleId)) {
            wxt.putString("style_id", styleId)
        }

        CreativeReportUtils.reportCreativeParams(model.creativeModel, wxt)
        PublishLogger.updatePostCounts(model)
        PublishLogger.reportPublishParams(model, wxt)
        wxt.putString("is_edit_prop", if (EffectModelMapper.isPropEdit(model)) "1" else "0")
        DraftMobReporter.reportDraftMob(model, wxt)

        if (ContentInfoUtils.hasTemplateMobParams(model)) {
            DraftMobReporter.fillAutocutParams(model, wxt)
        }

        wxt.putValue(EditModelHelper.getAssetFromType(model), "asset_from")

        // Each cover flag counts as true only when it equals 1, and is_cover_edit is 1 if any of
        // the four is. For example, upload 0 and crop 1 give is_cover_edit 1.
        val posterModel = model.creativeModel.publishCustomCoverModel
        val isCoverUpload = posterModel.isCoverUpload == 1
        val isCoverChangeFrame = posterModel.isCoverChangeFrame == 1
        val isCoverCrop = posterModel.isCoverCrop == 1
        val isCoverAddText = posterModel.isCoverAddText == 1
        val isCoverEdit = isCoverUpload || isCoverCrop || isCoverAddText || isCoverChangeFrame
        // Meme audio needs all three of these: a non-empty shuffle TTS list, a shuffle index of at
        // least 1, and an added AI caption.
        val isMemeAudio = model.creativeModel.stickerModel.aiCaptionShuffleTTSDatas?.isNotEmpty() == true &&
                model.creativeModel.stickerModel.aiCaptionShuffleIndex >= 1 &&
                model.creativeModel.stickerModel.isAiCaptionAdded

        // Shuffle position of the AI caption, or "manual" once the caption text was edited by hand
        var memeAudioType = "${model.creativeModel.stickerModel.aiCaptionShuffleIndex - 1}"
        // Only the first text sticker whose source is the AI caption is checked. If it was edited
        // by hand, the type becomes "manual". Otherwise an index of 3, for example, gives "2".
        model.creativeModel.stickerModel.textStickerModels
            .find { it.sourceType == EditMode.AI_CAPTION }?.let { text ->
                if (text.isManualEdited) {
                    memeAudioType = "manual"
                }
            }

        wxt.putInt(if (isCoverAddText) 1 else 0, "is_cover_add_text")
        wxt.putInt(if (isCoverCrop) 1 else 0, "is_cover_crop")
        wxt.putInt(if (isCoverEdit) 1 else 0, "is_cover_edit")
        wxt.putInt(if (isCoverUpload) 1 else 0, "is_cover_upload")
        wxt.putInt(if (isCoverChangeFrame) 1 else 0, "is_cover_change_frame")
        wxt.putInt(if (ContentInfoUtils.isDeleteToEdit(model)) 1 else 0, "is_delete_to_edit")
        wxt.putInt(if (isMemeAudio) 1 else 0, "is_meme_audio")

        // meme_audio_type and meme_sound_music_id are sent only when is_meme_audio is 1.
        if (isMemeAudio) {
            wxt.putString("meme_audio_type", memeAudioType)
            wxt.putString("meme_sound_music_id", model.creativeModel.stickerModel.memeSoundMusicParam?.musicId)
        }

        if (StringParser.isNotEmpty(model.draftLandPage)) {
            wxt.putString("draft_land_page", model.draftLandPage)
        }

        wxt.putInt(if (model.isPostDraftPrompt) 1 else 0, "is_post_draft_prompt")
        StickerEventParams.addStickerParams(model, wxt)
        MixEditingParamsUtils.appendEffectParams(model, wxt)
        // music_selected_from is written again here, and music_log_id once more a little further
        // down, both from the same resolver.
        wxt.putString("music_selected_from", MusicOriginResolver.getMusicSelectedFrom(model))
        wxt.putString("music_log_id", MusicOriginResolver.getMusicLogId(model))
        wxt.putInt(if (model.creativeModel.mdpInfoModel.fromOfflineMusicMdp) 1 else 0, "is_offline_unmuted_mdp")
        wxt.putInt(if (model.creativeModel.musicBuzModel.similarTag > 0) 1 else 0, "is_similar_music")
        DraftDeleter.addDraftDeleteParams(model, wxt)
        DraftCheck.addExtraParams(null, model, wxt)

        model.creativeModel.musicBuzModel.singleSongShootPreviousPage?.let {
            wxt.putString("single_song_shoot_previous_page", it)
        }
        model.creativeModel.musicBuzModel.singleSongShootPreviousEnterMethod?.let {
            wxt.putString("single_song_shoot_previous_enter_method", it)
        }
        model.creativeModel.musicBuzModel.previousSearchQuery?.let {
            wxt.putString("previous_search_query", it)
        }
        model.creativeModel.musicBuzModel.isSameMusicSupplyDetailPage?.let {
            wxt.putString("is_same_music_supply_detail_page", it)
        }
        PhotoModeMobLogger.appendBannerParams(
            wxt,
            model.creativeModel.initialModel.photoModeBannerMobParams,
            false
        )
        // The followup square keys come from the optional shootExtraData, so each one is null when
        // that data is absent.
        wxt.putString("followup_square_action_position", model.getCreativeFlowData().shootExtraData?.followupSquareActionPosition)
        wxt.putString("is_from_followup_square_original_video", model.getCreativeFlowData().shootExtraData?.isFromFollowupSquareOriginalVideo)
        wxt.putString("followup_square_recommend_type", model.getCreativeFlowData().shootExtraData?.followupSquareRecommendType)
        wxt.putString("followup_square_recommend_reason", model.getCreativeFlowData().shootExtraData?.followupSquareRecommendReason)
        wxt.putValue(model.getCreativeFlowData().shootExtraData?.followupSquareVideoRank, "followup_square_video_rank")
        wxt.putString("music_log_id", MusicOriginResolver.getMusicLogId(model))
        wxt.putInt(if (model.creativeModel.imageEffectTemplateData.isTemplateFromAnchor) 1 else 0, "if_photo_prop")

        // Each configured extra pair is written under its own key, so such a key can coincide with
        // one written above.
        model.creativeModel.initialModel.photoPublishConfigurationModel?.takoExtraParams?.forEach { (key, value) ->
            wxt.putString(key, value)
        }

        // channel, the SDK name and version, launch_method and any extra pairs are added only when
        // the draft has a share context.
        val shareContext = ShareContextUtils.getShareContext(model)
        if (shareContext != null) {
            wxt.putString("channel", shareContext.mClientKey)
            wxt.putString("sdk_name", shareContext.sdkNameForServer)
            wxt.putString("sdk_version", shareContext.mSdkVersion)
            wxt.putString("launch_method", resolveLaunchMethod(shareContext.mClientKey))
            shareContext.extraET?.forEach { (key, value) ->
                wxt.putString(key, value)
            }
        }

        wxt.putString("is_edit_transition_duration", if (ContentInfoUtils.hasEpTransitionCache(model)) "1" else "0")
        wxt.putInt(model.creativeModel.musicBuzModel.isFeedPreDownloadMdp, "is_feed_pre_download_mdp")
        CelebrationEventParams.addCelebrationParams(model.creativeModel, wxt)
        MusicReportParams.fillMusicReport(null, model, wxt)
        PhotoTemplateReporter.addPhotoTemplateParams(model, wxt)

        // The language argument is sent under async_scene, and only when it is non-empty.
        if (StringParser.isNotEmpty(language)) {
            wxt.putString("async_scene", language)
        }

        wxt.putString("async_function_list", model.creativeModel.asyncFuncList)

        // The callback writes content_type again, from the upload tab name, whenever
        // EditReportHelper invokes it.
        EditReportHelper.reportEditParams(
            wxt,
            model.getAILivePhotoModel(),
            true,
            false,
            object : Function0<Unit> {
                override fun invoke() {
                    wxt.putString("content_type", ContentInfoUtils.getUploadTabName(model))
                }
            }
        )

        // Without a mob service this tracking step is skipped.
        val mobService = CameraServices.getMobService()
        mobService?.trackMobEvent(model.creativeModel, wxt)

        EventParamsFiller.fillEventParams(model, wxt)
        wxt.putInt(model.creativeModel.detailPageRecallDraftModel.isDetailPageRecallDraft, "is_detail_page_recall_draft")
        wxt.putInt(model.creativeModel.detailPageRecallDraftModel.isDetailPageRecallPath, "is_detail_page_recall_path")

        val draftAgainType = model.creativeModel.draftBoxModel.draftAgainType
        // draft_again_type is sent only for the "draft_again" shoot way with a non-empty type.
        if (model.mShootWay == "draft_again" && StringParser.isNotEmpty(draftAgainType)) {
            wxt.putString("draft_again_type", draftAgainType)
        }

        EditPageReporter.reportEditPageType(model, wxt)
        EditPublishParamsHelper.putMobParams(wxt, model, false, 6)
        EditPublishParamsHelper.putEffectParams(wxt, model, false, 6)

        // The mix and effect resource list keys are added only while FeatureGateEta is disabled.
        if (!FeatureGateEta.isEnabled()) {
            MixEditingParamsUtils.appendMixParams(model, wxt)
            wxt.putString("effect_resource_id_list", MixEditingParamsUtils.getEffectResourceIds(model))
        }

        // The editor pro flow writes is_from_edit_tab and enter_from again, the latter replacing
        // the enterFrom argument written near the top.
        if (CanvasHelper.isEditorProFlow(model)) {
            wxt.putInt(1, "is_from_edit_tab")
            wxt.putString("enter_from", DraftInfoHelper.getEnterFromValue(model))
        }

        CreativeEventHelper.addCreativeBaseParams(model.creativeModel, wxt)
        GreenScreenUtil.reportGreenScreenStats(model, wxt)
        EditModelReporter.reportEditModel(wxt, model)
        LivePhotoAnalytics.reportLivePhoto(model, wxt)
        PublishEventReporter.reportLivePhotoEvent(model, wxt)
        LayoutAnalytics.fillLayoutParams(model, wxt)
        VisualPoetTracker.trackVisualPoet(model, wxt)
        PublishEventUtils.reportMediaCounts(model, wxt)

        // The AIGC keys are read from the effect's SDK extra JSON and sent only when AIType is
        // non-empty. is_ai_prop is "1" only when the value under AiPropKeys.getKey() is the string
        // "true". If the JSON cannot be parsed, none of these five keys is written.
        if (model.creativeModel.aigcMetadataModel.isAigcEffect) {
            try {
                val aigcJson = JSONObject(model.creativeModel.aigcMetadataModel.currentEffectSdkExtra)
                if (aigcJson.optString("AIType").isNotEmpty()) {
                    wxt.putString("is_ai_prop", if (aigcJson.optString(AiPropKeys.getKey()) == "true") "1" else "0")
                    wxt.putString("ai_prop_type", aigcJson.optString("AIType"))
                    wxt.putString("ai_prop_model_name", aigcJson.optString("AIModelName"))
                    wxt.putString("sub_ai_prop_type", aigcJson.optString("AIGCSubType"))
                    wxt.putString("prop_trigger_type", model.creativeModel.aigcMetadataModel.generationTriggerType)
                }
            } catch (e: JSONException) {
                e.toString()
            }
        }

        PropFromGroupParamsFiller.fillPropParams(wxt, model.creativeModel.propFromGroupModel)
        // Reads resource_list back from the recorder, so it only sees what the steps above have
        // put there by this point. When the key is absent, prop_resource_list is "".
        val resourceList = wxt.params["resource_list"]
        wxt.putString("prop_resource_list", resourceList ?: "")

        if (StringParser.isNotEmpty(model.fromAlbumBottomBtn)) {
            wxt.putString("from_album_bottom_button", model.fromAlbumBottomBtn)
        }

        CreativeEventHelper.addCreativeParams(wxt, model)
        PublishEventReporter.reportShootTab(model, wxt)
        DraftDeleter.addDraftBaseParams(model, wxt)
        PhotoPublishReporter.report(model, wxt)

        wxt.putInt(
            if (model.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage) 1 else 0,
            "is_from_multi_photo_special_page"
        )

        StickerEventParams.addStickerDetailParams(model, wxt)
        CommonMobReporter.addCommonMobParams(model.creativeModel, wxt)
        wxt.putString("search_extra", model.creativeModel.commonMobModel.searchExtra)

        val aigcOfflineModel = model.creativeModel.aigcOfflineModel
        // The offline AIGC keys, including a second sub_ai_prop_type, are added only when offline
        // AIGC effects are enabled.
        if (aigcOfflineModel.isOfflineAIGCEffectEnabled) {
            wxt.putInt(aigcOfflineModel.isOfflineLoading, "is_offline_loading")
            wxt.putString("sub_ai_prop_type", aigcOfflineModel.subAiPropType)
            wxt.putString("is_async", if (aigcOfflineModel.isAsync == "true") "1" else "0")
            wxt.putBoolean("is_retry", aigcOfflineModel.isRegenerate)
        }

        DraftMusicUtils.getPromoId(model)?.let {
            wxt.putString("promo_id", it)
        }

        val showRank = model.creativeModel.musicBuzModel.musicShowRank
        // A show rank of 0 or less is omitted.
        if (showRank > 0) {
            wxt.putInt(showRank, "music_show_rank")
        }

        if (StringParser.isNotEmpty(model.creativeModel.musicBuzModel.hotTabChartRegion)) {
            wxt.putString("chart_region", model.creativeModel.musicBuzModel.hotTabChartRegion)
        }

        PublishEventReporter.reportSdkSource(model, wxt)
        val isFromSaveDraftPopup = if (model.creativeModel.postPageModel.draftPanelModel.isFromSaveDraftPopup) 1 else 0
        wxt.putInt(isFromSaveDraftPopup, "is_from_save_draft_popup")

        // Coming from the save draft popup writes is_private_account again and adds the current
        // draft size and the draft box size.
        if (isFromSaveDraftPopup != 0) {
            val draftUserInfo = ServiceLocator.getLocator().accountService.currentUser
            wxt.putInt(if (draftUserInfo != null && draftUserInfo.isPrivateAccount) 1 else 0, "is_private_account")
            wxt.putLong(model.creativeModel.postPageModel.draftPanelModel.currentDraftSize, "current_draft_size")
            wxt.putLong(model.creativeModel.postPageModel.draftPanelModel.draftBoxSize, "draft_size")
        }

        TemplateReportParams.addUgcParams(wxt, model.creativeModel.ugcTemplateData, model.mShootWay)

        // This cast requires the provider to return an AccountUserServiceImpl; any other
        // implementation throws ClassCastException at this point.
        val accountUserService = AccountServiceProvider.getService() as AccountUserServiceImpl
        wxt.putString("is_login", if (accountUserService.isLogin) "1" else "0")

        val hasCameraPermission = PermissionResultUtils.hasPermission("android.permission.CAMERA")
        wxt.putString("has_camera_permission", if (hasCameraPermission) "1" else "0")

        val hasMicPermission = PermissionResultUtils.hasPermission("android.permission.RECORD_AUDIO")
        wxt.putString("has_microphone_permission", if (hasMicPermission) "1" else "0")

        // has_upload_permission is sent exactly as the policy returns it, with no "1"/"0" mapping.
        val hasUploadPermission = PhotoAccessPolicy.hasUploadPermission()
        wxt.putString("has_upload_permission", hasUploadPermission)

        // is_private_access depends on whether the content source type equals "upload".
        val isUploadSource = ContentInfoUtils.getContentSourceType(model) == "upload"
        wxt.putString("is_private_access", if (PhotoAccessPolicy.isPrivateAccess(isUploadSource)) "1" else "0")

        val contentSummary = DraftCheck.getSourceSummary(model)
        wxt.putString("content_size", contentSummary)

        val favoriteTabName = model.creativeModel.initialModel.collectMusicModel.getSelectedMusicFavoriteTabName()
        if (favoriteTabName != null) {
            wxt.putString("panel_favorite_music_selected_from", favoriteTabName)
        }

        wxt.putInt(
            model.creativeModel.publishMobParams.postPagePreloadFriendsType,
            "pre_load_friends_type"
        )
        wxt.putInt(MixEditingFeatureSwitch.isEditCarouselShow(model), "is_edit_carousel_show")

        val currentTheme = AutoCutDataHelper.getCurrentTheme(model.creativeModel.autoCutModel)
        // is_ai_template is 1 only when a current auto-cut theme exists and its feature bits match
        // its feature code.
        val isAiTemplate = if (currentTheme != null && AutoCutListUtils.isFeatureMatch(
                currentTheme.featureBits,
                currentTheme.featureCode
            )
        ) 1 else 0
        wxt.putInt(isAiTemplate, "is_ai_template")

        EditStateReporter.reportEditState(model, wxt)
        DraftDeleter.addDraftStateParams(model, wxt)
        ShootExtraReporter.reportShootExtra(wxt, model.getCreativeFlowData().shootExtraData)

        AutoPickModelUtils.hasContent(model.creativeModel.autoPickModel)

        // Sends everything gathered so far under "save_draft"; any key put after this call is not
        // part of the event.
        EventLogger.trackEventAll("save_draft", wxt.params)
    }

    /**
     * Sends the short "save_draft_result" event with the caller's status. Its base params come
     * from CreationEventLogger rather than an empty recorder, and is_from_draft_popup comes from
     * the argument, not from the model's draft info.
     */
    @JvmStatic
    fun reportSaveDraftResult(
        status: Int,
        model: VideoPublishEditModel,
        enterFrom: String,
        isFromDraftPopup: Boolean,
        isPublishedDraft: Boolean
    ) {
        val wxt = CreationEventLogger.createEventParams(model, enterFrom)
        wxt.putInt(if (isFromDraftPopup) 1 else 0, "is_from_draft_popup")
        wxt.putString("enter_method_popup", CreationEventLogger.getEnterMethodPopup(model))
        wxt.putInt(CreationEventLogger.isFromExternal(model), "is_from_external")
        wxt.putString("enter_method", model.shootEnterMethod)
        wxt.putInt(status, "status")
        wxt.putString("scene", resolveSaveDraftScene(model))
        wxt.putString("is_posted_draft", FlagUtils.boolToString(model.creativeModel.draftInfoModel.isPublishedDraft))
        wxt.putString("is_auto_save_after_post", FlagUtils.boolToString(isPublishedDraft))
        wxt.putInt(
            if (model.creativeModel.editPageRestoreActivityModel.isActivityRestored) 1 else 0,
            "is_edit_activity_restored"
        )

        // The recent effects are saved only after the event has been tracked.
        EventLogger.trackEventAll("save_draft_result", wxt.params)
        RecentEffectHelper.saveDraftRecentEffects(model.creativeModel)
    }
}
