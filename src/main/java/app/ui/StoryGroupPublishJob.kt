/*
 * Splits a story publish edit model into one model per album image, or keeps it whole when it has
 * an A/B-roll structure, then publishes the models as one group. The suspend lambda works in three
 * passes over the model list: it builds the per-image copies, collects the file paths of every
 * model after the first, and creates one PublishTask per model, recording the task in GroupLock
 * under the group id. It then starts one async job per model in the caller's scope and awaits them
 * in list order. After each job finishes, its task goes through the publish gate check. After the
 * first job, an activity-start coroutine may be launched.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.StoryLivePhotoMode
import com.ss.android.ugc.aweme.creative.model.StoryShootModel
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageEditModel
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.draft.model.DraftEditTransferModel
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.StoryGroupPublishModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.wavepublish.gate.IPublishGateService

import java.util.Collections
import java.util.UUID

import kotlin.jvm.internal.AwS577S0100000_15
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Input for one group publish: groupId is used both as the upload task id in each task's bundle
 * and as the group key in GroupLock, and startImmediately decides whether the first finished job
 * starts an activity.
 */
class StoryGroupPublishJob(
    private val publishModel: VideoPublishEditModel,
    private val groupId: String,
    private val hostActivity: Activity,
    private val count: Int,
    private val startImmediately: Boolean
) {
    /**
     * Has a CoroutineScope receiver, so the async calls below run in whatever scope invokes this
     * lambda; it must be called from a coroutine.
     */
    val startPublishJob: suspend CoroutineScope.() -> Unit = {
        XtraceDispatcher.beginSection("DefaultStoryGroupTaskPublisher@cdde.startPublish\$publishJob\$1")
        val modelList: List<VideoPublishEditModel> = if (EditModelUtils.hasAbRollStruct(publishModel)) {
            // An A/B-roll model is published as one unit, so every later loop runs once and the
            // group holds a single task.
            Collections.singletonList(publishModel)
        } else {
            // Split the album into one model per image
            val imageAlbumData: ImageAlbumData? = publishModel.imageAlbumData
            val dataList: List<SingleImageData>? = imageAlbumData?.imageList
            // With no album data or no image list, the model list is empty, so no task or job is
            // created and an empty task list is stored for the group.
            if (imageAlbumData == null || dataList == null) {
                emptyList()
            } else {
                val result: MutableList<VideoPublishEditModel> = ArrayList(dataList.size)
                var index = 0
                for (imageBufferData in dataList) {
                    val currentIndex: Int = index++
                    val originalData: VideoPublishEditModel = publishModel
                    // Each image starts from its own copy made from the original model, and all
                    // later edits in this loop go to that copy.
                    val model2: VideoPublishEditModel = VideoPublishEditModel.makeCopy(originalData)
                    // The first image keeps the original creative info; every later image gets a
                    // copy whose first field is a fresh random UUID while version and session id
                    // are kept.
                    val storySession: CreativeInfo = if (currentIndex == 0) {
                        model2.creativeInfo
                    } else {
                        val renderCtx: CreativeInfo = model2.creativeInfo
                        renderCtx.copy(UUID.randomUUID().toString(), renderCtx.version, renderCtx.sessionId)
                    }
                    model2.creativeInfo = storySession
                    // The workspace is rebuilt from the chosen creative info, which is where the
                    // later output paths for non-first images come from.
                    model2.workspace = WorkspaceFactory3.create(model2.creativeInfo)
                    // The album is copied and then cut down to just this image, so each model
                    // carries exactly one image.
                    val copy: ImageAlbumData = ImageAlbumCopier.copy(imageAlbumData)
                    copy.imageList = Collections.singletonList(imageBufferData)
                    model2.imageAlbumData = copy
                    AIGCEligibilityChecker.syncEditModel(model2)
                    val mv: ImageEditModel = model2.creativeModel.imageEditModel
                    val mv2: HashMap<String, String> = HashMap()
                    // A null image id becomes an empty key, which then only finds an entry if the
                    // original map has one under "".
                    val editData: String = imageBufferData.id ?: ""
                    // The stored value has the original creation id swapped for this copy's, as a
                    // literal case-sensitive match; e.g. "a/111/x.png" with ids 111 and 222
                    // becomes "a/222/x.png".
                    val editData2: String? = originalData.creativeModel.imageEditModel.map[editData]
                    if (editData2 != null) {
                        mv2.put(editData, editData2.replace(originalData.creationId, model2.creationId, false))
                    }
                    // The new map holds at most this image's entry, so entries for the other
                    // images are dropped from this copy.
                    mv.map = mv2
                    val mvData: MvCreateVideoData? = model2.mvCreateVideoData
                    if (mvData != null) {
                        val selectMediaList: ArrayList<String>? = mvData.selectMediaList
                        if (selectMediaList != null) {
                            // Each per-index list is cut to the entry at this image's position; if
                            // the index is past the end, the list is left whole, e.g. a one-entry
                            // list stays unchanged for images 1 and 2 of three.
                            selectMediaList.getOrNull(currentIndex)?.let {
                                mvData.selectMediaList = arrayListOf(it)
                            }
                        }
                        val srcSelectMediaList: ArrayList<String>? = mvData.srcSelectMediaList
                        if (srcSelectMediaList != null) {
                            srcSelectMediaList.getOrNull(currentIndex)?.let {
                                mvData.srcSelectMediaList = arrayListOf(it)
                            }
                        }
                    }
                    val importInfoList: ArrayList<ImportVideoInfo>? = model2.importInfoList
                    if (importInfoList != null) {
                        importInfoList.getOrNull(currentIndex)?.let {
                            model2.importInfoList = arrayListOf(it)
                        }
                    }
                    // Loudness values follow the same rule: one entry per image when present,
                    // otherwise the list is untouched.
                    val segmentLoudness: ArrayList<Int>? = model2.segmentLoudness
                    if (segmentLoudness != null) {
                        segmentLoudness.getOrNull(currentIndex)?.let {
                            model2.segmentLoudness = arrayListOf(it)
                        }
                    }
                    // Only non-first copies get new output, audio and parallel-upload paths from
                    // their own workspace, plus a draft transfer model rebuilt with their creation
                    // id; the first copy keeps the original's paths.
                    if (currentIndex != 0) {
                        model2.outputFile = model2.workspace?.outputFile()?.path
                        model2.encodedAudioOutputFile = model2.workspace?.encodedAudioOutputFile()?.path
                        model2.parallelUploadOutputFile = model2.workspace?.parallelUploadOutputFile()?.path
                        val draftModel: DraftEditTransferModel? = model2.draftEditTransferModel
                        if (draftModel != null) {
                            model2.draftEditTransferModel = draftModel.copy(model2.creationId, draftModel.videoSegmentsCopy)
                        }
                    }
                    // When the multi-photo option is on, each per-image story model is marked with
                    // batchSub 1.
                    if (StoryPublishOptimizeMutiPhoto.isEnabled()) {
                        val crdata: CreativeModel? = model2.creativeModel
                        if (crdata != null) {
                            val story3: StoryShootModel? = crdata.storyModel
                            if (story3 != null) {
                                story3.batchSub = 1
                            }
                        }
                    }
                    // Live photo mode is LIVE_PHOTO only when the image's source preview mode is
                    // LIVE_PHOTO or LOOP; a missing live info or any other mode gives STATIC.
                    if (SettingHolderZ3.isEnabled() && model2.isImageLivePhotoEdit) {
                        val creativeModel: CreativeModel? = model2.creativeModel
                        if (creativeModel != null) {
                            val storyModel3: StoryShootModel? = creativeModel.storyModel
                            if (storyModel3 != null) {
                                val results: List<LivePhotoPreviewMode?> = listOf(
                                    LivePhotoPreviewMode.LIVE_PHOTO,
                                    LivePhotoPreviewMode.LOOP
                                )
                                val photoPreviewMode: LivePhotoPreviewMode? = imageBufferData.srcLiveInfo?.livePhotoPreviewMode
                                storyModel3.storyLivePhotoMode = if (results.contains(photoPreviewMode)) {
                                    StoryLivePhotoMode.LIVE_PHOTO
                                } else {
                                    StoryLivePhotoMode.STATIC
                                }
                            }
                        }
                    }
                    result.add(model2)
                }
                result
            }
        }
        // Files used by every model except the first one
        val allContinuousFramePaths: MutableList<String> = ArrayList()
        var index2 = 0
        for (item in modelList) {
            val currentIndex: Int = index2++
            val framePaths = if (currentIndex == 0) {
                emptyList<String>()
            } else {
                val framePathList: MutableList<String> = ArrayList<String>()
                val imgData: ImageAlbumData? = item.imageAlbumData
                val images: List<SingleImageData>? = imgData?.imageList
                if (images != null) {
                    for (imgBufferData in images) {
                        // Per image this gathers the source path, the buffer, temp synthesis and
                        // synthesis paths when present, every sticker path, and every new-engine
                        // sticker compile path.
                        framePathList.add(imgBufferData.srcImageInfo.path)
                        imgBufferData.bufferData?.path?.let { path -> framePathList.add(path) }
                        imgBufferData.editImageInfo.tempSynthesisPath?.let { path -> framePathList.add(path) }
                        imgBufferData.synthesisData?.path?.let { path -> framePathList.add(path) }
                        val sticklist: List<StickerItemModel> = imgBufferData.stickerInfo.stickers
                        val frames = sticklist.map { stickerItem -> stickerItem.path }.takeIf { pathList -> pathList.isNotEmpty() }
                        if (frames != null) {
                            framePathList.addAll(frames)
                        }
                        val stickerinfoEngge: ImageStickerInfoNewEngine? = imgBufferData.stickerInfoNewEngine
                        val allStickers: List<StickerModel>? = stickerinfoEngge?.allStickers
                        if (allStickers != null) {
                            val compilePaths = allStickers.map { stickerModel -> stickerModel.baseModel.compilePath }
                            val stickerPaths = compilePaths.takeIf { pathList -> pathList.isNotEmpty() }
                            if (stickerPaths != null) {
                                framePathList.addAll(stickerPaths)
                            }
                        }
                    }
                }
                framePathList
            }
            // One combined list is built for the whole group and is passed unchanged to every
            // async job.
            allContinuousFramePaths.addAll(framePaths)
        }
        val uploadTaskId: String = groupId
        val taskList: MutableList<PublishTask> = ArrayList(modelList.size)
        var index3 = 0
        for (publishEditModel in modelList) {
            val currentIndex: Int = index3++
            val storyGroupClz: Bundle = BundleFactory.create(publishEditModel, false)
            ViewUtils5.putSerializable(storyGroupClz, "extra_story_group_model", StoryGroupPublishModel(uploadTaskId, modelList.size, currentIndex, modelList.size, currentIndex, 0))
            // The start time is stamped just before the task is built, and only when the model has
            // an upload model.
            publishEditModel.ttStoryUploadModel?.startPublishTime = System.currentTimeMillis()
            val publishTask: PublishTask = PublishTask(PublishParamsFactory.create(storyGroupClz),
                PublishTaskCreator(),
                PipTrackChecker.getPipTrackA(),
                PipTrackChecker.getPipTrackB(),
                PipTrackChecker.getPipTrackC())
            // The task's id is recorded in GroupLock, mapped back to this group, before
            // publishing, so other code can tie the task to the group by id.
            publishTask.addListener(PublishTaskListener(publishTask))
            val taskId: String = publishTask.info.taskId
            GroupLock.taskIds.add(taskId)
            GroupLock.groupName.put(taskId, uploadTaskId)
            val publisher = ServiceLocator30.get().publishService.publisher
            // The per-image model is published, while the callback object and enter-from value
            // come from the original model.
            publisher.publish(hostActivity, publishEditModel, true, false, AwS577S0100000_15(publishModel, 775), null, publishModel.enterFrom)
            taskList.add(publishTask)
        }
        GroupLock.tasksByGroup.put(groupId, taskList)
        GroupLock.creationIds.addAll(modelList.map { it.creationId })
        val jobList = modelList.map { item ->
            async(block = StoryGroupPublishTask2(publishModel, item, hostActivity, allContinuousFramePaths))
        }
        taskList.firstOrNull()?.let { firstTask ->
            GroupLock.groupTasksByTask.put(firstTask.info.taskId, StoryGroupPublishTask(jobList, null))
        }
        // Wait for each job in order, then pass its task through the publish gate
        for ((index4, jobItem) in jobList.withIndex()) {
            // Jobs run concurrently from creation, but results are handled strictly in list order;
            // an exception from a job is rethrown here and ends the loop.
            jobItem.await()
            // The holder carries the resulting task id into the start-activity coroutine launched
            // below.
            val errStr = Ref.ObjectRef<String?>()
            val task: PublishTask = ListProtector.get(taskList, index4) as PublishTask
            val creationId: String = (ListProtector.get(modelList, index4) as BaseShortVideoContext).creationId
            val isFirst: Boolean = index4 == 0
            val enterFrom: String? = publishModel.enterFrom
            val shootEnterMethod: String? = publishModel.shootEnterMethod
            val shootWay: String? = publishModel.mShootWay
            // With the gate setting off, the gate id is null, which sends control to the fallback
            // check below.
            val gateTaskId: String? = if (!PublishGateSetting.instance.enable) {
                null
            } else {
                val gateParams = GateParams()
                gateParams.enterFrom = enterFrom ?: ""
                gateParams.setShootEnterMethod(shootEnterMethod ?: "")
                gateParams.setShootWay(shootWay ?: "")
                val taskIdResult: String? = PublishGateHelper.checkGate(task, creationId, gateParams, isFirst)
                // The gate service is told about the task only for a non-empty id and only when
                // the service is available.
                if (taskIdResult != null && taskIdResult.length != 0) {
                    val publishGateService: IPublishGateService? = PublishGateHelper.gateService
                    if (publishGateService != null) {
                        publishGateService.onGate(taskIdResult, gateParams)
                    }
                }
                taskIdResult
            }
            errStr.element = gateTaskId
            // When the gate gave no id, the id comes from the track checker instead, the task is
            // logged with its group, and the checker state is reset.
            if (StringUtils3.isEmpty(gateTaskId)) {
                errStr.element = PipTrackChecker.checkTaskId(ListProtector.get(taskList, index4) as PublishTask, false)
                ToolsLog.warn(PublishLogTag.LOG_LEVEL, "StoryPhotoModePublisher", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("add task,index:").append(index4).append(",creationId:").append((ListProtector.get(modelList, index4) as BaseShortVideoContext).creationId).append(",taskId:").append((ListProtector.get(taskList, index4) as PublishTask).info.taskId).append(",groupId:").append(groupId)))
                PipTrackChecker.reset()
            }
            // Only the first finished job can start the activity, and only when startImmediately
            // is set; the new IO scope is not tied to the caller's scope.
            if (index4 == 0 && startImmediately) {
                try {
                    // The catch sees only exceptions thrown while launching; failures inside the
                    // launched coroutine do not reach it.
                    CoroutineScope(Dispatchers.IO).launch(block = StartActivityCoroutine(hostActivity, publishModel, errStr))
                } catch (throwable: Exception) {
                    ToolsLog.error(PublishLogTag.LOG_LEVEL, "StoryPhotoModePublisher", "start activity error", throwable)
                }
            }
        }
        XtraceDispatcher.endSection("DefaultStoryGroupTaskPublisher@cdde.startPublish\$publishJob\$1")
    }
}
