/*
 * Applies a template NLE model to the current edit session and later reverts the session to the
 * user's own material. The apply path (applyTemplate, then applyTemplateInternal) moves the
 * draft's own filter, sticker and caption tracks into a clone of the template, clips them to the
 * template's main track, and pushes a clone of the result into the session. originalNleModel,
 * originalSound and fastImport carry state from the apply path to revertToTemplate.
 * revertToTemplate builds its result from originalNleModel, or from a clone of the session model
 * when that is null, and then writes the saved sound and import flags back and clears them. The
 * companion helpers clipTrackAt, clearTrackEffects, isSingleVideoModel and resetSlotDuration are
 * shared by both paths.
 */
package app.ui

import android.app.Activity
import android.os.Handler
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecNLEPointSPtr
import com.bytedance.ies.nle.editor_jni.VecString
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.TimeUnit

/**
 * 管理模板应用/回退的逻辑。
 */
class TemplateApplier(
    private val activity: Activity,
    editView: VideoPublishEditView,
    private val stickerApi: EditStickerApi,
    private val editorView: AutoCutEditorView?,
    private val editorHost: NleEditorHost?,
    private val componentHolder: EditorComponentsHolder?,
    private val modelProvider: (() -> VideoPublishEditModel?)?
) {
    /**
     * The same object as the editView constructor argument, typed as EditPreviewApi; the apply and
     * revert paths read session data and the session holder through it.
     */
    private val editPreviewView: EditPreviewApi = editView
    /**
     * originalSound and fastImport hold the publish model's values from before
     * applyTemplateInternal overwrote them; revertToTemplate writes them back and resets them to
     * null, so null means there is nothing to restore.
     */
    private var originalSound: Boolean? = null
    private var fastImport: Boolean? = null

    /**
     * The model a revert starts from. loadTemplateModel stores a cleaned clone here,
     * applyTemplateInternal stores the live draft model, and revertToTemplate fills it when it is
     * still null; outside code can only read it.
     */
    var originalNleModel: NLEModel? by NLEModelDelegate()
        private set

    /**
     * A handler on the activity's main looper, created on first use; applyTemplate uses it to
     * delay the editor sync by 200 ms.
     */
    private val mainHandler: Handler? by lazy { Handler(activity.mainLooper) }

    /**
     * Load template model from current draft for later replacement.
     */
    fun loadTemplateModel(editView: VideoPublishEditView) {
        // Returns without changing originalNleModel when the session data is not an EditSession or
        // has no model.
        val session = editView.getSessionData().value as EditSession? ?: return
        val node = NleSessionUtils.getModel(session) ?: return
        // Works on a deep clone, so the removals and resets below leave the live draft unchanged.
        val newNleModel = NLEModel.dynamicCast(node.deepClone()) ?: return
        originalNleModel = newNleModel
        // Drops the template markers so the stored copy no longer records which template was in
        // use.
        originalNleModel?.mainTrack?.apply {
            removeExtraWithKey("using_template_type")
            removeExtraWithKey("using_template_id")
        }
        // Computed before the track removals below, so video slots on tracks that are about to be
        // dropped still count.
        val isSingleVideo = isSingleVideoModel(originalNleModel)

        // Keeps only tracks whose LJIJ() is VIDEO or MV, plus reserved tracks.
        originalNleModel?.tracks?.forEach { track ->
            val isMainTrack = track.LJIJ() == TrackType.VIDEO || track.LJIJ() == TrackType.MV
            if (!isMainTrack && !track.isReservedTrack()) {
                originalNleModel?.removeTrack(track)
            }
        }

        // reset speed, scale and so on
        originalNleModel?.mainTrack?.LJIILLIIL()?.forEach { slot ->
            if (slot.getExtra("is_from_template") != "true") {
                // readFileDuration is false here, so the resource's stored duration is used and
                // the file is probed only when that duration is not positive.
                resetSlotDuration(slot, isSingleVideo, false)
            }
        }
        // clear other effects
        clearTrackEffects(originalNleModel?.mainTrack)
    }

    /**
     * Applies templateModel to the session and returns success, or failure when the clone cast
     * fails or the PUGC editor is missing. templateModel is deep-cloned first, so the caller's
     * model stays unchanged. A PUGC template with a publish model goes through the editor; every
     * other case goes straight to applyTemplateInternal.
     */
    fun applyTemplate(
        templateModel: NLEModel,
        model: VideoPublishEditModel?,
        hasVideoInTemplate: Boolean,
        isPugcTemplate: Boolean
    ): Result<Unit> {
        val newNleModel = NLEModel.dynamicCast(templateModel.deepClone())
            ?: return Result.failure(RuntimeException("apply template failed"))
        // The PUGC path needs both editorView and editorHost; if either is null the call fails
        // rather than falling back to the plain path.
        if (isPugcTemplate && model != null) {
            if (editorView != null && editorHost != null) {
                // The editor is initialised with the clone before applyTemplateInternal runs, and
                // the commit flushes pending sticker edits first.
                editorView.initEditor(activity, model, newNleModel)
                stickerApi.editCommitApi()?.commit(CommitType.COMMIT)
                // The editor is captured before applyTemplateInternal, so the delayed sync below
                // targets this editor instance.
                val targetNleEditor = editorView.getNleEditor()
                // A failure here returns before the model is patched, bound or synced.
                if (applyTemplateInternal(model, newNleModel, hasVideoInTemplate).isFailure) {
                    return Result.failure(RuntimeException("apply pugc template failed"))
                }
                // Patching and binding happen after applyTemplateInternal has already added the
                // migrated user tracks to newNleModel.
                NleModelPatcher.patch(newNleModel)
                editorView.bindNleModel(newNleModel)
                model.setEditMusicSyncMode(false)

                // remove script beat extra in template model
                newNleModel.mainTrack?.removeExtraWithKey("ep_stick_point_switch")

                // sync to editor
                val syncModel = NLEModel.dynamicCast(newNleModel.deepClone(false))
                // When the handler exists, the editor receives the model 200 ms later on the main
                // thread, after applyTemplate has already returned success.
                if (mainHandler != null) {
                    mainHandler?.postDelayed({ editorHost.applyModel(true, targetNleEditor, syncModel) }, 200L)
                } else {
                    editorHost.applyModel(true, targetNleEditor, syncModel)
                }

                // The cover time is applied only when the setting is on and the extra has content;
                // toFloatOrNull turns "1.5" into 1.5f and a non-numeric value into 0f.
                val coverTimeStr = newNleModel.mainTrack?.getExtra("biz_ugc_template_cover_time")
                if (UgcCoverTimeSetting.isEnabled() && StringChecks.hasContent(coverTimeStr)) {
                    val coverTime = coverTimeStr?.toFloatOrNull() ?: 0f
                    model.setVideoCoverStartTm(coverTime)
                }
                return Result.success(Unit)
            }
            return Result.failure(RuntimeException("apply pugc template failed"))
        }
        return applyTemplateInternal(model, newNleModel, hasVideoInTemplate)
    }

    /**
     * Moves the draft's filter, sticker and, for templates with video, caption tracks into
     * newNleModel, clips them to its main track length, then sends a clone to the session. If the
     * draft has no model, the migration is skipped but the sound handling and session update still
     * run.
     */
    private fun applyTemplateInternal(
        model: VideoPublishEditModel?,
        newNleModel: NLEModel,
        hasVideoInTemplate: Boolean
    ): Result<Unit> {
        // A missing session or model leaves node null, which skips the whole migration block.
        val draftSession = editPreviewView.getSessionData().value as EditSession?
        val node = draftSession?.let {
            NleSessionUtils.getModel(it)
        }

        if (node != null) {
            // Magic material is reverted on the draft model only when the
            // AutocutIgnoreMagicMaterial switch is on.
            if (AutocutIgnoreMagicMaterial.isEnabled()) {
                if (EpMagicHelper.isEpMagicModel(node)) {
                    EpMagicHelper.revertEpMagic(node)
                }
            }

            // Unlike loadTemplateModel, this stores the live draft model without cloning it, so
            // the track removals on node below also change originalNleModel.
            originalNleModel = node
            stickerApi.editCommitApi()?.commit(CommitType.COMMIT)

            // Measured before any track is removed from node.
            val isSingleVideo = isSingleVideoModel(node)
            originalNleModel?.mainTrack?.LJIILLIIL()?.forEach {
                if (it.getExtra("is_from_template") != "true") {
                    resetSlotDuration(it, isSingleVideo, false)
                }
            }

            // Clears the template markers on the stored model so a later revert does not treat it
            // as still using a template.
            originalNleModel?.apply {
                mainTrack?.apply {
                    removeExtraWithKey("using_template_type")
                    removeExtraWithKey("using_template_id")
                }
            }

            val trackList = mutableListOf<NLETrack>()
            // Text templates are cleared only when the draft contains a text template track; the
            // sticker state is synced in every case.
            if (node.tracks.firstOrNull { it.isTextTemplateTrack() } != null) {
                stickerApi.clearTextTemplates()
            }
            stickerApi.syncStickerState()

            for (track in node.tracks) {
                // Filters and stickers are always candidates for migration, and caption tracks
                // only when the template has video.
                val needMigrate =
                    track.LJIJ() == TrackType.FILTER
                            || track.LJIJ() == TrackType.STICKER
                            || (hasVideoInTemplate && track.isCaptionTrack())

                // Tracks labelled "NORMAL" are never migrated.
                if (needMigrate && track.getTrackLabel() != "NORMAL") {
                    trackList.add(track)
                }
                // Every track that is not VIDEO, MV or reserved is removed from node, including
                // the migrated ones; trackList still holds them for re-adding below.
                if (track.LJIJ() != TrackType.VIDEO && track.LJIJ() != TrackType.MV && !track.isReservedTrack()) {
                    node.removeTrack(track)
                }
            }
            clearTrackEffects(originalNleModel?.mainTrack)
            // clear audio caption because we have add before
            if (hasVideoInTemplate) {
                // If a user caption track is migrated, the template's own caption track is removed
                // so that only one remains.
                val captionTrack =
                    trackList.find { it.isCaptionTrack() }
                if (captionTrack != null) {
                    TemplateModelUtils.findCaptionTrack(newNleModel)?.let {
                        newNleModel.removeTrack(it)
                    }
                }
            }
            // The threshold is the template main track's measuredEndTime, or 0 when it has no main
            // track; a threshold of 0 skips clipping.
            val durationThreshold = getMainTrackDuration(newNleModel)
            ToolsLog.info(LogTags6.EDITOR, "TemplateApplier#applyTemplate: duration: $durationThreshold")
            if (durationThreshold > 0) {
                // Each migrated filter track is cut at the threshold by clipTrackAt.
                trackList.filter { it.LJIJ() == TrackType.FILTER }
                    .forEach { clipTrackAt(it, durationThreshold) }

                // caption duration must not exceed the main track
                if (hasVideoInTemplate) {
                    // Only the last entry is trimmed; for example, with a threshold of 15000000
                    // and a last end of 18000000, the end becomes 15000000.
                    trackList.find { it.isCaptionTrack() }?.let {
                        val last = it.LJIILLIIL().lastOrNull()
                        if (last != null && last.endTime > durationThreshold) {
                            last.endTime = durationThreshold
                        }
                    }
                }
            }

            // The tracks are added after clipping, so newNleModel receives them already trimmed.
            trackList.forEach {
                newNleModel.addTrack(it)
            }
            // clip and reset effect track slot by model
            val modelDuration = getMainTrackDuration(newNleModel)
            syncStickers(modelDuration, newNleModel, true)
            originalNleModel?.let { syncStickers(modelDuration, it, false) }
            model?.setEditMusicSyncMode(false)

            // remove script beat extra in template model
            newNleModel.mainTrack?.removeExtraWithKey("ep_stick_point_switch")
        }
        // Returns failure if the preview has no session holder, even though node and
        // originalNleModel may already have been changed above.
        val holder = editPreviewView.getSessionHolder()
            ?: return Result.failure(RuntimeException("apply template failed"))
        val editSession = holder.getSession()
        val originModel = (editSession as? NleEditor)?.getOriginModel()
        // The width comes from the "Canvas_Width" extra; a missing extra or a parse exception
        // gives 0.
        val oriWidth = if (originModel != null) {
            try {
                originModel.getExtra("Canvas_Width")?.let { CastIntegerProtector.parseInt(it) } ?: 0
            } catch (e: Exception) {
                0
            }
        } else {
            0
        }
        // the canvas height follows from the stored width and the canvas ratio
        val oriHeight = if (originModel != null && !(originModel.canvasRatio <= 0f)) {
            val canvasWidth = try {
                originModel.getExtra("Canvas_Width")?.let { CastIntegerProtector.parseInt(it) } ?: 0
            } catch (e: Exception) {
                0
            }
            (canvasWidth / originModel.canvasRatio).toInt()
        } else {
            0
        }

        // A further clone of newNleModel; slot processing and the sound check run on this copy,
        // and it is the one sent to the session.
        val nleModel = NLEModel.dynamicCast(newNleModel.deepClone())
        nleModel?.tracks?.let { tracks ->
            tracks.filter { TrackType.VIDEO == it.LJIJ() }
                .flatMap { it.LJIILLIIL() }
                .forEach { slot ->
                    TemplateInsertMediaHolder.serviceLazy.value?.processSlot(slot)
                }
        }

        // Sound handling runs only while FeatureGateEpsilon is on and the template type is not
        // AI_ALIVE_TEMPLATE.
        if (
            FeatureGateEpsilon.isEnabled() &&
            TemplateModelUtils.getTemplateType(newNleModel) !=
            TemplateType.AI_ALIVE_TEMPLATE.value.toString()
        ) {
            // whether any video slot of the copy still carries its own sound
            val hasOriginSound = if (
                TemplateModelUtils.getTemplateType(newNleModel) == TemplateType.CUT_SAME.value.toString()
            ) {
                nleModel?.tracks?.let { tracks ->
                    tracks.filter { it.LJIJ() == TrackType.VIDEO }
                        .flatMap { it.LJIILLIIL() }
                        .filter { slot ->
                            val segment = slot.LJIJJLI()
                            val resource: NLEResourceNode? = NLEResourceAV.LJIILJJIL(segment?.LIZIZ())
                            resource?.LJFF() == AudioResourceType.VIDEO &&
                                    slot.getAudioTrackType() != "CUTSAME_MUTE"
                        }
                        .any { slot ->
                            val av = NLEResourceAV.LJIILJJIL(slot.LJIJJLI().LIZIZ())
                            // A slot counts only if its AV resource exists and its LJIILLIIL()
                            // returns true.
                            av != null && av.LJIILLIIL()
                        }
                } ?: false
            } else {
                nleModel?.tracks?.let { tracks ->
                    tracks.filter { it.LJIJ() == TrackType.VIDEO }
                        .flatMap { it.LJIILLIIL() }
                        .filter { slot ->
                            val segment = slot.LJIJJLI()
                            val resource: NLEResourceNode? = NLEResourceAV.LJIILJJIL(segment?.LIZIZ())
                            resource?.LJFF() == AudioResourceType.VIDEO
                        }
                        .any { slot ->
                            val segment = slot.LJIJJLI()
                            val av = NLEResourceAV.LJIILJJIL(segment?.LIZIZ())
                            av != null && av.LJIILLIIL()
                        }
                } ?: false
            }

            // Previous values are saved and overwritten only when no slot has origin sound or the
            // template is PUGC; applying twice overwrites the saved values with the first
            // application's results.
            if (!hasOriginSound ||
                TemplateModelUtils.getTemplateType(newNleModel) == TemplateType.PUGC_TEMPLATE.value.toString()
            ) {
                // Keeps the recorder's current flag so that revertToTemplate can restore it.
                originalSound = model
                    ?.getVeAudioRecorderParam()
                    ?.getHasOriginalSound()

                fastImport = model?.creativeModel?.importModel?.isFastImport

                // Both the fast-import flag and the recorder's original-sound flag are set to
                // hasOriginSound.
                if (model != null) {
                    model.creativeModel?.importModel?.isFastImport =
                        hasOriginSound

                    model.getVeAudioRecorderParam()
                        ?.setHasOriginalSound(hasOriginSound)
                }
            }
        }

        // Order is updateModel, then the canvas size, then refreshModel.
        editSession.updateModel(nleModel)

        // Uses the draft's canvas when both values are positive, otherwise the global
        // VideoCanvasSize when both of its values are positive; otherwise the canvas size is left
        // unchanged.
        if (oriWidth > 0 && oriHeight > 0) {
            editSession.setCanvasSize(oriWidth, oriHeight)
        } else if (VideoCanvasSize.height > 0 && VideoCanvasSize.width > 0) {
            editSession.setCanvasSize(VideoCanvasSize.width, VideoCanvasSize.height)
        }

        editSession.refreshModel(nleModel)

        // After the refresh, every sticker controller is given its sticker's base model again.
        stickerApi.stickerListApi()?.getStickers()?.forEach {
            stickerApi.stickerListApi()?.findStickerController(it.id)?.updateBaseModel(
                it.baseModel,
                true
            )
        }
        return Result.success(Unit)
    }

    /**
     * Restores the user's material. If originalNleModel is set, its filter, sticker and caption
     * tracks are replaced by the user-made ones from the current session. If it is null, the model
     * is rebuilt from a clone of the session model, undoing magic material, AI resources and
     * template slots. Both branches then clean the main track and push a clone to the session.
     * Returns failure without a message when the session or its model is missing.
     */
    fun revertToTemplate(
        needResetBySelection: Boolean,
        hasVideoInTemplate: Boolean,
        mutation: Boolean
    ): Result<Unit> {
        val session = editPreviewView.getSessionData().value as EditSession?
            ?: return Result.failure(IllegalStateException())
        val node = NleSessionUtils.getModel(session) ?: return Result.failure(IllegalStateException())

        // Every filter, sticker and caption track is removed from the stored model, whatever its
        // label, before the current ones are added.
        originalNleModel?.tracks?.let { tracks ->
            tracks.filter {
                it.LJIJ() == TrackType.FILTER ||
                        it.LJIJ() == TrackType.STICKER ||
                        it.isCaptionTrack()
            }.forEach {
                originalNleModel?.removeTrack(it)
            }
        }

        // Same text-template and sticker-state handling as in applyTemplateInternal.
        if (node.tracks.firstOrNull { it.isTextTemplateTrack() } != null) {
            stickerApi.clearTextTemplates()
        }
        stickerApi.syncStickerState()
        if (originalNleModel != null) {
            if (AutocutIgnoreMagicMaterial.isEnabled()) {
                if (EpMagicHelper.isEpMagicModel(originalNleModel)) {
                    EpMagicHelper.revertEpMagic(originalNleModel)
                }
            }

            // The copied tracks are not VIDEO or MV, not marked is_from_template, and are either
            // non-NORMAL filters, stickers, or captions when the template has video. This is the
            // same rule applyTemplateInternal uses for migration.
            val trackList = node.tracks.filter {
                it.LJIJ() != TrackType.VIDEO && it.LJIJ() != TrackType.MV
            }.filter {
                it.getExtra("is_from_template") != "true"
            }.filter {
                (it.LJIJ() == TrackType.FILTER && it.getTrackLabel() != "NORMAL")
                        || it.LJIJ() == TrackType.STICKER
                        || (hasVideoInTemplate && it.isCaptionTrack())
            }

            trackList.forEach {
                originalNleModel?.addTrack(it)
            }
        } else {
            // Decided on the session model and later passed to resetSlotDuration for slots kept on
            // main video tracks.
            val readFileDuration = TemplateModelUtils.needProbeDuration(node)
            val model = NLEModel.dynamicCast(node.deepClone())
                ?: return Result.failure(IllegalStateException())

            model.mainTrack?.apply {
                removeExtraWithKey("using_template_type")
                removeExtraWithKey("using_template_id")
            }

            // From here on, every edit in this branch applies to this clone.
            originalNleModel = model

            // Remove magic materials from slots
            val originNleModel = originalNleModel
            // Runs only for magic models. LJJJIL(null) and the empty processor list are applied
            // only to slots whose node has the is_from_ep_magic extra, while the magic extras are
            // removed from every slot of those tracks.
            if (EpMagicHelper.isEpMagicModel(originNleModel) && originNleModel != null) {
                originNleModel.tracks?.let { tracks ->
                    val magicSlots = tracks
                        .filter { it.isEpMagicTrack() }
                        .flatMap { it.LJIILLIIL() }

                    magicSlots.forEach { slot ->
                        val slotNode = slot.LJJIFFI()
                        if (slotNode != null && slotNode.hasExtra("is_from_ep_magic")) {
                            slot.LJJJIL(null)
                            slot.setProcessor(VecString())
                        }

                        slot.removeExtraWithKey("ep_magic_resource_id")
                        slot.removeExtraWithKey("ep_magic_effect_id")
                        slot.removeExtraWithKey("ep_magic_category_id")
                        slot.removeExtraWithKey("ep_magic_effect_name")
                        slot.removeExtraWithKey("ep_magic_effect_icon_url")
                        slot.removeExtraWithKey("is_from_ep_magic")
                        slot.removeExtraWithKey("ep_magic_type")
                        slot.removeExtraWithKey("biz_magic_support_type")
                        slot.removeExtraWithKey("from_ep_create")
                    }
                }
            }

            // Restore original resource from slot extra
            originalNleModel?.tracks?.let { tracks ->
                val videoSlots = tracks
                    .filter { it.LJIJ() == TrackType.VIDEO }
                    .flatMap { it.LJIILLIIL() }

                // Only slots with a non-empty origin path are changed. A non-numeric origin type
                // is skipped, and the extras are removed only when the slot holds a video segment.
                videoSlots.forEach { slot ->
                    val originPath = slot.getExtra("autocut_ai_origin_resource_file")
                    if (!originPath.isNullOrEmpty()) {
                        val videoSegment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                        if (videoSegment != null) {
                            val resourceNode = videoSegment.LIZIZ()
                            if (resourceNode != null) {
                                // Restore original resource file path
                                resourceNode.LJIIIIZZ(originPath)

                                // Also restore resource type if available
                                val originType = slot.getExtra("autocut_ai_origin_resource_type")
                                if (originType != null) {
                                    originType.toIntOrNull()?.let { type ->
                                        resourceNode.LJIIL(AudioResourceType.swigToEnum(type))
                                    }
                                }
                            }

                            slot.removeExtraWithKey("autocut_ai_origin_resource_file")
                            slot.removeExtraWithKey("autocut_ai_origin_resource_type")
                            slot.removeExtraWithKey("ep_async_param")

                            ToolsLog.infoWithSubTag(
                                LogTags6.EDITOR,
                                "TemplateApplier",
                                "restoreOriginResourceFromSlot: slotId=${slot.getUUID()}, originPath=$originPath"
                            )
                        }
                    }
                }
            }

            // Collects user slots from non-main video tracks; they are appended to the main track
            // after the template slots are dropped.
            val pendingSlots = ArrayList<NLETrackSlot>()
            val restoredModel = originalNleModel
            if (restoredModel != null) {
                val isSingleVideo = isSingleVideoModel(restoredModel)
                for (track in restoredModel.tracks) {
                    // A track is processed if it is marked from template, or if it is not a user
                    // track the revert keeps (non-NORMAL filter, sticker, or caption when the
                    // template has video).
                    if (track != null && (track.getExtra("is_from_template") == "true" ||
                                (track.LJIJ() != TrackType.FILTER || track.getTrackLabel() == "NORMAL") &&
                                track.LJIJ() != TrackType.STICKER &&
                                (!hasVideoInTemplate || !track.isCaptionTrack()))
                    ) {
                        // Processed tracks other than VIDEO and MV are removed outright.
                        if (track.LJIJ() != TrackType.VIDEO && track.LJIJ() != TrackType.MV) {
                            restoredModel.removeTrack(track)
                        }
                        if (!track.LJIIJJI() && track.LJIJ() == TrackType.VIDEO) {
                            // user slots of other video tracks move to the main track
                            track.LJIILLIIL().forEach {
                                if (it.getExtra("is_from_template") != "true") {
                                    pendingSlots.add(it)
                                }
                            }
                            restoredModel.removeTrack(track)
                        }
                        // Non-template slots on tracks where LJIIJJI() is true are reset, probing
                        // the file duration when readFileDuration is set.
                        if (track.LJIIJJI() && track.LJIJ() == TrackType.VIDEO) {
                            track.LJIILLIIL().forEach {
                                if (it.getExtra("is_from_template") != "true") {
                                    resetSlotDuration(it, isSingleVideo, readFileDuration)
                                }
                            }
                        }
                    }
                }

                // drop template slots from the main track and add the user slots
                val mainTrack = restoredModel.mainTrack
                // Template slots are removed from the main track before the pending user slots are
                // added.
                if (mainTrack != null) {
                    mainTrack.LJIILLIIL().forEach {
                        if (it?.getExtra("is_from_template") == "true") {
                            mainTrack.LJIL(it)
                        }
                    }
                }
                // Added slots are reset with readFileDuration false.
                pendingSlots.forEach {
                    mainTrack?.LIZIZ(it)
                    resetSlotDuration(it, isSingleVideo, false)
                }

                val slots = mainTrack?.LJIILLIIL()
                // Fails when nothing is left on the main track, for example when every slot came
                // from the template and no user slots were pending.
                if (mainTrack == null || slots == null || slots.isEmpty()) {
                    return Result.failure(IllegalStateException("main track slots : 0"))
                }

                // Clear main track effects
                clearTrackEffects(mainTrack)

                // keep only the first slot of every resource file
                val resOfSlot = LinkedHashSet<String>()
                // Example: slots A at 0 s, B at 3 s and A again at 6 s leave the second A removed.
                // A slot with no resource id is removed as well.
                restoredModel.mainTrack?.let {
                    val sortedSlots = it.LJIILLIIL().sortedWith(compareBy { slot -> slot?.startTime })
                    for (slot in sortedSlots) {
                        val resId = slot?.LJIJJLI()?.LIZIZ()?.LIZJ()
                        if (resId == null || resOfSlot.contains(resId)) {
                            restoredModel.mainTrack?.LJIL(slot)
                        }
                        if (resId != null) {
                            resOfSlot.add(resId)
                        }
                    }
                }

                // With mutation on and exactly one video slot holding an image, the segment is set
                // to run from 0 to 10000000 µs at speed 1, and the slot's end becomes its start
                // plus the segment duration.
                if (mutation) {
                    val mainTrackSlots = restoredModel.mainTrack.LJIILLIIL()
                    val mainTrackSlotList = mainTrackSlots.filter {
                        NLESegmentVideo.LJJIIZ(it.LJIJJLI()) != null
                    }
                    if (mainTrackSlotList.size == 1) {
                        val first = ListProtector.get(mainTrackSlotList, 0) as NLETrackSlot
                        val segment1 = NLESegmentVideo.LJJIIZ(first.LJIJJLI())
                        if (segment1 != null) {
                            val resourceNode = segment1.LJFF()
                            val type = resourceNode?.LJFF()
                            if (type == AudioResourceType.IMAGE) {
                                segment1.LJJIIJ(0L)
                                segment1.LJJIII(TimeUnit.MILLISECONDS.toMicros(10000L))
                                segment1.setSpeed(1.0f)
                                first.endTime = first.startTime + segment1.duration
                            }
                        }
                    }
                }
            }

            // rebuild the main track from the AI live photo segments
            val publishModel = modelProvider?.invoke()
            // For a live photo whose record data has segments, LJFF() is called on the main track,
            // one slot is created per segment with its start time multiplied by 1000, and then
            // LJJIII() is called.
            if (publishModel != null) {
                val templateModel = originalNleModel
                if (templateModel != null && publishModel.getAILivePhotoModel().isLivePhoto()) {
                    val creativeModel = publishModel.creativeModel
                    val multiEditVideoStatusRecordData = creativeModel.editModel.multiEditVideoStatusRecordData
                    val segmentDataList =
                        multiEditVideoStatusRecordData?.curMultiEditVideoRecordData?.segmentDataList
                    if (segmentDataList != null && !segmentDataList.isEmpty()) {
                        templateModel.mainTrack?.LJFF()
                        for (segmentRecordData in segmentDataList) {
                            val filePath = segmentRecordData.videoPath
                            val startTime = segmentRecordData.getStartTime() * 1000L
                            val aigcInfo = segmentRecordData.aigcInfo
                            val slot = AiLiveEditHelper.createSlot(filePath, startTime, aigcInfo)
                            templateModel.mainTrack?.LIZIZ(slot)
                        }
                        templateModel.mainTrack?.LJJIII()
                    }
                }
            }
        }

        // Common finish for both branches; it is skipped only if originalNleModel is null at this
        // point.
        val originModel = originalNleModel
        if (originModel != null) {
            // Reset main track dimensions
            originModel.mainTrack?.apply {
                setRelativeWidth(1.0f)
                setRelativeHeight(1.0f)
            }

            // Remove voice change extras from main track slots
            originModel.mainTrack?.LJIILLIIL()?.forEach {
                it.removeExtraWithKey("extra_associated_vc_slot_id")
                it.removeExtraWithKey("extra_voice_change_effect_name")
                it.removeExtraWithKey("extra_voice_chang_effect_id")
                it.removeExtraWithKey("extra_voice_chang_effect_anchor_name")
                it.removeExtraWithKey("extra_voice_chang_effect_icon_url")
                it.removeExtraWithKey("extra_voice_chang_effect_resource_id")
                it.removeExtraWithKey("extra_voice_change_creator_id")
                it.removeExtraWithKey("extra_voice_change_creator_username")
                it.removeExtraWithKey("extra_voice_change_from")
                // 移除aigc声音标记
                it.removeExtraWithKey("is_aigc_content")
                if (it.getAudioTrackType() == "CUTSAME_USER" || it.getAudioTrackType() == "CUTSAME_MUTE") {
                    it.removeExtraWithKey("AudioTrackType")
                }
            }

            // clip filter tracks by model duration
            originModel.tracks.filter { it.LJIJ() == TrackType.FILTER }
                .forEach { track ->
                    clipTrackAt(track, getMainTrackDuration(originModel))
                }

            // Sticker tracks are cut at the final main track duration, and the sticker APIs are
            // notified.
            syncStickers(getMainTrackDuration(originModel), originModel, true)

            modelProvider?.invoke()?.let { publishModel ->
                val templateModel = originalNleModel
                // For a live photo, the first transition slot gets a duration of 2000 * 1000
                // before the transition model is applied to it.
                if (publishModel.getAILivePhotoModel().isLivePhoto() && templateModel != null) {
                    templateModel.mainTrack?.let { mainTrack ->
                        val transitionSlot = mainTrack.LJIIZILJ().firstOrNull { it.isTransitionSlot() }
                        if (transitionSlot != null) {
                            transitionSlot.setDuration(2000 * 1000L)
                            val transitionModel = publishModel.getAILivePhotoModel().transitionModel
                            AiLiveEditHelper.applyTransition(transitionModel, templateModel, transitionSlot)
                        }
                    }
                }
            }

            // A clone is sent to the session. needResetBySelection selects refreshModel over
            // updateModel.
            NLEModel.dynamicCast(originModel.deepClone())?.let { newNle ->
                editPreviewView.getSessionHolder()?.let { holder ->
                    val editSession = holder.getSession()
                    if (needResetBySelection) {
                        editSession.refreshModel(newNle)
                    } else {
                        editSession.updateModel(newNle)
                    }
                }
            }

            stickerApi.stickerListApi()?.getStickers()?.forEach {
                stickerApi.stickerListApi()?.findStickerController(it.id)?.updateBaseModel(it.baseModel, true)
            }
        }

        // The saved flags are written back and reset to null, so a second revert does not apply
        // them again.
        modelProvider?.invoke()?.let { publishModel ->
            val sound = originalSound
            if (sound != null) {
                publishModel.getVeAudioRecorderParam()?.setHasOriginalSound(sound)
                originalSound = null
            }
            val isFastImport = fastImport
            if (isFastImport != null) {
                publishModel.creativeModel?.importModel?.isFastImport = isFastImport
                fastImport = null
            }

            // template stickers grouped by sticker type
            val templateStickers = publishModel.getInfoStickerModel()?.stickers
                ?.filter { it.isFromPugcTemplate() == true }
                ?.groupBy { it.type }

            if (templateStickers != null && templateStickers.isNotEmpty()) {
                publishModel.getInfoStickerModel()?.stickers?.removeAll(templateStickers.values.flatten())

                if (componentHolder != null) {
                    templateStickers[2]?.let { textStickers ->
                        val ids = textStickers.map { it.id }
                        componentHolder.textStickerApi().get()?.removeTextStickers(ids)
                    }

                    templateStickers[0]?.forEach { sticker ->
                        if (sticker.stickerId.length > 0) {
                            componentHolder.infoStickerApi().get()?.removeSticker(sticker.stickerId)
                        } else if (sticker.uuid.length > 0) {
                            componentHolder.infoStickerApi().get()?.removeStickerByUuid(sticker.uuid)
                        }
                    }
                }
            }

            // Text stickers still flagged as coming from a PUGC template are also removed from the
            // text sticker component by id.
            componentHolder?.textStickerApi()?.get()?.getTextStickerDataList()?.let { dataList ->
                val textStickers = dataList.filter {
                    it.compatModel.isFromPugcTemplate
                }.map {
                    StickerDataConverter.toTextStickerModel(it, true, null).id
                }

                // Remove text stickers from canvas if any exist
                if (textStickers.isNotEmpty()) {
                    componentHolder?.textStickerApi()?.get()?.removeTextStickers(textStickers)
                }
            }
        }
        return Result.success(Unit)
    }

    /**
     * Cuts sticker tracks at [duration]; with [notifyStickerApi] the sticker apis are updated as well.
     */
    fun syncStickers(duration: Long, model: NLEModel, notifyStickerApi: Boolean) {
        // Template sticker tracks are left untouched; only sticker tracks not marked
        // is_from_template are cut.
        val stickerTracks = model.tracks.filter {
            it.LJIJ() == TrackType.STICKER && it.getExtra("is_from_template") != "true"
        }
        // Iterates snapshots of the lists, because slots and tracks are removed from them after
        // each pass.
        for (track in stickerTracks.toList()) {
            val removedSlots = ArrayList<NLETrackSlot>()
            for (slot in track.LJIILLIIL().toList()) {
                val isTextSticker = slot != null && NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI()) != null
                val stickerId = slot.getStickerId()
                // Template sticker slots are always removed, and the sticker API is not told about
                // them.
                if (StickerSlotUtils.isTemplateStickerSlot(slot)) {
                    removedSlots.add(slot)
                    continue
                }
                // A slot starting at or after duration is removed; the info sticker component
                // removes it as well only when notifying and when the slot is not a text sticker
                // with a known id.
                if (slot.startTime >= duration) {
                    removedSlots.add(slot)
                    if (notifyStickerApi) {
                        if (componentHolder != null && !isTextSticker && stickerId != null) {
                            componentHolder.infoStickerApi().get()?.removeSticker(stickerId)
                        }
                    }
                }
                // A slot that straddles duration is trimmed. Example: duration 10000000 µs and a
                // slot from 8000000 to 12000000 end at 10000000, and the API gets 10000 ms with a
                // start of 8000 ms.
                if (slot.startTime < duration && slot.endTime > duration) {
                    slot.endTime = duration
                    if (notifyStickerApi && !isTextSticker && stickerId != null) {
                        componentHolder?.infoStickerApi()?.get()?.setTimeRange(
                            Pair(
                                TimeUnit.MICROSECONDS.toMillis(duration).toInt(),
                                TimeUnit.MICROSECONDS.toMillis(duration).toInt()
                            )
                        )
                        componentHolder?.infoStickerApi()?.get()?.updateStickerDuration(
                            stickerId,
                            TimeUnit.MICROSECONDS.toMillis(duration).toInt(),
                            TimeUnit.MICROSECONDS.toMillis(slot.startTime).toInt()
                        )
                    }
                }
            }
            // Removal is done after the scan so the slot iteration is not disturbed.
            for (slot in removedSlots) {
                track.LJIL(slot)
            }
            // A sticker track left with no slots is removed from the model.
            if (track.LJIILLIIL().isEmpty()) {
                model.removeTrack(track)
            }
        }
        // The text sticker pass runs only when notifying.
        if (!notifyStickerApi) {
            return
        }
        // Converts microseconds to milliseconds, e.g. 15000000 becomes 15000.
        val endTimeMs = TimeUnit.MICROSECONDS.toMillis(duration).toInt()
        val removedIds = ArrayList<Int>()
        val clippedIds = ArrayList<Int>()
        componentHolder?.textStickerApi()?.get()?.getTextStickerDataList()?.let { dataList ->
            val stickerModels = dataList.filter { !it.compatModel.isFromPugcTemplate }
                .map { StickerDataConverter.toTextStickerModel(it, true, null) }
            var needClip = false
            for (stickerModel in stickerModels) {
                // Template text stickers are removed, and stickers starting at or after the end
                // are removed too. Straddling ones trigger a single clipTextStickers call at
                // endTimeMs.
                if (TextStickerUtils.isTemplateTextSticker(stickerModel)) {
                    removedIds.add(stickerModel.id)
                    continue
                }
                val startTime = stickerModel.baseStickerModel.startTime
                val endTime = endTimeMs.toFloat()
                if (startTime >= endTime) {
                    removedIds.add(stickerModel.id)
                }
                if (stickerModel.baseStickerModel.startTime < endTime &&
                    stickerModel.baseStickerModel.endTime > endTime
                ) {
                    clippedIds.add(stickerModel.id)
                    needClip = true
                }
            }
            if (needClip) {
                componentHolder?.textStickerApi()?.get()?.clipTextStickers(endTimeMs)
            }
        }
        // Removal happens after any clipping.
        if (removedIds.isNotEmpty()) {
            componentHolder?.textStickerApi()?.get()?.removeTextStickers(removedIds)
        }
    }

    companion object {

        /**
         * Cuts the slots of [track] at [endTime]; slots starting after it are removed.
         */
        @JvmStatic
        fun clipTrackAt(track: NLETrack, endTime: Long) {
            // With a slot count other than one, the first straddling slot is trimmed and
            // later-starting slots are removed. If none straddled, the last remaining slot's end
            // is set to endTime. Example: slots 0–4 s and 4–8 s with endTime 6 s trim the second
            // to 6 s; slots 0–4 s and 4–5 s extend the second to 6 s. An empty track is left as
            // is.
            if (track.LJIILLIIL().size != 1) {
                var clipped = false
                for (node in track.LJIILLIIL()) {
                    if (node.startTime < endTime && node.endTime > endTime) {
                        node.endTime = endTime
                        clipped = true
                        break
                    }
                }
                val removedSlots = track.LJIILLIIL().filter { it.startTime >= endTime }
                for (slot in removedSlots) {
                    track.LJIL(slot)
                    ToolsLog.info(LogTags6.EDITOR, "TemplateApplier#applyTemplate: remove slot")
                }
                if (!clipped) {
                    val slots = track.LJIILLIIL()
                    // Reads the list again after the removals above.
                    val last = slots.getOrNull(track.LJIILLIIL().size - 1)
                    if (last != null) {
                        last.endTime = endTime
                        ToolsLog.info(LogTags6.EDITOR, "TemplateApplier#applyTemplate, set last slot endTime")
                        return
                    }
                }
                return
            }
            // A single slot always gets endTime as its end, whether that shortens it or extends
            // it; e.g. 0–3 s with endTime 10 s becomes 0–10 s.
            val first = track.LJIILLIIL().getOrNull(0)
            if (first != null) {
                first.endTime = endTime
                ToolsLog.info(
                    LogTags6.EDITOR,
                    "TemplateApplier#applyTemplate: slot: ${first.startTime}, ${first.endTime}"
                )
            }
        }

        /**
         * Clears effects, filters and keyframes of [track] and its slots.
         */
        @JvmStatic
        fun clearTrackEffects(track: NLETrack?) {
            // A null track is a no-op.
            if (track == null) {
                return
            }
            // Track-level clears of the video effect, the keyframe slot and the filter come before
            // the per-slot clears.
            NLEEditorJniJNI.NLETrack_clearVideoEffect(track.LIZ, track)
            NLEEditorJniJNI.NLETrack_clearKeyframeSlot(track.LIZ, track)
            NLEEditorJniJNI.NLETrack_clearFilter(track.LIZ, track)
            // Each slot gets a series of clearing calls plus a filter clear and a rotation reset;
            // a video frame canvas falls back to a color canvas.
            for (slot in track.LJIILLIIL().toList()) {
                slot.LJIIJ()
                slot.LJJIL(null)
                slot.LJIIJJI()
                slot.LJIIIIZZ()
                slot.LJII()
                slot.LJIIIZ()
                NLEEditorJniJNI.NLETrackSlot_clearFilter(slot.LIZ, slot)
                slot.LJI()
                val video = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                if (video != null) {
                    // a video frame canvas falls back to a color canvas
                    if (video.LJJIIZI()?.LIZIZ() == CanvasType.VIDEO_FRAME) {
                        video.LJJIIZI()?.LJI(CanvasType.COLOR)
                    }
                }
                slot.setRotation(0.0f)
            }
        }

        /**
         * Returns the main track's measuredEndTime, or 0 when the model has no main track;
         * applyTemplateInternal skips clipping when this is 0.
         */
        @JvmStatic
        fun getMainTrackDuration(model: NLEModel): Long {
            return model.mainTrack?.measuredEndTime ?: 0L
        }

        /**
         * Whether the model holds exactly one video slot.
         */
        @JvmStatic
        fun isSingleVideoModel(model: NLEModel?): Boolean {
            // Counts video-segment slots across all tracks: one video slot with any number of
            // stickers gives true, while two video slots or none give false.
            if (model == null) {
                return false
            }
            val tracks = model.tracks ?: return false
            val slots = tracks.flatMap { it.LJIILLIIL() }
            return slots.count { NLESegmentVideo.LJJIIZ(it.LJIJJLI()) != null } == 1
        }

        /**
         * Resets transform, speed and duration of [slot]; images last 10s when single, else 3s.
         */
        @JvmStatic
        fun resetSlotDuration(slot: NLETrackSlot, isSingleVideo: Boolean, readFileDuration: Boolean) {
            // Resets scale, relative size and translation; slots without a video segment return
            // after these resets.
            slot.setScale(1.0f)
            slot.setRelativeWidth(1.0f)
            slot.setRelativeHeight(1.0f)
            slot.setTransformX(0.0f)
            slot.setTransformY(0.0f)
            slot.LJIJJLI()
            slot.setScale(1.0f)
            slot.setRelativeWidth(1.0f)
            slot.setRelativeHeight(1.0f)
            slot.setTransformX(0.0f)
            slot.setTransformY(0.0f)
            slot.LJIIJ()
            val video = NLESegmentVideo.LJJIIZ(slot.LJIJJLI()) ?: return
            // Clears two segment settings, sets LJJIJIL to 1.0, and empties the curve-speed and
            // LJII point lists when they are not empty.
            video.LJJIL(null)
            video.LJJIJLIJ(null)
            video.LJJIJIL(1.0f)
            if (!video.LJIILL().isEmpty()) {
                val points = VecNLEPointSPtr()
                NLEEditorJniJNI.NLESegmentAudio_setSegCurveSpeedPoints(video.LIZJ, video, points.LL, points)
            }
            if (!video.LJII().isEmpty()) {
                video.LJIL(VecNLEPointSPtr())
            }
            val resource = video.LJFF() ?: return
            // Images last 10000000 µs when the model has a single video, otherwise 3000000 µs.
            // Other media use the probed file length when readFileDuration is set, or else the
            // stored duration, falling back to a probe when that is not positive.
            val duration = if (resource.LJFF() == AudioResourceType.IMAGE) {
                if (isSingleVideo) {
                    TimeUnit.MILLISECONDS.toMicros(10000L)
                } else {
                    TimeUnit.MILLISECONDS.toMicros(3000L)
                }
            } else if (readFileDuration) {
                val info = VideoFileInfoUtils.getVideoFileInfo(resource.LIZJ())
                TimeUnit.MILLISECONDS.toMicros((info?.duration ?: 0).toLong())
            } else {
                val resourceDuration = resource.duration
                if (resourceDuration > 0L) {
                    resourceDuration
                } else {
                    val info = VideoFileInfoUtils.getVideoFileInfo(resource.LIZJ())
                    TimeUnit.MILLISECONDS.toMicros((info?.duration ?: 0).toLong())
                }
            }
            // A duration of 0 or less, such as a failed probe, leaves timing untouched. Example: a
            // 3000000 µs image starting at 2000000 ends at 5000000, and the resource duration is
            // set to match.
            if (duration > 0L) {
                video.LJJIIJ(0L)
                video.LJJIII(duration)
                video.setSpeed(1.0f)
                slot.endTime = slot.startTime + duration
                resource.duration = duration
            }
        }
    }
}
