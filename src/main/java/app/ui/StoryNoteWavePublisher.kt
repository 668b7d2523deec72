package app.ui

import account.AccountService
import android.text.TextUtils
import com.ss.android.ugc.aweme.creative.model.NowsShootModel
import com.ss.android.ugc.aweme.creative.model.StoryNoteInfoModel
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.story.AvatarThoughtInfo
import com.ss.android.ugc.aweme.feed.model.story.RichTextInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.property.AVSettingsWrapper
import com.ss.android.ugc.aweme.service.ICreativeSocialBridgeService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.aweme.shortvideo.model.StoryGroupPublishModel
import com.ss.android.ugc.aweme.shortvideo.model.mobIsEcommerce
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.vesdk.VEUtils
import java.util.Locale
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS241S0000000_15
import kotlin.jvm.internal.AwS577S0100000_15

class StoryNoteWavePublisher : ApiCallback(
    name = "StoryNoteWavePublisher",
    stages = listOf(PublishStage.COMPILE, PublishStage.UPLOAD, PublishStage.CREATE_AWEME)
) {

    private lateinit var publishId: PublishIdHolder
    private lateinit var editModel: VideoPublishEditModel
    private lateinit var publishModel: PublishModel
    private lateinit var dependencyFactory: DependencyFactory
    private var published = false
    private var reportSent = false
    val postPublisherType = "StoryNoteWavePublisher"

    private val socialBridgeServiceLazy: Lazy<ICreativeSocialBridgeService?> =
        lazy(AFwS191S0000000_15.`get$arr$`(496))

    override fun onEvent(publishEvent: PublishEvent) {
        super.onEvent(publishEvent)
        val publishStage = publishEvent.payload
        if (publishStage == PublishStage.UPLOAD) {
            val isStartEvent = publishEvent is StartEvent
        } else if (publishStage == PublishStage.CREATE_AWEME &&
            publishEvent is SaveSuccessEvent &&
            SettingFlag.flag.value
        ) {
            reportPublishFinish()
        }
    }

    override fun bindDependencies(interruptManager: Any?, taskContext: TaskContext) {
        for (obj in taskContext.items) {
            if (obj is EditModelContainer) {
                editModel = obj.value
                for (obj2 in taskContext.items) {
                    if (obj2 is PublishModelContainer) {
                        publishModel = obj2.value
                        for (obj3 in taskContext.items) {
                            if (obj3 is PublishIdHolder) {
                                publishId = obj3
                                for (obj4 in taskContext.items) {
                                    if (obj4 is DependencyFactory) {
                                        dependencyFactory = obj4
                                        return
                                    }
                                }
                                throw NullPointerException(
                                    "null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.publisherbuilder.ITaskExternalDependencyFactory"
                                )
                            }
                        }
                        throw NullPointerException(
                            "null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.PublishId"
                        )
                    }
                }
                throw NullPointerException(
                    "null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.PublishModelContainer"
                )
            }
        }
        throw NullPointerException(
            "null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer"
        )
    }

    override fun onApiCall(name: ApiKey, output: Any?, externalApi: Any?) {
        if (externalApi is OuterMessage) {
            val payload = externalApi.payload
            if (payload is PublishModel) {
                publishModel = payload
            }
        }
    }

    override fun onPublishCancel(
        model2: Any?,
        model: CancelEvent,
        event: Int,
        status: Int
    ) {
        val buildEventParams = buildEventParams()
        buildEventParams.putString("shoot_way", editModel.mShootWay)
        buildEventParams.putInt(if (editModel.isOpenForegroundPublish()) 1 else 0, "is_open_foreground")
        buildEventParams.putInt(if (editModel.isBackgroundPublish()) 1 else 0, "is_background_publish")
        buildEventParams.putInt(if (editModel.getTtStoryUploadModel() != null) 1 else 0, "is_story")
        buildEventParams.putString("content_type", PublishEditHelper3.getContentTypeStr(editModel))
        val mediaCounts = PublishEventUtils.getMediaCounts(editModel)
        val videoCount = mediaCounts.first
        val photoCount = mediaCounts.second
        buildEventParams.putInt(photoCount, "pic_cnt")
        buildEventParams.putString(
            "mix_type",
            ContentLabelUtils.buildMixType(videoCount, photoCount)
        )
        if (model is EventWrapper4) {
            val payload = model.payload
            buildEventParams.putString("cancel_reason", payload?.toString())
        } else if (model is CancelReason2) {
            buildEventParams.putInt(model.value.code, "error_code")
        }
        val value = if (publishModel.retryType == RetryType.NOT_RETRY) 0 else 1
        buildEventParams.putInt(value, "is_retry")
        val params = buildEventParams.params
        dependencyFactory.callbacks
        EventTracker43.trackEvent("publish_cancel", params)
        ShootEventReporter.reportVolumeValue(
            editModel.getCreationId(),
            "video_post_page",
            "publish_cancel",
            editModel.hasMusic()
        )
        if (model is EventWrapper4) {
            val payload2 = model.payload
            if (payload2 is DraftParams) {
                ServiceLocator30.instance().getPublishService().syncPublishState()
                AnchorTypeHelper.handleCancel(
                    editModel,
                    payload2.value
                )
            }
        }
    }

    override fun onPublishError(
        model2: Any?,
        errorCode: ErrorCode10,
        retryCount: Int,
        retryInterval: Int
    ) {
        val buildEventParams = buildEventParams()
        buildEventParams.putString("shoot_way", editModel.mShootWay)
        buildEventParams.putInt(if (editModel.isOpenForegroundPublish()) 1 else 0, "is_open_foreground")
        buildEventParams.putInt(if (editModel.isBackgroundPublish()) 1 else 0, "is_background_publish")
        buildEventParams.putInt(if (editModel.getTtStoryUploadModel() != null) 1 else 0, "is_story")
        buildEventParams.putInt(errorCode.code, "error_code")
        buildEventParams.putString("content_type", PublishEditHelper3.getContentTypeStr(editModel))
        buildEventParams.putString("creation_id", editModel.getCreationId())
        val mediaCounts = PublishEventUtils.getMediaCounts(editModel)
        val videoCount = mediaCounts.first
        val photoCount = mediaCounts.second
        buildEventParams.putInt(photoCount, "pic_cnt")
        buildEventParams.putString(
            "mix_type",
            ContentLabelUtils.buildMixType(videoCount, photoCount)
        )
        val value = if (publishModel.retryType == RetryType.NOT_RETRY) 0 else 1
        buildEventParams.putInt(value, "is_retry")
        val params = buildEventParams.params
        dependencyFactory.callbacks
        EventTracker43.trackEvent("publish_fail", params)
        ShootEventReporter.reportVolumeValue(
            editModel.getCreationId(),
            "video_post_page",
            "publish_fail",
            editModel.hasMusic()
        )
        if (BsrSettings.shouldReportFailure) {
            EventDispatcher3.dispatch(
                EventPayload4(
                    SceneType6.IC,
                    StabilityType.IC_PUBLISH_FAILED
                )
            )
        }
    }

    fun getSocialBridgeService(): ICreativeSocialBridgeService? =
        socialBridgeServiceLazy.value

    override fun onPublishSuccess(
        model: Any?,
        model2: Any?,
        event: Boolean,
        status: Int,
        eventPtr: Int
    ) {
        if (published) {
            throw PublishException3(
                "PublishBizPerformanceMonitor onSuccess has executed",
                null
            )
        }
        ServiceLocator30.instance()
            .getPerformanceService()
            .getMonitor()
            .onPublishEditSaved(editModel, "postSuccess")
        val socialBridgeService = getSocialBridgeService()
        socialBridgeService?.clearSocialBridge()
        published = true
        reportPublishFinish()
    }

    fun reportPublishFinish() {
        if (reportSent) return
        reportSent = true

        val createAwemeResponse = stageResults[PublishStage.CREATE_AWEME] as CreateAwemeResponse
        val durationSec = String.format(Locale.US, "%d", 0)
        val contentSourceType =
            if (editModel.getCreativeFlowData().getEditorProModel()?.isAdvancedEditDraft() == true)
                PublishEditHelper3.getContentSourceType(editModel)
            else
                ContentSourceHelper.getContentSource(editModel)
        var videoSizeKb: String? = null
        if (FileUtils4.exists(editModel.getRealSynthesisFile())) {
            videoSizeKb = String.format(
                Locale.US, "%d",
                LocalFile(editModel.getRealSynthesisFile()).length() / 1024
            )
        }
        if (FileUtils4.exists(editModel.getOutputFile().toString())) {
            if (!FileUtils4.exists(editModel.getRealSynthesisFile())) {
                val length = LocalFile(editModel.getOutputFile().toString()).length()
                videoSizeKb = String.format(Locale.US, "%d", length / 1024)
            }
            val probeInfo = VEUtils.getVEVideoFileInfo(editModel.getOutputFile() ?: "")
            if (probeInfo != null) {
                val bitrate = probeInfo.bitrate
                val resolutionStr = ResolutionFormatter.format(probeInfo)
                val fps = probeInfo.fps
                val durationLong = probeInfo.duration
                val keyFrameCount = probeInfo.keyFrameCount
                val codec = probeInfo.codec
                return reportPublishFinishTail(
                    durationSec, contentSourceType,
                    videoSizeKb, bitrate, resolutionStr,
                    fps, durationLong, keyFrameCount, codec, createAwemeResponse
                )
            }
            val source = editModel.getOutputFile()
            return reportPublishFinishTail(
                durationSec, contentSourceType,
                videoSizeKb, VideoInfoProvider.getBitrate(source ?: ""), "",
                0, -1L, -1, -1, createAwemeResponse
            )
        } else {
            return reportPublishFinishTail(
                durationSec, contentSourceType,
                videoSizeKb, 0, "",
                0, -1L, -1, -1, createAwemeResponse
            )
        }
    }

    private fun reportPublishFinishTail(
        durationSec: String,
        contentSourceType: String,
        videoSizeKb: String?,
        outputBitrate: Int,
        resolutionStr: String,
        fps: Int,
        durationLong: Long,
        keyFrameCount: Int,
        codecType: Int,
        createAwemeResponse: CreateAwemeResponse
    ) {
        val sourceBitrate = VideoInfoProvider.getBitrate(editModel.videoPath())
        val contentTypeStr = PublishEditHelper3.getContentTypeStr(editModel)
        var eventParams = buildEventParams()
        eventParams.putString("duration", durationSec)
        eventParams.putString("shoot_way", editModel.mShootWay)
        eventParams.putString("content_type", contentTypeStr)
        eventParams.putInt(0, "video_type")
        eventParams.putString("content_source", contentSourceType)
        eventParams.putString(
            "is_hardcode",
            if (AVSettingsWrapper.enableHardEncodeForRecord()) "1" else "0"
        )
        eventParams.putString("retry_publish", publishModel.getRetryPublish())
        eventParams.putInt(publishModel.publishType, "publish_type")
        eventParams.putString("resolution", resolutionStr)
        val socialBridgeService = getSocialBridgeService()
        eventParams.putString(
            "is_hd_setting",
            socialBridgeService?.formatSocialTime(editModel.getUploadSpeedInfo()?.getSpeed() ?: -6L)
        )
        eventParams.putInt(keyFrameCount, "gop")
        eventParams.putString("is_nle", if (DebugFlags19.isNleEnabled()) "1" else "0")
        eventParams.putInt(RetryTypeProvider.getRetryType(), "retry_type")
        eventParams.putString(
            "is_use_editor_pro",
            if (editModel.getEditorProModel().isAdvancedEdit()) "1" else "0"
        )
        eventParams.putString(
            "is_use_pip",
            if (editModel.getEditorProModel().isPipUsed()) "1" else "0"
        )
        eventParams.putString(
            "all_editor_pro_used_functions",
            getSocialBridgeService()?.getEditorProUsedFunctions(editModel)
        )
        eventParams.putInt(outputBitrate, "file_bitrate")
        eventParams.putInt(sourceBitrate, "source_file_bitrate")
        eventParams.putString(
            "filter_id_list",
            VideoPublishEditModel.translateNullFilter(editModel.getCurFilterIds())
        )
        eventParams.putString("effect_list", editModel.getEditEffectListStr())
        eventParams.putString("info_sticker_list", editModel.getInfoStickerList())
        eventParams.putString(
            "compose_coding",
            if (editModel.isSyntheticHardEncode()) "hardcoding" else "softcoding"
        )
        val socialBridgeService2 = getSocialBridgeService()
        eventParams.putString(
            "is_reencode",
            if (socialBridgeService2?.isReencode(editModel) == true) "1" else "0"
        )
        eventParams.putString("creation_id", editModel.getCreationId())
        eventParams.putBoolean("save_watermark", editModel.isSaveLocalWithWaterMark())
        eventParams.putString("file_size", videoSizeKb)
        eventParams.putString("content_storage_size", videoSizeKb)
        eventParams.putBoolean("checkFastImport", FastImportChecker.check(editModel))
        eventParams.putString("prop_list", editModel.getStickerID())
        eventParams.putInt(if (editModel.isOpenForegroundPublish()) 1 else 0, "is_open_foreground")
        eventParams.putInt(if (editModel.isBackgroundPublish()) 1 else 0, "is_background_publish")
        eventParams.putBoolean("beautify_used", false)
        if (FeatureGateOmega.isEnabled()) {
            eventParams.putString("beautify_info", BeautifyInfoProvider.getBeautifyInfo())
        }
        eventParams.putInt(fps, "file_fps")
        eventParams.putInt(editModel.getScreenBrightness(), "brightness")
        val socialBridgeService4 = getSocialBridgeService()
        eventParams.putInt(
            if (socialBridgeService4?.isSocialBridgeEnabled(editModel) == true) 1 else 0,
            "is_hd_video"
        )
        eventParams.putLong(durationLong, "file_duration_ms")
        eventParams.putString(
            "original_resolution",
            OriginalResolutionHelper.format(OriginalResolutionHelper.resolve(editModel))
        )
        eventParams.putInt(PublishEditHelper2.getCodecType(editModel), "source_codec_type")
        eventParams.putInt(codecType, "codec_type")
        eventParams.putString("op_region", RegionProvider7.getRegion())
        val aweme = createAwemeResponse.aweme
        eventParams.putString("group_id", aweme?.getAid())
        eventParams.putInt(ServiceLocator30.instance().getPublishService().getPublishCount(), "publish_cnt")
        if (editModel.getTtStoryUploadModel() != null) {
            eventParams.putInt(1, "is_story")
            val aweme2 = createAwemeResponse.aweme
            eventParams.putLong(FollowStatusHelper2.getStoryStyleVersion(aweme2), "story_style_version")
        } else {
            eventParams.putInt(0, "is_story")
        }
        val getMission = editModel.creativeModel.commerceModel.getMission()
        if (getMission != null) {
            val missionReporter = MissionReporter()
            missionReporter.setMission(getMission)
            eventParams.putAll(missionReporter.buildParams("creator_followers", "page_source", "mission_id"))
        }
        val socialBridgeService6 = getSocialBridgeService()
        socialBridgeService6?.applySocialResult(eventParams, editModel)
        MobEventHelper.appendParams(editModel, eventParams)
        val initialMobParams = editModel.creativeModel.initialModel.mobParams
        if (initialMobParams != null) {
            val enterType = initialMobParams.enterType
            if (enterType != null && enterType.length != 0) {
                eventParams.putString("enter_type", enterType)
            }
        }
        if (TextUtils.equals(PublishEditHelper3.getContentSourceType(editModel), "upload")) {
            eventParams.putInt(
                if (PublishEditHelper3.isVideoNotCompressed(editModel)) 1 else 0,
                "is_fast_import"
            )
        }
        ServiceLocator30.instance().getPublishService().syncPublishState()
        eventParams.putString("anchor_types", AnchorTypeHelper.getAnchorTypes(editModel))
        val uploadPageEntranceType = editModel.creativeModel.storyModel.getUploadPageEntranceType()
        if (uploadPageEntranceType != null) {
            val entranceValue = uploadPageEntranceType.getValue()
            if (entranceValue != null) {
                eventParams.putString("upload_page_entrance_type", entranceValue)
            }
        }
        eventParams.putString(
            "ec_recommend_id",
            ServiceManager.get().getService(IECommerceAnchorService::class.java).getRecommendId() ?: ""
        )
        val copyOf = ArrayList<CreateAnchorInfo>()
        val anchorList = getSocialBridgeService()?.getAnchorList() ?: emptyList()
        copyOf.addAll(anchorList)
        ServiceManager.get().getService(IECommerceAnchorService::class.java).setAnchorList(
            createAwemeResponse.aweme,
            copyOf
        )
        if (!copyOf.isEmpty()) {
            eventParams.putString(
                "anchor_type",
                copyOf.joinToString(",", transform = AFwS242S0000000_15.`get$arr$`(333))
            )
            eventParams.putString("main_anchor_type", AnchorTypeMapper.getTypeName(copyOf.first().type))
            eventParams.putString(
                "anchor_name",
                copyOf.joinToString(",", transform = AFwS242S0000000_15.`get$arr$`(334))
            )
            val mainAnchorInfo: CreateAnchorInfo? = copyOf.firstOrNull()
            eventParams.putString(
                "main_anchor_name",
                mainAnchorInfo?.let { anchorInfo ->
                    if (anchorInfo.type == AnchorType4.LEMON8_GENERAL_ANCHOR.TYPE) {
                        if (anchorInfo.subtype == "lemon8_general_create_post") "Lemon8 | create" else "Lemon8 | app"
                    } else {
                        anchorInfo.keyword
                    }
                }
            )
            eventParams.putString(
                "multi_anchor",
                (if (copyOf.size > 1) 1 else 0).toString()
            )
        }
        eventParams.putString("anchor_number", copyOf.size.toString())
        eventParams.putInt(CallbackCounter.count(publishId.value), "fg_progress_callback_count")
        mobIsEcommerce(
            editModel.creativeModel.initialModel.duetAndStitchRouterConfig,
            AwS577S0100000_15(eventParams, 799)
        )
        ResolutionDownConfig.applyResolutionDown(eventParams)
        var mediaCounts = PublishEventUtils.getMediaCounts(editModel)
        eventParams.putInt(mediaCounts.second, "pic_cnt")
        eventParams.putString(
            "mix_type",
            ContentLabelUtils.buildMixType(mediaCounts.first, mediaCounts.second)
        )
        if (PublishEditHelper3.isPhotoCreationMode(editModel)) {
            val isCropValue = editModel.getImageAlbumData()?.let { imageAlbumData ->
                imageAlbumData.getIsCropValue(CropValueHelper(AspectHelper))
            }
            eventParams.putInteger(isCropValue, "is_crop")
            val heading = editModel.getHeading()
            eventParams.putInt(
                if (heading == null || heading.length == 0) 0 else 1,
                "with_caption"
            )
            eventParams.putInt(1, "is_photo_format")
        } else {
            eventParams.putInt(0, "is_photo_format")
        }
        val commonMobModel = editModel.creativeModel.commonMobModel

        eventParams.putString(
            "is_click_recommended_hashtag",
            if (commonMobModel.hasClickRecommendHashtag) "1" else "0"
        )
        eventParams.putString("hashtag_list", commonMobModel.hashtagList)
        eventParams.putInt(if (editModel.isCurrentAutoCutMode()) 1 else 0, "is_autocut")
        eventParams.putString(
            "is_posted_draft",
            FlagUtils.boolToString(editModel.creativeModel.draftInfoModel.isPublishedDraft)
        )
        eventParams.putInteger(
            getSocialBridgeService()?.isSocialBridgeReady(editModel),
            "is_smart_codec"
        )
        eventParams.putString(
            "not_use_smartcodec_reason",
            getSocialBridgeService()?.getSocialBridgeId(editModel)
        )
        eventParams.putInt(if (editModel.getContainBackgroundVideo()) 1 else 0, "is_gsv_prop")
        val userTypeString = AccountService.userService.getCurrentUser()?.getUserType()
        val isBA = if (
            userTypeString != null &&
            userTypeString == 3
        ) 1 else 0
        eventParams.putInt(isBA, "is_ba")
        eventParams.putInt(EditModelHelper.getFromCcFlag(editModel), "is_from_cc")
        eventParams.putInt(
            if (editModel.creativeModel.postPageModel.isDirectPublishByCC) 1 else 0,
            "is_cc_direct_post"
        )
        if (PublishEditHelper3.isTextCreation(editModel)) {
            eventParams.putString(
                "color_type",
                PublishEditHelper3.getCanvasBackgroundFileName(editModel)
            )
        }
        eventParams.putString("internet_status", FlagUtils.boolToString(NetworkChecker8.networkState()))
        eventParams.putString("post_publisher_type", postPublisherType)
        val nowsShootModel: NowsShootModel? = editModel.creativeModel.nowsShootModel
        if (nowsShootModel != null) {
            eventParams.putString("multi_camera_mode", nowsShootModel.multiCameraMode)
            eventParams.putInt(nowsShootModel.nowsExtra.isNewPage, "is_new_page")
            val nowsShootModel2 = nowsShootModel.nowsExtra
            if (nowsShootModel2.isNewPage != 0) {
                eventParams.putString("previous_page", nowsShootModel2.previousPage)
                eventParams.putString("now_tab_enter_method", nowsShootModel.nowsExtra.nowTabEnterMethod)
            }
        }
        eventParams.putString("scenes_tag", PublishEditHelper3.getEditEntranceCode(editModel).toString())

        val resolveShootEnterMethod =
            if (editModel.getTtStoryUploadModel() != null)
                if (editModel.getCreativeFlowData().getShootExtraData() != null)
                    editModel.getCreativeFlowData().getShootExtraData()?.getShootEnterMethod()
                else
                    editModel.getShootEnterMethod()
            else
                editModel.getShootEnterMethod()

        eventParams.putString("shoot_enter_method", resolveShootEnterMethod)
        eventParams.putString("enter_method", resolveShootEnterMethod)

        val resolveShootEnterFrom =
            if (editModel.getCreativeFlowData().getShootExtraData() != null)
                editModel.getCreativeFlowData().getShootExtraData()
                    ?.getShootEnterFrom()
            else
                editModel.getEnterFrom()

        eventParams.putString("shoot_enter_from", resolveShootEnterFrom)

        eventParams.putString("last_group_id", PublishSessionState.getReferrerAwemeId())
        if (UgcTemplateFacade.resolveUgcTemplateFlag(editModel) ?: false) {
            if (editModel.creativeModel.ugcTemplateData.isPUgcTemplateFromAnchor) {
                eventParams.putString("is_pugc_post", "1")
            } else if (editModel.creativeModel.ugcTemplateData.isUgcTemplateFromAnchor) {
                eventParams.putString("is_ugc_post", "1")
            }
        } else {
            eventParams.putString("is_pugc_post", "0")
            eventParams.putString("is_ugc_post", "0")
        }
        addFollowedTemplateParams(editModel, eventParams)
        eventParams.putString(
            "is_edit_upload_started",
            if (editModel.creativeModel.commonMobModel.isStartedPrePublish) "1" else "0"
        )
        val socialToken = getSocialBridgeService()?.getSocialBridgeToken()
        eventParams.putString(
            "is_edit_upload",
            if (socialToken == null || socialToken.isBlank()) "0" else "1"
        )
        eventParams.putInt(
            if (editModel.getEditorProModel().getFromPhotoCanvas()) 1 else 0,
            "is_from_photo_canvas"
        )
        eventParams.putString(
            "has_edit",
            if (PublishEditHelper2.hasAnyAudioEffect(editModel)) "1" else "0"
        )
        eventParams.putInt(PublishEditHelper3.getHdrType(editModel), "source_is_hdr")
        eventParams.putInt(editModel.creativeModel.hdrModel.videoCodeType, "is_hdr")
        eventParams.putString("text_added", if (editModel.hasTextSticker()) "1" else "0")
        if (PublishEditHelper3.isTextModeInit(editModel)) {
            eventParams.putString("is_text_mode", "1")
        }
        val volumeInfo = editModel.creativeModel.musicVolumeInfoModel.musicVolumeInfo
        val diffDb = LoudnessUtil.getVolumeDifferenceDb(volumeInfo)
        if (LoudnessUtil.isValidDifference(diffDb)) {
            eventParams.putFloat(diffDb, "bgm_volume_difference_with_feed_db")
        }
        val enterFrom =
            if ("self_shoot" == editModel.mShootWay) {
                "video_post_page"
            } else {
                if (editModel.getCommentVideoModel()?.getEnterFrom() == "collection_comment") {
                    editModel.getCommentVideoModel()?.getEnterFrom()
                } else if (editModel.getEnterFrom() != null) {
                    editModel.getEnterFrom()
                } else {
                    if (editModel.getTtStoryUploadModel() != null) "video_edit_page" else "video_post_page"
                }
            }
        eventParams.putString("enter_from", enterFrom)
        val privacyStatus =
            if (SupportKaiZhongMethodsExtensions.isRestrictedVisibility(editModel, false, false))
                4
            else
                editModel.isPrivate()
        eventParams.putString("privacy_status", PrivacyStatusMapper.toPrivacyStatus(privacyStatus))
        val storyGroupPublishModel: StoryGroupPublishModel? = publishModel.storyGroupPublishModel
        if (storyGroupPublishModel != null) {
            eventParams.putInt(1, "is_batch_sub")
            eventParams.putString("origin_creation_id", storyGroupPublishModel.groupId)
        }
        eventParams.putInt(
            if (editModel.creativeModel.editPageRestoreActivityModel.isActivityRestored) 1 else 0,
            "is_edit_activity_restored"
        )
        mediaCounts = PublishEventUtils.getMediaCounts(editModel)
        val totalCount = mediaCounts.first + mediaCounts.second
        eventParams.putInt(if (totalCount <= 1) 0 else 1, "is_multi_content")
        eventParams.putString("music_id", editModel.getMusicId())
        val liveEventAnchors = copyOf.filter { p0 -> p0.type == AnchorType4.LIVE_EVENT.TYPE }
        val liveEventAnchorIds = liveEventAnchors.map { p0 -> p0.thirdId }
        val countDownAndAnchorIds =
            editModel.creativeModel.stickerModel.liveEventCountDownStickerModel
                .map { p0 -> p0.getEventId().toString() } + liveEventAnchorIds
        eventParams.putString(
            "live_event_id",
            (
                editModel.creativeModel.stickerModel.liveEventStoryStickerModel
                    .map { p0 -> p0.getEventId().toString() } + countDownAndAnchorIds
                ).joinToString(",")
        )
        eventParams.putString(
            "live_event_type",
            liveEventAnchors.joinToString(",", transform = AwS241S0000000_15(this, 8))
        )
        eventParams.putString(
            "live_event_pos",
            copyOf.mapIndexedNotNull { p0, p1 ->
                if (p1.type == AnchorType4.LIVE_EVENT.TYPE) p0 + 1 else null
            }.joinToString(",")
        )
        // first anchor of each type, joined with the default separator
        eventParams.putString(
            "anchor_type",
            copyOf.distinctBy { p0 -> p0.type }
                .joinToString(transform = AFwS242S0000000_15.`get$arr$`(335))
        )
        eventParams.putString("shoot_way", editModel.mShootWay)
        if (editModel.isPoi()) {
            val poiData = editModel.getPoiData()
            if (poiData == null || !poiData.isUgcPoi()) {
                eventParams.putString("poi_id", editModel.getPoiData()?.getPoiId())
            }
            eventParams.putString("poi_info_source", "google")
            val poiHashMap = LinkedHashMap<String, String>()
            ServiceManager.get().getService(IPoiService::class.java).bindPoiData(
                editModel.getPoiData(),
                poiHashMap
            )
            eventParams.putAll(poiHashMap)
        }
        eventParams.putInt(
            if (v4.hasPhotoProp(editModel)) 1 else 0,
            "if_photo_prop"
        )
        PhotoTemplateReporter.addPhotoTemplateParams(editModel, eventParams)
        if (PublishEditHelper3.isStoryCreationMode(editModel)) {
            eventParams.putInt(1, "is_note")
            eventParams.putInt(1, "is_story")
            eventParams.putInt(2, "story_style_version")
            eventParams.putString("content_source", "edit")
            eventParams.putInt(
                if (StringParser.isNotEmpty(
                        editModel.creativeModel.storyModel.getStoryNoteInfoModel()?.getAnimatedAvatarUri()
                    )
                ) 1 else 0,
                "has_gif"
            )
            val storyNoteInfoModel: StoryNoteInfoModel? =
                editModel.creativeModel.storyModel.getStoryNoteInfoModel()
            eventParams.putInt(
                if (StringParser.isNotEmpty(storyNoteInfoModel?.getAnimatedAvatarUri())) 1 else 0,
                "has_gif"
            )
            val textContent: String?
            val richText: List<RichTextInfo>?
            if (storyNoteInfoModel != null &&
                storyNoteInfoModel.getSubType() == 1
            ) {
                eventParams.putString("has_festivals_custom", "1")
                textContent = storyNoteInfoModel.getTextContent()
                richText = storyNoteInfoModel.getRichText()
            } else {
                textContent = storyNoteInfoModel?.getTextContent()
                richText = storyNoteInfoModel?.getRichText()
            }
            PublishEventHelper.putEventParam2(
                eventParams,
                "thought_text_type",
                PublishEventHelper.getThoughtTextType(textContent, richText)
            )
            eventParams.putString(
                "thought_background_type",
                PublishEventHelper.getBackgroundStyle(
                    storyNoteInfoModel?.getBackGroundInfo()?.getBackGroundImageType()
                )
            )
            eventParams.putString(
                "thought_bg_gecko_id",
                storyNoteInfoModel?.getBackGroundInfo()?.getBackgroundGeckoId() ?: ""
            )
            eventParams.putInt(
                if (storyNoteInfoModel?.getHasNotePrompt() == true) 1 else 0,
                "has_note_prompt"
            )
            eventParams.putString("note_prompt_text", storyNoteInfoModel?.getNotePromptText())
            eventParams.putString("from_group_id", reportFromGroupId(editModel))
            eventParams.putInt(
                if (storyNoteInfoModel?.getHasAvatarPrompt() == true) 1 else 0,
                "has_avatar_prompt"
            )
            eventParams.putString(
                "default_landing_status",
                storyNoteInfoModel?.getDefaultLandingAvatar()
            )
            val hasSocialAvatar =
                (storyNoteInfoModel?.getHasSocialAvatar() == true)
            val usingSocialAvatar =
                storyNoteInfoModel?.getUsingSocialAvatar() ?: false
            PublishEventHelper.addAvatarStatus(eventParams, hasSocialAvatar, usingSocialAvatar)
            eventParams.putInt(
                if (storyNoteInfoModel?.isFromNotification() == true) 1 else 0,
                "is_avatar_thought_asynchronous_generated"
            )
            eventParams.putInt(
                if (storyNoteInfoModel?.getTryItOutPosition() != null) 1 else 0,
                "is_avatar_thought_try_it_out"
            )
            val avatarInfo: AvatarThoughtInfo? = storyNoteInfoModel?.getAvatarInfo()
            val resolved = avatarInfo?.getAvatarType() ?: 0
            eventParams.putInt(
                if (
                    AvatarBackgroundStatus.findByValue(resolved) ==
                    AvatarBackgroundStatus.GENERATED_AVATAR
                ) 1 else 0,
                "is_avatar_thought"
            )
            eventParams.putInt(
                if (storyNoteInfoModel?.isFromAvatarDraft() == true) 1 else 0,
                "is_draft"
            )
            if (storyNoteInfoModel != null) {
                val storyArchiveTabName = storyNoteInfoModel.getStoryArchiveTabName()
                if (storyArchiveTabName != null) {
                    eventParams.putString(
                        "story_archive_tab_name",
                        storyArchiveTabName
                    )
                }
                if (storyNoteInfoModel.getTryItOutPosition() != null) {
                    eventParams.putString(
                        "try_it_out_position",
                        storyNoteInfoModel.getTryItOutPosition()
                    )
                }
            }
        }
        val finalParams = eventParams.params
        dependencyFactory.callbacks
        EventTracker43.trackEvent("publish_finish", finalParams)
        ShootEventReporter.reportVolumeValue(
            editModel.getCreationId(),
            "video_post_page",
            "publish_finish",
            editModel.hasMusic()
        )
    }

    fun buildEventParams(): EventParams7 {
        val socialBridgeService = requireNotNull(getSocialBridgeService())
        val value = publishId.value
        return socialBridgeService.buildPublishEventParams(editModel, value)
    }

    companion object {
        @JvmStatic
        fun addFollowedTemplateParams(
            videoPublishEditModel: VideoPublishEditModel,
            eventParams: EventParams7
        ) {
            val translatedTemplateType =
                PublishEditHelper3.getFollowedItemId(videoPublishEditModel, "")
            eventParams.putString(
                "followed_template_type",
                videoPublishEditModel.creativeModel.followUpPublishTrackerModel.followedTemplateType
            )
            eventParams.putString("followed_item_id", translatedTemplateType)
            if (videoPublishEditModel.creativeModel.ugcTemplateData.isUgcTemplateFromAnchor ||
                videoPublishEditModel.mShootWay == "autocut_anchor"
            ) {
                val ugcTemplateData = videoPublishEditModel.creativeModel.ugcTemplateData
                if (ugcTemplateData.isUgcTemplateFromAnchor) {
                    eventParams.putString("followed_template_id", ugcTemplateData.ugcTemplateId ?: "")
                }
                if (videoPublishEditModel.mShootWay == "autocut_anchor") {
                    val autoCutAnchorModel = videoPublishEditModel.creativeModel.autoCutAnchorModel
                    eventParams.putString("followed_template_id", autoCutAnchorModel.templateId ?: "")
                }
            }
        }

        @JvmStatic
        fun reportFromGroupId(videoPublishEditModel: VideoPublishEditModel): String? {
            var fromGroupId: String?
            var getMethod: Int
            if (StringParser.isNotEmpty(videoPublishEditModel.creativeModel.commonMobModel.fromGroupId)) {
                fromGroupId = videoPublishEditModel.creativeModel.commonMobModel.fromGroupId
                getMethod = 1
            } else {
                fromGroupId = PublishSessionState.getPublishFinishGroupId()
                getMethod = 2
            }
            val eventParams = EventParams7()
            eventParams.putString("creation_id", videoPublishEditModel.getCreationId())
            eventParams.putString("shoot_way", videoPublishEditModel.mShootWay)
            eventParams.putInt(1, "story_note")
            eventParams.putString("from_group_id", fromGroupId)
            eventParams.putInt(getMethod, "get_method")
            EventTracker43.trackEvent(
                "publish_finish_from_group_id",
                eventParams.params
            )
            return fromGroupId
        }
    }
}
