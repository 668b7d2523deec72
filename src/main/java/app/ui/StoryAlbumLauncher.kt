/*
 * Prepares a media-picker selection for hand-off to the editing flow. The constructor reads launch
 * options from a Bundle and tags the shared ShortVideoContext's creative model with the story
 * origin, template type and subtype, mv id and direct-upload flag. startPipeline numbers the
 * picked resources and runs them through a C2PA read step. On a non-null result it reports the
 * upload and calls launchEditPage. launchEditPage classifies the selection into a scene type,
 * writes location, live-room, anchor, AI live-photo, privacy and canvas data into the context,
 * fills an Intent, and runs a task chain whose completion hands that Intent to a result processor;
 * the report methods build analytics events from the same state.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.google.gson.JsonParser
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.MediaLocationMetaDataModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.MediaChosenResultProcessFactory
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import org.json.JSONObject

/**
 * The Bundle is read only while the object is constructed, so later changes to it have no effect
 * on the stored values below.
 */
class StoryAlbumLauncher(
    bundle: Bundle,
    val enterParam: EnterStoryParam,
    val toastHost: CreativeToastHost,
    val pickerViewModel: SocialMediaPickerViewModel,
) {

    /**
     * Chosen once from the login state at construction; a later login or logout does not swap the
     * strategy.
     */
    val albumStrategy: StoryAlbumStrategy =
        if (CreationServiceProvider.get().accountService.isLogin()) AccountStoryAlbumStrategy() else DefaultStoryAlbumStrategy()

    val enabledFlag by lazy {
        true
    }

    /**
     * Lazy, so PhotoPreprocessManager.create runs on first use in launchEditPage, by which time
     * shortVideoContext (declared further down) has been set; the result may be null.
     */
    val preprocessManager: PhotoPreprocessManager? by lazy {
        PhotoPreprocessManager.create(shortVideoContext)
    }

    /**
     * Starts from an info built with a null argument; the init block replaces it with the
     * context's own creativeInfo when one exists, so the Intent later carries the same creative
     * identity as the context.
     */
    var creativeInfo: CreativeInfo = CreativeIds.createCreativeInfo(
        null
    )

    /**
     * Passed unchanged to the result processor factory; nothing in this class assigns it.
     */
    val lastChosenId: Long = -1L

    val shortVideoContext: ShortVideoContext? =
        bundle.getParcelable("key_short_video_context")

    /**
     * -1 marks an absent value for this and the next two int options.
     */
    val chooseScene: Int = bundle.getInt("key_choose_scene", -1)

    val chooseRequestCode: Int = bundle.getInt("key_choose_request_code", -1)

    val supportFlag: Int = bundle.getInt("key_support_flag", -1)

    val uploadDirectEnter: Boolean = bundle.getBoolean("key_upload_direct_enter", false)

    val shootWay: String? = bundle.getString("shoot_way")

    val publishEditModel: VideoPublishEditModel? =
        bundle.getParcelable("key_video_publish_edit_model")

    /**
     * The key starts with a capital K and must match the sender exactly; when absent,
     * MinDurationConfig.defaultDuration() is used.
     */
    val minDurationMs: Long = bundle.getLong("Key_min_duration", MinDurationConfig.defaultDuration())

    val isPip: Boolean = bundle.getBoolean("is_pip", false)

    val selectMvData: Parcelable? = bundle.getParcelable("key_select_mv_data")

    /**
     * Falls back to "upload" when the key is absent, so this value is never null.
     */
    val contentSource: String = bundle.getString("content_source") ?: "upload"
    val contentType: String? = bundle.getString("content_type")

    var chosenResultProcessor: MediaChosenResultProcessor? = null
    /**
     * Scene type handed to the result processor; it starts at 0, and launchEditPage keeps 29 or 1
     * as they are and recomputes every other value from the selection.
     */
    var chooseState = 0
    var chooseMediaItemSize = 0f


    var pendingTask: (() -> Unit)? = null

    /**
     * Runs after the property initializers above, so shortVideoContext is already read; each step
     * does nothing when the context or the sub-model it touches is null.
     */
    init {
        shortVideoContext?.creativeModel?.storyModel?.apply {
            shootFromSocialAlbum = true
        }
        shortVideoContext?.creativeInfo?.let { creativeInfo = it }
        shortVideoContext?.creativeModel?.templateData?.apply {
            templateType = bundle.getInt("template_type", -1)
        }
        shortVideoContext?.creativeModel?.templateData?.apply {
            // Must follow the template_type assignment above, since the subtype is derived from
            // the templateType just set; a null from the mapper or resolver leaves ttTemplateType
            // null.
            ttTemplateType = templateType?.let { TemplateTypeMapper.getTemplateType(it)?.let { TemplateNameResolver.getSubType(it) } }
        }
        shortVideoContext?.creativeModel?.templateData?.apply {
            mvId = bundle.getString("mv_id")
        }
        shortVideoContext?.creativeModel?.commonMobModel?.isUploadDirectEnter =
            uploadDirectEnter
    }

    /**
     * Returns null when the album config or its style is missing or the style is DISABLE;
     * otherwise pairs the style with the picker's current switch state.
     */
    fun buildAiLiveSwitchInfo(): AiLivePhotoParams? {
        val config = enterParam.socAlbumConfig
        val style = config?.aiLiveSwitchStyle
        if (style == AiLiveSwitchStyle.DISABLE || style == null) {
            return null
        }
        return AiLivePhotoParams(
            aiLiveSwitchStyle = style,
            aiLiveSwitch = pickerViewModel.isAiLiveSwitchOn(),
        )
    }

    fun isEnabled(): Boolean {
        return enabledFlag
    }

    /**
     * Unlike buildAiLiveSwitchInfo, a missing config or style does not count as disabled here:
     * both keys are still written, the switch type as null. The same builder is mutated and
     * returned.
     */
    fun addAiLiveSwitchParams(builder: EventParams): EventParams {
        if (enterParam.socAlbumConfig?.aiLiveSwitchStyle == AiLiveSwitchStyle.DISABLE) {
            return builder
        }
        builder.putString("ai_livephoto_switch_type", enterParam.socAlbumConfig?.aiLiveSwitchStyle?.mobName)
        builder.putString(
            "ai_livephoto_switch_status",
            if (pickerViewModel.isAiLiveSwitchOn()) "on" else "off"
        )
        return builder
    }

    /**
     * shoot_way prefers the context's value, then the Bundle's, then an empty string. putInt takes
     * the value first and the key second, the reverse of putString.
     */
    fun reportChooseUpload(selectMethod: String?) {
        val builder = EventParams()
        builder.putString("creation_id", shortVideoContext?.creationId())
        builder.putString("shoot_way", shortVideoContext?.shootWay ?: shootWay ?: "")
        builder.putString(
            "shoot_enter_method",
            shortVideoContext?.enterMethod ?: ""
        )
        builder.putString(
            "shoot_enter_from",
            shortVideoContext?.enterFrom ?: ""
        )
        builder.putInt(if (uploadDirectEnter) 1 else 0, "is_upload_direct_enter")
        builder.putString("select_method", selectMethod)
        CreationLogHelper.addCreativeParams(shortVideoContext?.creativeModel, builder)
        addAiLiveSwitchParams(builder)

        EventTracker.track("choose_upload_content", builder.params)
    }

    /**
     * Unlike reportChooseUpload, shoot_way comes only from the Bundle, content_source and
     * enter_from are fixed strings, and no AI live-photo keys are added.
     */
    fun reportStoryAlbumTopClick(mobName: String?) {
        val builder = EventParams()
        builder.putString("creation_id", shortVideoContext?.creationId())
        builder.putString("shoot_way", shootWay)
        builder.putString("content_source", "upload")
        builder.putString("enter_from", "upload_page")
        builder.putString(
            "shoot_enter_from",
            shortVideoContext?.enterFrom ?: ""
        )
        builder.putString(
            "shoot_enter_method",
            shortVideoContext?.enterMethod ?: ""
        )
        builder.putInt(if (uploadDirectEnter) 1 else 0, "is_upload_direct_enter")
        builder.putString("component_type", mobName)
        EventTracker.track("story_album_top_component_click", builder.params)
    }

    /**
     * Each resource's media model is numbered from 1 in list order, with copiedCount 1, before
     * conversion so the converted list carries these values. On a null result nothing is reported
     * and the edit page is not opened.
     */
    fun startPipeline(from: String?, list: List<SocMediaResource>) {
        list.forEachIndexed { index, item ->
            item.tiktokMediaModel.run {
                selectIndex = index + 1
                copiedCount = 1
            }
        }
        ChooseItem().apply {
            addStep(C2paReadTask())
        }.launchWithData(
            MediaListConverter.convert(list.map { it.tiktokMediaModel })
        ) { result ->
            if (result != null) {
                reportChooseUpload(from)
                launchEditPage(result, false)
            }
        }
    }

    /**
     * Mutates both the given models and shortVideoContext, so the order of the steps below
     * matters: the scene type is settled first, the Intent is filled, and only then is the
     * processor created and the task chain launched.
     */
    fun launchEditPage(list: List<MediaModel>, needAutoShow: Boolean) {
        // 11: only images, 13: a single video, 2: anything else
        var sceneType = chooseState
        // Example: with chooseState 0, three images give 11, one video gives 13, two videos give
        // 2. An empty list gives 11 because all() is true for no elements.
        if (chooseState != 29 && chooseState != 1) {
            sceneType = if (list.all { it.isImage }) {
                11
            } else if (list.size == 1) {
                if (list.all { it.isVideo }) 13 else 2
            } else {
                2
            }
        }
        chooseState = sceneType

        val intent = Intent()
        // Only for multi-item mixed selections. Each item with a valid path gets a 3000 ms
        // duration; when the dynamic flag is off, items whose sides differ by at most 2.4 times
        // become 720x1280. For example, 1000x2000 is resized, while 1000x3000 keeps its size.
        if (chooseState == 2 && list.size > 1) {
            list.forEach { mediaModel ->
                if (MediaUriUtils.isValidMediaPath(mediaModel.path(), false, null)) {
                    mediaModel.duration = 3000L
                    if (!DynamicConfigFlag.enabled.value) {
                        val withinRatio =
                            (mediaModel.width.toDouble() <= mediaModel.height.toDouble() * 2.4) && (mediaModel.height.toDouble() <= mediaModel.width.toDouble() * 2.4)
                        mediaModel.width =
                            withinRatio.let {
                                if (it) 720 else mediaModel.width
                            }
                        mediaModel.height =
                            withinRatio.let {
                                if (it) 1280 else mediaModel.height
                            }
                    }
                }
            }

            // 2: mixed, 1: videos only, 3: non-videos only, 0: nothing
            val hasImage = list.any { !it.isVideo }
            // hasImage is true for any item that is not a video, so an item that is neither kind
            // still counts as an image here.
            val hasVideo = list.any { it.isVideo }
            intent.putExtra(
                "extra_stick_point_type",
                if (hasVideo && hasImage) 2 else if (hasVideo) 1 else if (hasImage) 3 else 0
            )
        }
        // Preprocessing is skipped for all-image selections (scene 11) and when the lazy manager
        // is null.
        if (chooseState != 11 && isEnabled()) {
            preprocessManager?.startPreprocessJob(creativeInfo)
        }
        shortVideoContext?.uploadTabNameList = Collections.singletonList("all")
        shortVideoContext?.creativeModel?.editModel?.isFromEditAutoCut = false
        // One location entry per item, in list order, replaces the model's list; an empty
        // selection leaves any earlier list in place.
        if (list.isNotEmpty()) {
            val locationList = ArrayList<MediaLocationMetaDataModel>()
            for (item in list) {
                locationList.add(
                    MediaLocationMetaDataModel(
                        item.path(),
                        item.encryptLatitude,
                        item.encryptLongitude,
                        item.createTimestamp
                    )
                )
                if (item.isVideo) {
                    // For videos with "live_info" metadata, the string is stored on the item and
                    // its comma-separated live_room_ids are parsed to longs and added only if not
                    // already present, so repeated ids are not duplicated. Any exception inside
                    // runCatching is swallowed and stops the remaining ids of that item.
                    val liveInfo = ContentReporter.fetch(item.path())
                        .get("live_info") as String?
                    if (liveInfo != null) {
                        item.liveInfo = liveInfo
                        runCatching {
                            (JSONObject(liveInfo).opt("live_room_ids") as? String)?.split(",")?.let { roomIds ->
                                for (raw in roomIds) {
                                    val creativeModel = shortVideoContext?.creativeModel
                                    if (creativeModel != null &&
                                        !creativeModel.liveRecordModel.roomIdList.contains(CastLongProtector.parseLong(raw))
                                    ) {
                                        creativeModel.liveRecordModel
                                            .roomIdList.add(CastLongProtector.parseLong(raw))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            shortVideoContext?.creativeModel?.mediaLocationMetaDataList = locationList
        }
        // Only direct-upload entries copy the context's enter-from and enter-method onto the mob
        // model, with null turned into an empty string.
        if (uploadDirectEnter) {
            shortVideoContext?.let {
                shortVideoContext.creativeModel?.commonMobModel?.shootEnterFrom =
                    shortVideoContext.enterFrom ?: ""
                shortVideoContext.creativeModel?.commonMobModel?.shootEnterMethod =
                    shortVideoContext.enterMethod ?: ""
            }
        }
        // For a single item, the shareId under data and its anchor config in the LvMetaInfo JSON
        // becomes the open-platform share id. Images are skipped when the meta-reader flag is on.
        // Missing or unparsable metadata throws and is ignored, leaving the id unchanged; valid
        // JSON without that path sets it to null.
        if (list.size == 1) {
            val mediaModel = ListProtector.get(list, 0)
            val readByMetaReader = EditFeatureFlags.isEnabled()
            if (!readByMetaReader || !mediaModel.isImage) {
                val mediaMetadata = if (readByMetaReader) {
                    MediaMetaReader.read(mediaModel.path())
                } else {
                    TEVideoUtils.getMetaData(mediaModel.path())
                }
                val lvMetaInfo = mediaMetadata["LvMetaInfo"] as String?
                try {
                    val rootObject = JsonParser().parse(lvMetaInfo).asJsonObject
                    val tiktokAnchorConfig = rootObject
                        .get("data")
                        ?.asJsonObject
                        ?.getAsJsonObject("tiktokAnchorConfig")
                    val shareId = tiktokAnchorConfig
                        ?.get("shareId")
                        ?.asString
                    shortVideoContext?.creativeFlowData?.autoSelectedAnchorInfos?.openPlatformShareId =
                        shareId
                } catch (e: Exception) {
                }
            }
        }
        intent.putExtra("key_choose_media_item_size", chooseMediaItemSize)
        intent.putExtra("key_choose_media_item_size", 0)
        intent.putExtra("key_choose_media_data", MediaListConverter.convert(list))
        intent.putExtra("key_select_mv_data", selectMvData)
        // Wall-clock milliseconds at the moment the Intent is built.
        intent.putExtra("extra_start_enter_edit_page", System.currentTimeMillis())
        intent.putExtra("key_choose_scene", chooseScene)
        intent.putExtra("shoot_way", shootWay ?: "")
        intent.putExtra("content_source", contentSource ?: "")
        intent.putExtra("content_type", contentType ?: "")
        CreationIdUtils.attachCreativeInfo(
            intent,
            creativeInfo
        )
        intent.putExtra("click_next_in_album_time", true)
        intent.putExtra(
            "upload_next_method",
            shortVideoContext?.albumPreviewNextMethod ?: ""
        )
        intent.putExtra("is_pip", isPip)
        intent.putExtra("key_is_from_use_effect_btn", false)

        // For a single item, the pair cached for its path is sent as the start and end canvas
        // background extras; without a cached entry neither extra is set.
        if (list.size == 1) {
            val size: Pair<Int, Int>? = MediaSizeCache.getCachedSize(
                ListProtector.get(list, 0).path()
            )
            if (size != null) {
                intent.putExtra("key_story_canvas_bg_color_start", size.first)
                intent.putExtra("key_story_canvas_bg_color_end", size.second)
            }
        }
        if (shortVideoContext != null) {
            intent.putExtra("key_short_video_context", shortVideoContext)
        }
        // put edit model to intent
        if (publishEditModel != null) {
            intent.putExtra("key_video_publish_edit_model", publishEditModel as Parcelable)
        }

        // New random ids on every call, so each launch gets its own flow and AI-creation ids; the
        // save-local progress is reset to -1.
        shortVideoContext?.creativeModel?.editSaveLocalModel?.flowId =
            UUID.randomUUID().toString()
        shortVideoContext?.creativeModel?.aigcExtraModel?.aiCreationId =
            UUID.randomUUID().toString()
        shortVideoContext?.creativeModel?.editSaveLocalModel?.saveLocalProgress =
            -1
        shortVideoContext?.creativeModel?.aiLivePhotoModel
            ?.needAutoShow = needAutoShow
        // Same null handling as addAiLiveSwitchParams: a missing config is not treated as
        // disabled.
        if (enterParam.socAlbumConfig?.aiLiveSwitchStyle != AiLiveSwitchStyle.DISABLE) {
            shortVideoContext?.creativeModel?.aiLivePhotoModel?.aiLiveSwitch =
                pickerViewModel.isAiLiveSwitchOn()
            shortVideoContext?.creativeModel?.aiLivePhotoModel?.aiLiveSwitchStyle =
                enterParam.socAlbumConfig?.aiLiveSwitchStyle?.mobName
        }

        // All three checks must pass; then the post is marked subscribe-only and isPrivate is set
        // to 4.
        if (SubOnlyStoryConfig.isEnabled() && enterParam.isSubOnlyStory && ShareVisibility.check()) {
            if (shortVideoContext != null) {
                shortVideoContext.creativeModel?.privacySettingModel?.isSubscribeOnly =
                    true
                shortVideoContext.isPrivate = 4
            }
        }

        // Clears canvas data and zeroes the canvas size on the model before the dispatch step
        // below.
        shortVideoContext?.creativeModel?.let {
            it.canvasVideoData = null
            it.publishModel.apply {
                videoCanvasWidth = 0
                videoCanvasHeight = 0
            }
        }

        // Only videos decide whether canvas dispatch runs, but videoInfoList describes every item
        // in the selection, using "" for null paths. A cached size is passed only when the whole
        // selection is one item.
        val chosenFile: MutableList<MediaModel> = ArrayList()
        for (model in list) {
            if (model.isVideo) {
                chosenFile.add(model)
            }
        }
        if (shortVideoContext != null && chosenFile.isNotEmpty() && CanvasUtils.shouldDispatch(
                chosenFile.size, shortVideoContext
            )
        ) {
            val videoInfoList: List<VideoInfo> =
                list.map { model -> VideoInfo(model.path() ?: "", model.width, model.height) }

            val firstVideoPath = chosenFile.first().path() ?: ""
            CanvasUtils.dispatch(
                toastHost.context,
                shortVideoContext,
                videoInfoList,
                if (list.size == 1) MediaSizeCache.getCachedSize(firstVideoPath) else null
            )
        }

        // Built after the scene type is settled, so the recomputed chooseState is passed. It is
        // kept in a field so that the completion callback below can reach it.
        chosenResultProcessor = MediaChosenResultProcessFactory.getInstance().create(
            toastHost.sceneHost,
            toastHost.diContainer,
            chooseState,
            minDurationMs,
            lastChosenId
        )

        // Steps are added in order: the scene launcher first, then the C2PA read. On completion
        // the processor receives the same Intent built above, and the callback's own argument is
        // ignored.
        val chooseTask = ChooseItem()
        chooseTask.addStep(SceneTaskLauncher(toastHost.context, false))
        chooseTask.addStep(C2paReadTask())
        chooseTask.launch(intent) {
            chosenResultProcessor?.process(intent)
        }
    }

    /**
     * Does nothing unless the report config is enabled. A file name taken from the model's URI is
     * sent only when its path is empty; otherwise an empty string is sent, and a null id or path
     * also becomes an empty string.
     */
    fun reportMediaResourceSelect(resource: SocMediaResource, movedToFront: Boolean) {
        if (MediaSelectReportConfig.isEnabled()) {
            val selectedItem = MediaSelectedItem(
                resource.id ?: "",
                resource.getTiktokMediaPath() ?: "",
                if (MediaFileUtils.isEmptyPath(resource.tiktokMediaModel.path())) {
                    val uriStr = MediaUriUtils.toFilePath(resource.tiktokMediaModel)
                    LocalFile(uriStr).getName() ?: ""
                } else {
                    ""
                },
                resource.durationMs,
                resource.isVideoResource(),
            )
            ListLayoutHelper.selectMedia(
                selectedItem,
                movedToFront,
                shortVideoContext,
                true,
                true
            )
        }
    }

}
