/*
 * Reverses the marked video clips of a template and points each slot at the reversed file. A
 * per-instance status lets start do the work at most once: a call during a run returns at once,
 * and a call after success or failure only reports progress 1. Each output name comes from the
 * source file's MD5, so existing output is reused; otherwise reverseVideoFile runs and its outcome
 * is awaited through a continuation before applyReversedVideo rewrites the slot.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import java.io.File
import kotlin.coroutines.suspendCoroutine

class TemplateReverser(val creativeInfo: CreativeInfo) {
    private var status = ReverseState.NONE

    suspend fun start(
        templateModel: NLETemplateModel?,
        progressCallback: (Float) -> Unit
    ): ReverseResult {
        // A null model returns before status changes, so a later call with a real model can still
        // run.
        if (templateModel == null) return ReverseResult(0)
        if (status == ReverseState.REVERSING) {
            ToolsLog.info(LogTags.TAG, "TemplateReverseTask", "Template_reverse already start")
            return ReverseResult(0)
        }
        if (status == ReverseState.SUCCESS || status == ReverseState.FAILED) {
            ToolsLog.info(
                LogTags.TAG,
                "TemplateReverseTask",
                "Template_reverse start status=${status}"
            )
            progressCallback(1f)
            return ReverseResult(0)
        }
        status = ReverseState.REVERSING
        var result = ReverseResult(0)
        var failed = false

        val items = templateModel.mutableAssetItems
        // 视频轨道上所有标记为倒放的 slot
        val reverseSlots = templateModel.tracks?.filter { (it as NLETrack).LJIJ() == TrackType.VIDEO }
            ?.flatMap { (it as NLETrack).LJIILLIIL()
                .filter { slot -> slot.getExtra("is_ep_reverse_video") == "true" } } ?: emptyList()
        // Counted before the loop, so slots skipped below are still included in the total handed
        // to each progress listener.
        val count = reverseSlots.size
        for (slot in reverseSlots) {
            if (!items.contains(slot)) {
                // 已不在素材列表中的 slot 清除倒放标记
                slot.removeExtraWithKey("is_ep_reverse_video")
                slot.LJIJJLI()?.removeExtraWithKey("ep_origin_media_path")
                continue
            }
            val segmentVideo = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                ?: continue
            val str =
                segmentVideo.LIZIZ()?.LIZJ() ?: continue
            if (segmentVideo.LIZIZ()?.LJFF() == ResourceType.IMAGE) continue
            val creationWorkspaceUtil = WorkspaceFactory.createWorkspace(creativeInfo)
            val filePath =
                UriResolver.resolve(AppContextHolder.getAppContext(), str.toUri())
            // Colons become underscores, semicolons are dropped and _Reverse.mp4 is appended;
            // identical source content always gives the same name, which the exists check below
            // relies on.
            val str2 = Md5Utils.md5(LocalFile(filePath)).replace(":", "_")
                .replace(";", "") + "_Reverse.mp4"
            val name = LocalFile(creationWorkspaceUtil, str2)
            ToolsLog.info(
                LogTags.TAG,
                "TemplateReverseTask",
                "---ReversePlay sourceFile =" + str + " outputFile = " + name.absolutePath
            )
            val absolutePath: String = name.absolutePath
            if (FileExistUtils.exists(absolutePath)) {
                applyReversedVideo(slot, absolutePath)
            } else {
                CoroutineScopeFactory.runBlock {
                    val progressListener = ReverseProgressListener(count, ReverseProgressState(), progressCallback)
                    // The continuation goes to ReverseFinishListener; this block resumes it itself
                    // only when reverseVideoFile does not return SUCCESS, turning that into
                    // FAILED.
                    val error = suspendCoroutine<NLEError> { continuation ->
                        val videoReversePlay = TimelineUtils.reverseVideoFile(
                            str,
                            absolutePath,
                            (WorkspaceFactory.getDefaultWorkspace()?.absolutePath ?: "") + File.separator,
                            progressListener,
                            ReverseFinishListener(continuation)
                        )
                        if (videoReversePlay != NLEError.SUCCESS) {
                            continuation.resumeWith(Result.success(NLEError.FAILED))
                        }
                    }

                    // One failure marks the whole run FAILED, but the loop still goes on to the
                    // remaining slots.
                    if (error != NLEError.SUCCESS) {
                        ToolsLog.error(
                            LogTags.TAG,
                            "TemplateReverseTask",
                            "executeVideoReverse failed!"
                        )
                        result = ReverseResult(0)
                        failed = true
                    } else {
                        applyReversedVideo(slot, absolutePath)
                    }
                }
            }
        }
        // Status leaves REVERSING only here, after every slot has been handled.
        status = if (failed) ReverseState.FAILED else ReverseState.SUCCESS
        return result
    }

    companion object {
        /**
         * 用倒放生成的视频替换 slot 的媒体资源：更新资源时长与宽高（按旋转角对调），
         * 记录原媒体路径并标记为倒放；片段超出新时长时截断，
         * 片段按当前速度放不满 slot 时降低速度。
         */
        @JvmStatic
        fun applyReversedVideo(slot: NLETrackSlot, playPath: String) {
            val segmentVideo = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                ?: return
            val info = MediaInfoProvider.instance.resolve(playPath)
            val reverseDuration = TimeUtils.toSeconds(info.duration)
            segmentVideo.LIZIZ()?.setDuration(reverseDuration)
            // For 90 or 270 degrees the two setters get swapped values: a 1920 by 1080 file
            // rotated 90 passes 1080 to LJIILIIL and 1920 to LJII.
            if (info.rotation == 90 || info.rotation == 270) {
                segmentVideo.LIZIZ()?.LJIILIIL(info.height)
                segmentVideo.LIZIZ()?.LJII(info.width)
            } else {
                segmentVideo.LIZIZ()?.LJIILIIL(info.width)
                segmentVideo.LIZIZ()?.LJII(info.height)
            }
            // The old path is saved before LJIIIIZZ overwrites it, so the original stays
            // recoverable; an absent path is saved as an empty string.
            segmentVideo.setExtra(
                "ep_origin_media_path",
                segmentVideo.LJFF()?.LIZJ() ?: ""
            )
            segmentVideo.LJFF()?.LJIIIIZZ(playPath)
            slot.setExtra("is_ep_reverse_video", true.toString())

            if (segmentVideo.LJIIZILJ() > reverseDuration) segmentVideo.LJJIII(reverseDuration)
            // Slot length over (LJIIZILJ minus LJIJ) divided by speed: slot 10, difference 5,
            // speed 1 gives ratio 2, so speed drops to 0.5; ratios of 1 or less keep the speed.
            val ratio = (slot.endTime - slot.startTime) /
                ((segmentVideo.LJIIZILJ() - segmentVideo.LJIJ()) / VideoSpeedHelper.getSpeed(segmentVideo))
            if (ratio > 1f) {
                segmentVideo.setSpeed(segmentVideo.speed / ratio)
            }
        }
    }
}
