/*
 * Runs one of seventeen continuation bodies, picked by kind, each time a task finishes. Each body
 * reads the finished task passed to then, plus the captured first and second values, whose types
 * depend on the kind. The bodies cover: a cover-image result, an upload-text animation, reporting
 * finished original-sound uploads, clearing a recently-added anchor list, finishing frame
 * extractors, building, packing and uploading a frame upload task, cancellation gating, and
 * filling anchor search results. Any kind outside 0 to 16 returns null and leaves first and second
 * untouched.
 */
package app.ui

import android.util.Log
import android.view.animation.AnimationSet
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.AnchorRecentlyAddFragment
import com.ss.android.ugc.aweme.api.AnchorSearchResponse
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.tools.extract.video.VideoFramesUploadService
import com.ss.android.ugc.aweme.tools.policysecurity.OriginalSoundUploadService
import com.ss.android.ugc.aweme.tools.policysecurity.OriginalSoundUploadTask
import kotlin.jvm.internal.AwS409S0200000_15
import org.json.JSONArray
import org.json.JSONObject

/**
 * Task continuation whose body is chosen by [kind].
 * @param first first captured value.
 * @param second second captured value.
 * @param kind selects which body is run.
 */
class TaskContinuation3(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val kind: Int,
) : Continuation2<Any?, Any?> {

    /**
     * Leaves first null and stores the continuation in second, the layout kind 15 expects. With
     * first null, the safe call on the token yields null rather than true, so kind 15 skips the
     * cancel branch and forwards based on c alone.
     */
    constructor(cfe: Continuation2<*, *>, kind: Int) : this(null, cfe, kind)

    /**
     * The result type varies by kind: null, Unit, a follow-up task or a built upload task. Callers
     * that chain on it must accept Any? and treat a returned task as the next step.
     */
    override fun then(c: Task6<Any?>): Any? = when (kind) {
        // Hands the finished task and the captured callback to the creator's static handler; how
        // the result is applied is decided there.
        0 -> MvChooseCoverBitmapCreator.handleCoverResult(
            first as MvChooseCoverBitmapCreator, second as CoverCallback, c)
        1 -> {
            // The begin and end markers bracket only the animation start, so the trace covers just
            // this body.
            TraceHelper.begin("PublishProgressView@ba68.showAutoUploadingTextAnim\$2")
            (first as UploadProgressView2).uploadingTextView!!.startAnimation(second as AnimationSet)
            TraceHelper.end("PublishProgressView@ba68.showAutoUploadingTextAnim\$2")
            null
        }
        2 -> {
            TraceHelper.begin("OriginalSoundUploadService@5e57.onHandleWork\$2\$uploadTask\$1")
            // A faulted or cancelled upload list stops here. None of the completion requests or
            // reports below run for it.
            if (c.isFaulted() || c.isCancelled()) {
                throw c.getError()
            }
            val handler = first as OriginalSoundUploadHandler
            val res = c.getResult() as UploadResultList
            // Each uploaded task is handed to the handler first, before any completion call is
            // made to the server.
            for (task in res.`object`) {
                handler.handleTask(task)
            }
            val result = c.getResult() as UploadResultList
            // Lists longer than one use a single batched request. For example, three tasks give a
            // JSON array of three objects, each holding an aweme_id and an audiotrack_uri, then
            // one request, then three reportResult calls that all carry the same outcome.
            val uploadResult = if (result.`object`.size > 1) {
                val jsonArray = JSONArray()
                for (task in result.`object`) {
                    val jsonObject = JSONObject()
                    jsonObject.put("aweme_id", task.awemeId)
                    jsonObject.put("audiotrack_uri", task.audioVid)
                    jsonArray.put(jsonObject)
                }
                val iRetrofitFactory = ServiceManager.get().getService(IRetrofitFactory::class.java)
                val create = iRetrofitFactory.createRetrofit(
                    ServiceManager.get().getService(AVApi::class.java).getBaseUrl()).create(
                    OriginalSoundApi::class.java)
                // The returned task is waited on synchronously, so this body blocks its thread
                // until the server replies.
                val uploadCompleteTask = create.uploadComplete(jsonArray)
                uploadCompleteTask.waitForCompletion()
                for (task in result.`object`) {
                    // There are three outcomes per task. A failed request reports -3003 with the
                    // stack trace. A reply with a nonzero error_code reports -3003 with the reply
                    // text. Otherwise 0 and 1 are reported with an empty message.
                    if (!uploadCompleteTask.isSuccessful()) {
                        OriginalSoundUploadService.reportResult(
                            task, Log.getStackTraceString(uploadCompleteTask.getError()), -3003, 0)
                    } else if (uploadCompleteTask.getResult().error_code != 0) {
                        OriginalSoundUploadService.reportResult(
                            task, uploadCompleteTask.getResult().toString(), -3003, 0)
                    } else {
                        OriginalSoundUploadService.reportResult(task, "", 0, 1)
                    }
                }
                uploadCompleteTask
            } else {
                // List sizes of 0 and 1 both reach this branch, which reads only index 0 and sends
                // one per-aweme completion request.
                val originalSoundUploadTask: OriginalSoundUploadTask =
                    ListProtector.get(result.`object`, 0)
                val iRetrofitFactory2 = ServiceManager.get().getService(IRetrofitFactory::class.java)
                val create2 = iRetrofitFactory2.createRetrofit(
                    ServiceManager.get().getService(AVApi::class.java).getBaseUrl()).create(
                    OriginalSoundApi::class.java)
                val uploadCompleteByAweme =
                    create2.uploadCompleteByAweme(originalSoundUploadTask.awemeId, originalSoundUploadTask.audioVid)
                uploadCompleteByAweme.waitForCompletion()
                // Uses the same three-way reporting as the batch branch, but for the single task
                // only.
                if (!uploadCompleteByAweme.isSuccessful()) {
                    OriginalSoundUploadService.reportResult(
                        originalSoundUploadTask,
                        Log.getStackTraceString(uploadCompleteByAweme.getError()), -3003, 0)
                } else if (uploadCompleteByAweme.getResult().error_code != 0) {
                    OriginalSoundUploadService.reportResult(
                        originalSoundUploadTask,
                        uploadCompleteByAweme.getResult().toString(), -3003, 0)
                } else {
                    OriginalSoundUploadService.reportResult(originalSoundUploadTask, "", 0, 1)
                }
                uploadCompleteByAweme
            }
            TraceHelper.end("OriginalSoundUploadService@5e57.onHandleWork\$2\$uploadTask\$1")
            // Returns the completion task itself, whichever branch sent it, so a later step can
            // inspect its outcome.
            uploadResult
        }
        3 -> {
            TraceHelper.begin("AnchorRecentlyAddFragment@1aef.initView\$4\$1\$1\$1\$1")
            // Only a zero status code clears the list and leaves the screen. A nonzero status
            // changes nothing.
            if ((c.getResult() as BaseResponse).status_code == 0) {
                val adapter = (first as AnchorRecentlyAddFragment).adapter
                if (adapter != null) {
                    val hpv = adapter.items
                    if (hpv != null) {
                        // The items are cleared before notifyDataSetChanged below, so the adapter
                        // redraws empty. Reversing the order would redraw the old rows.
                        hpv.clear()
                    }
                }
                val hk = (first as AnchorRecentlyAddFragment).adapter
                if (hk != null) {
                    hk.notifyDataSetChanged()
                }
                // Second may be null here, in which case no host is refreshed but the editing exit
                // and back press still happen.
                val anchorListHost = second as AnchorListHost?
                anchorListHost?.refresh()
                (first as AnchorRecentlyAddFragment).setEditing(false)
                (first as AnchorRecentlyAddFragment).activity?.onBackPressed()
            }
            TraceHelper.end("AnchorRecentlyAddFragment@1aef.initView\$4\$1\$1\$1\$1")
            Unit
        }
        4 -> {
            TraceHelper.begin("AdvancedEditExtractor@f943.start\$2")
            (first as ExtractCallback).onFinish(c.isSuccessful())
            EventLogger17.onExtractFinished()
            (second as AdvancedEditExtractor).release()
            TraceHelper.end("AdvancedEditExtractor@f943.start\$2")
            Unit
        }
        5 -> {
            TraceHelper.begin("AutoCutFrameExtractor@6d96.start\$2")
            (first as ExtractCallback).onFinish(c.isSuccessful())
            EventLogger17.onExtractFinished()
            (second as AutoCutFrameExtractor).release()
            TraceHelper.end("AutoCutFrameExtractor@6d96.start\$2")
            null
        }
        6 -> {
            TraceHelper.begin("BackgroundVideoExtractor@31a2.start\$2")
            (first as ExtractCallback).onFinish(c.isSuccessful())
            EventLogger17.onExtractFinished()
            (second as BackgroundVideoExtractor).release()
            TraceHelper.end("BackgroundVideoExtractor@31a2.start\$2")
            null
        }
        7 -> {
            // Delegates to the helper's static handler with the helper and callback, instead of
            // calling onFinish here.
            MvExtractorHelper.onTaskFinished(
                first as MvExtractorHelper, second as ExtractCallback, c)
            null
        }
        8 -> {
            TraceHelper.begin("DiyPropVideoExtractor@b29b.start\$2")
            (first as ExtractCallback).onFinish(c.isSuccessful())
            EventLogger17.onExtractFinished()
            (second as DiyPropVideoExtractor).release()
            TraceHelper.end("DiyPropVideoExtractor@b29b.start\$2")
            null
        }
        9 -> {
            TraceHelper.begin("NewMvMediaExtractor@4cf.start\$2")
            (first as ExtractCallback).onFinish(c.isSuccessful())
            EventLogger17.onExtractFinished()
            (second as NewMvMediaExtractor).release()
            TraceHelper.end("NewMvMediaExtractor@4cf.start\$2")
            Unit
        }
        10 -> {
            TraceHelper.begin("PhotoMovieExtractor@2c2.start\$2L")
            (second as ExtractCallback).onFinish(c.isSuccessful())
            EventLogger17.onExtractFinished()
            (first as PhotoMovieExtractor).release()
            TraceHelper.end("PhotoMovieExtractor@2c2.start\$2L")
            null
        }
        11 -> {
            TraceHelper.begin("UploadVideoExtractor@e959.start\$2L")
            (second as ExtractCallback).onFinish(c.isSuccessful())
            EventLogger17.onExtractFinished()
            (first as UploadVideoExtractor).release()
            TraceHelper.end("UploadVideoExtractor@e959.start\$2L")
            null
        }
        12 -> {
            TraceHelper.begin("OriginalFrameUploadWaveTask@95c7.startModeration\$uploadTask\$2")
            // A cancelled or faulted predecessor is turned into ProcessException 20004, carrying
            // the original error.
            if (!(c.isCancelled() || c.isFaulted())) {
                // Second is nullable. A null model counts as zero frames and takes the fallback
                // below.
                var extractFramesModel = second as ExtractFramesModel?
                val extractFrames = extractFramesModel?.allFrames?.size ?: 0
                // Fall back to the edit model's frames when none were passed in
                if (extractFrames <= 0) {
                    // For example, a passed model with 5 frames is kept, while one with 0 frames,
                    // or none at all, is replaced by the edit model's own extractFramesModel.
                    extractFramesModel = (first as FrameUploadWaveTask).editModel!!.extractFramesModel
                }
                // Raised when both the passed model and the edit model's model are missing. Code
                // 20006 marks that case.
                if (extractFramesModel == null) {
                    throw ProcessException(20006, "extract frames model is null", null)
                }
                // Sticker ids are copied onto whichever model was chosen, so the uploaded frames
                // carry the edit's stickers.
                extractFramesModel.setStickerIds((first as FrameUploadWaveTask).editModel!!.stickerID)
                val uploadTaskBuilder = UploadTaskBuilder()
                uploadTaskBuilder.type = 3
                uploadTaskBuilder.creationId = PublishEditHelper3.getCreationId(
                    (first as FrameUploadWaveTask).editModel)
                uploadTaskBuilder.framesModel = extractFramesModel
                uploadTaskBuilder.isDraft = (first as FrameUploadWaveTask).editModel!!.creativeModel.draftInfoModel.isDraft
                // A null or empty camera id list gives false here.
                uploadTaskBuilder.hasCameraIds = !(first as FrameUploadWaveTask).editModel!!.cameraIds.isNullOrEmpty()
                // Only restoreType 2 counts as restored. Any other value leaves isRestored false.
                uploadTaskBuilder.isRestored = (first as FrameUploadWaveTask).editModel!!.restoreType == 2
                uploadTaskBuilder.createTime = System.currentTimeMillis()
                val build = uploadTaskBuilder.build()
                (first as FrameUploadWaveTask).frameUploadTask = build
                TraceHelper.end("OriginalFrameUploadWaveTask@95c7.startModeration\$uploadTask\$2")
                build
            } else {
                throw ProcessException(20004, "", c.getError())
            }
        }
        13 -> {
            TraceHelper.begin("OriginalFrameUploadWaveTask@95c7.startModeration\$uploadTask\$3")
            // A fault is passed on as a new error task with the same error, so later steps see the
            // original cause. A cancelled predecessor is not checked and reaches packFrames.
            val uploadResult = if (!c.isFaulted()) {
                VideoFramesUploadService.packFrames(second as UploadFrameParams, c.getResult() as UploadTask)
            } else {
                Task6.forError<Any?>(c.getError())
            }
            TraceHelper.end("OriginalFrameUploadWaveTask@95c7.startModeration\$uploadTask\$3")
            uploadResult
        }
        14 -> {
            TraceHelper.begin("OriginalFrameUploadWaveTask@95c7.startModeration\$uploadTask\$4")
            val uploadResult = if (!c.isFaulted()) {
                val uploadTask = c.getResult() as UploadTask
                // The packed file must exist on disk before uploading. A missing file raises
                // ProcessException 20005 without a cause.
                if (LocalFile(uploadTask.filePath).exists()) {
                    (first as FrameUploadWaveTask).updateProgress(30)
                    (second as VideoFramesUploadService).upload(
                        c.getResult() as UploadTask, (first as FrameUploadWaveTask).authKeyConfig)
                } else {
                    throw ProcessException(20005, "", null)
                }
            } else {
                Task6.forError<Any?>(c.getError())
            }
            TraceHelper.end("OriginalFrameUploadWaveTask@95c7.startModeration\$uploadTask\$4")
            uploadResult
        }
        // Stops the chain when the token was cancelled, otherwise forwards faults and cancellation
        15 -> if ((first as TaskCancelToken?)?.isCancelRequested() == true) {
            Task6.CANCELLED
        } else {
            when {
                c.isFaulted() -> Task6.forError<Any?>(c.getError())
                c.isCancelled() -> Task6.CANCELLED
                else -> c.continueWithTask(second as Continuation2<Any?, Any?>)
            }
        }
        16 -> {
            TraceHelper.begin("AnchorPanel@6777.onCreate\$8\$afterTextChanged\$1\$1")
            // The response is read from the task captured in first, not from the task c passed to
            // this call.
            val modelResult = (first as Task6<*>).getResult() as AnchorSearchResponse?
            val anchorPanel = second as AnchorPanelDialog
            // Results are shown only for a zero status code and a non-null, non-empty ranked list.
            // A null response, an error status or an empty list all take the empty-state branch.
            if (modelResult != null && modelResult.statusCode == 0 && modelResult.rankedAnchorList != null && modelResult.rankedAnchorList.isNotEmpty()) {
                val list = modelResult.rankedAnchorList
                for (anchorPublishStruct in list) {
                    anchorPublishStruct.enable = true
                    // Carries over extensionMisc from an anchor already selected under the same
                    // key, so a result that is already selected keeps its extra data. Anchors that
                    // are not yet selected get null.
                    anchorPublishStruct.setExtensionMisc(
                        anchorPanel.selectedAnchorMap?.get(
                            AnchorPanelDialog.anchorKey(anchorPublishStruct))?.extensionMisc)
                    anchorPublishStruct.setOnClickAction(AwS409S0200000_15(anchorPanel, anchorPublishStruct, 161))
                }
                if (anchorPanel.searchAdapter != null) {
                    anchorPanel.searchAdapter!!.items = modelResult.rankedAnchorList
                    anchorPanel.searchAdapter!!.notifyDataSetChanged()
                }
                if (anchorPanel.emptyView != null) {
                    // 8 and 0 match Android's View.GONE and View.VISIBLE values. The empty view is
                    // hidden when results exist and shown otherwise.
                    ViewUtils5.setVisibility(8, anchorPanel.emptyView!!)
                }
            } else {
                if (anchorPanel.searchAdapter != null) {
                    // The adapter gets an empty list rather than keeping the previous results, so
                    // a failed search clears stale rows.
                    anchorPanel.searchAdapter!!.items = emptyList()
                    anchorPanel.searchAdapter!!.notifyDataSetChanged()
                }
                if (anchorPanel.emptyView != null) {
                    ViewUtils5.setVisibility(0, anchorPanel.emptyView!!)
                }
            }
            TraceHelper.end("AnchorPanel@6777.onCreate\$8\$afterTextChanged\$1\$1")
            Unit
        }
        else -> null
    }
}
