/*
 * Reads or mutates a ShortVideoContext's recording state: the maximum recording duration, the duet
 * music path, commerce classification, and flags read by the entry checkers. Duration is computed
 * in two ways. applyMaxDuration caps it by shoot mode and background video, while
 * updateMaxDuration derives it from duet media or workspace music. applyDuetMusicPath resets the
 * music path, syncs the workspace, then recomputes the duration, so it relies on updateMaxDuration
 * reading the music it just set. markAiPlaygroundFrom, setEditorProRecordMode and
 * setEditorTabAiCreateRecordMode only switch their flags on.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams

object ShootContextHelper {
    @kotlin.jvm.JvmStatic
    fun applyMaxDuration(ctx: ShortVideoContext?) {
        // A null context is ignored, and nothing is written.
        ctx ?: return
        // Mode 10 and modes 11, 14 and 18 are capped by the resolver, which is asked with true for
        // mode 10 and false for the others. For example, mMaxDuration 60000 and a resolver result
        // of 15000 give 15000. Other modes take mMaxDuration unchanged.
        ctx.maxDurationMs = when (ctx.shootMode) {
            10 -> kotlin.math.min(
                ctx.cameraComponentModel.mMaxDuration,
                ToolsServiceLocator.get().shootService().maxDurationResolver.getMaxShootingDuration(true, ctx)
            )
            11, 14, 18 -> kotlin.math.min(
                ctx.cameraComponentModel.mMaxDuration,
                ToolsServiceLocator.get().shootService().maxDurationResolver.getMaxShootingDuration(false, ctx)
            )
            else -> ctx.cameraComponentModel.mMaxDuration
        }
        val bgVideoMaxDur = ctx.cameraComponentModel.curBackgroundVideo?.maxDuration ?: 0L
        // A missing background video makes this null == false, which is false. Only a present
        // single-source background can apply the cap below.
        val isSingleSource = ctx.cameraComponentModel.curBackgroundVideo?.isMultiBgVideo() == false
        if (bgVideoMaxDur > 0 && isSingleSource && !ctx.isRetakeMode) {
            // This replaces the mode-based value rather than lowering it further. With
            // mMaxDuration 60000 and a 20000 background, the result is 20000 whatever the mode
            // produced. Retake mode keeps the earlier value.
            ctx.maxDurationMs = kotlin.math.min(ctx.cameraComponentModel.mMaxDuration, bgVideoMaxDur)
        }
    }

    @kotlin.jvm.JvmStatic
    fun applyDuetMusicPath(shortVideoContext: ShortVideoContext) {
        // Music is cleared first so that, outside duet recording, both the context and the
        // workspace end up without music.
        shortVideoContext.setMusicPath(null)
        shortVideoContext.cameraComponentModel.mMusicPath = if (shortVideoContext.isDuetRecording) {
            shortVideoContext.cameraComponentModel.duetContext.duetAudioPath
        } else {
            null
        }
        if (StringParser.isNotEmpty(shortVideoContext.cameraComponentModel.mMusicPath)) {
            shortVideoContext.cameraComponentModel.mWorkspace?.setMusicPath(shortVideoContext.cameraComponentModel.mMusicPath)
        } else {
            shortVideoContext.cameraComponentModel.mWorkspace?.clearMusic()
        }
        // This must run after the workspace update, because its non-duet branch reads the
        // workspace music path. It does nothing in retake mode.
        updateMaxDuration(shortVideoContext)
        // Passes the camera component's mMaxDuration, narrowed to Int, not the maxDurationMs just
        // computed.
        shortVideoContext.setMaxDurationForRecord(shortVideoContext.cameraComponentModel.mMaxDuration.toInt())
    }

    @kotlin.jvm.JvmStatic
    fun isEditorProRecordWithoutMusic(shortVideoContext: ShortVideoContext): Boolean {
        return shortVideoContext.cameraComponentModel.isEditorProRecordMode && !shortVideoContext.cameraComponentModel.editorProRecordEnableMusic && !shortVideoContext.cameraComponentModel.isRetakeMode
    }

    @kotlin.jvm.JvmStatic
    fun shouldShowMusicSticker(shortVideoContext: ShortVideoContext): Boolean {
        // Compared with true because isQADraft is nullable; null counts as not a QA draft.
        if (shortVideoContext.creativeModel.stickerModel.isQADraft == true) {
            return false
        }
        if (ToolsServiceLocator.get().accountService.isLoggedIn()) {
            return false
        }
        // Without a current user, this check is skipped rather than failing.
        ToolsServiceLocator.get().accountService.currentUser?.let {
            if (it.userType() == 3) return false
        }
        if (shortVideoContext.isRetakeMode) {
            return false
        }
        // Existing music stickers allow the sticker regardless of whether new ones can be created.
        if (shortVideoContext.creativeModel.stickerModel.hasMusicStickers()) {
            return true
        }
        return StudioMusicStickerEntryImpl.canCreateMusicSticker()
    }

    @kotlin.jvm.JvmStatic
    fun isCommerceRecord(shortVideoContext: ShortVideoContext): Boolean {
        // Business-first sticker sessions always count as commerce. Otherwise, a named commerce
        // challenge counts. Failing that, the session counts only when shootWay is "tcm_upload" or
        // a mission is set. For example, a session with no challenge and shootWay "tcm_upload"
        // passes the check below and returns true.
        if (!shortVideoContext.isBusinessFirstSticker) {
            val challengeName = shortVideoContext.creativeModel.commerceModel.recordChallenge?.challengeName
            if (!challengeName.isNullOrEmpty() && shortVideoContext.creativeModel.commerceModel.recordChallenge?.isCommerce == true) {
                return true
            }
            if (shortVideoContext.shootWay != "tcm_upload" && shortVideoContext.creativeModel.commerceModel.mission == null) {
                return false
            }
        }
        return true
    }

    @kotlin.jvm.JvmStatic
    fun updateMaxDuration(shortVideoContext: ShortVideoContext) {
        // Retake sessions keep their existing maxDurationMs untouched.
        if (shortVideoContext.isRetakeMode) {
            return
        }
        shortVideoContext.maxDurationMs = when {
            shortVideoContext.isDuetRecording -> {
                val music = shortVideoContext.cameraComponentModel.duetContext.duetAudioPath
                val video = shortVideoContext.cameraComponentModel.duetContext.duetVideoPath
                // The duet limit starts from the configured duet/stitch maximum, or 15000 when the
                // limit check is off. The measured media length below may replace it.
                var duetMaxDur = if (ToolsServiceLocator.get().duetConfig().isDuetLimitEnabled(true)) {
                    ServiceManager.get().getService(IExternalService::class.java).configService().shortVideoConfig().maxCreatorDuetOrStitchVideoTime()
                } else {
                    15000L
                }
                val videoDur = if (!TextUtils.isEmpty(video)) {
                    val videoInfo = video?.let { VideoInfoProvider.getVideoInfo(it) } ?: IntArray(0)
                    // index 3 of the video info holds the duration
                    if (videoInfo.size != 0) videoInfo[3].toLong() else -1L
                } else {
                    -1L
                }
                val musicDur = if (!TextUtils.isEmpty(music)) {
                    MusicServiceHolder.musicService.getMusicDuration(music)
                } else {
                    -1L
                }
                // -1 marks an unknown length, so max picks whichever duration is known, and the
                // longer one if both are. For example, video 12000 and music -1 give 12000, which
                // then becomes min(config max, 12000). Only when both are -1 does the starting
                // value survive.
                val duetRecommendMaxDur = kotlin.math.max(videoDur, musicDur)
                if (duetRecommendMaxDur != -1L) {
                    duetMaxDur = kotlin.math.min(
                        ServiceManager.get().getService(IExternalService::class.java).configService().shortVideoConfig().maxCreatorDuetOrStitchVideoTime(),
                        duetRecommendMaxDur
                    )
                }
                duetMaxDur
            }
            else -> {
                // Workspace music is used only when the context reports it has some; otherwise the
                // resolver gets null.
                val musicPath = if (shortVideoContext.hasWorkspaceMusic()) {
                    shortVideoContext.cameraComponentModel.mWorkspace?.musicPath
                } else {
                    null
                }
                ShootDurationResolver.resolve(shortVideoContext.shootMode, musicPath)
            }
        }
    }

    @kotlin.jvm.JvmStatic
    fun hasAddYoursTopic(shortVideoContext: ShortVideoContext): Boolean {
        // Returns false for an empty list, and true as soon as any model has topicType 2.
        return shortVideoContext.creativeModel.stickerModel.addYoursStickerModels.any {
            it.topicType == 2
        }
    }

    @kotlin.jvm.JvmStatic
    fun hasDuetInput(shortVideoContext: ShortVideoContext): Boolean {
        val duetContext = shortVideoContext.cameraComponentModel.duetContext
        val duetVideoPath = duetContext.duetVideoPath
        // Both duet paths must be non-empty, since either alone does not count. A shootWay of
        // "duet" is enough by itself, though.
        val hasDuetTracks = !TextUtils.isEmpty(duetVideoPath) && !TextUtils.isEmpty(duetContext.duetAudioPath)
        return shortVideoContext.shootWay == "duet" || hasDuetTracks
    }

    @kotlin.jvm.JvmStatic
    fun isEditorProRecordMode(shortVideoContext: ShortVideoContext): Boolean {
        return shortVideoContext.cameraComponentModel.isEditorProRecordMode
    }

    @kotlin.jvm.JvmStatic
    fun hideCameraUiOnStart(shortVideoContext: ShortVideoContext): Boolean {
        return shortVideoContext.creativeModel.aiSelfScanFaceModel.hideCameraUIOnStartRecord
    }

    @kotlin.jvm.JvmStatic
    fun isSpecialShootMode(shortVideoContext: ShortVideoContext): Boolean {
        return listOf(15, 17).contains(shortVideoContext.shootMode)
    }

    @kotlin.jvm.JvmStatic
    fun isPgcStitchMusic(stitchParam: StitchParams?): Boolean {
        // Null params, missing music, a non-PGC track or a negative musicStart all give false;
        // musicStart 0 passes.
        return stitchParam != null && stitchParam.music != null && stitchParam.isPGCMusic() && stitchParam.musicStart >= 0
    }

    @kotlin.jvm.JvmStatic
    fun isShootModeSixteen(shortVideoContext: ShortVideoContext): Boolean {
        return shortVideoContext.shootMode == 16
    }

    @kotlin.jvm.JvmStatic
    fun markAiPlaygroundFrom(shortVideoContext: ShortVideoContext) {
        // Once this is set, RecordEntryChecker.canShowRecordEntrance returns false for this
        // context.
        shortVideoContext.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.fromAiPlayground = true
    }

    @kotlin.jvm.JvmStatic
    fun setEditorProRecordMode(shortVideoContext: ShortVideoContext) {
        // Once this is set, all three entry checkers reject this context.
        shortVideoContext.cameraComponentModel.isEditorProRecordMode = true
    }

    @kotlin.jvm.JvmStatic
    fun setEditorProRecordUsedForPip(isEditorProRecordUsedForPip: Boolean, shortVideoContext: ShortVideoContext) {
        shortVideoContext.cameraComponentModel.editorProRecordUsedForPip = isEditorProRecordUsedForPip
    }

    @kotlin.jvm.JvmStatic
    fun setEditorTabAiCreateRecordMode(shortVideoContext: ShortVideoContext) {
        shortVideoContext.cameraComponentModel.isEditorTabAICreateRecordMode = true
    }

    @kotlin.jvm.JvmStatic
    fun hasPresetEffect(shortVideoContext: ShortVideoContext): Boolean {
        // Either id being non-empty counts; both record-entry checkers treat this as a positive
        // signal.
        return StringParser.isNotEmpty(shortVideoContext.effectIdForPreset()) || StringParser.isNotEmpty(shortVideoContext.presetEffectId)
    }

}
