/*
 * Runs template matting for an NLETemplateModel as a suspending task. start() first records
 * whether the Keva-stored experiment flag changed, optionally prepares face-merge and repair
 * effects, fetches cutout panel resources and copies their algorithm models, then collects the
 * slots whose LJIILIIL() is non-null. If there are none, it marks every slot finished; otherwise
 * it launches NLETemplateMattingService and suspends until MattingProgressCallback resumes the
 * continuation. The status field is shared by start(), cancel() and isFinished(), so a task that
 * is running, finished or canceled returns at once on a later start(). reportEvent() sends an
 * outcome to the event logger and to ITemplateMobService.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateMattingService
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class TemplateMattingTask(
    val creativeInfo: CreativeInfo?,
    val templateId: String,
    val templateType: Int?,
    val resourceTag: String,
    val sourceName: String,
    val fromAlbum: Boolean
) {
    /**
     * Keeps the last seen MattingExperiment value under EXPERIMENT_GROUP, so that start() can
     * detect a change between runs.
     */
    val repo = Keva.getRepo("repo_template_matting")

    /**
     * Set only by start() and kept so that cancel() can reach the running service; it stays null
     * until matting begins.
     */
    var matting: NLETemplateMattingService? = null
    var experimentGroupChanged = false

    /**
     * Within this class only MATTING (in start) and CANCELED (in cancel) are written; SUCCESS and
     * FAILED are only read, by isFinished().
     */
    var status = PlaybackMode2.NONE

    /**
     * Returns hasMatting = true when there is nothing to run (a null model, or no slot needing
     * matting) and hasMatting = false when a run is already active or over; otherwise the result
     * comes from the callback's resume.
     */
    suspend fun start(
        fromModel: NLETemplateModel?,
        progressCallback: (Float) -> Unit
    ): TemplateMattingStatus {
        if (fromModel == null) return TemplateMattingStatus(hasMatting = true)

        // The stored flag defaults to false, so the first run with the experiment on gives false
        // != true, which sets experimentGroupChanged = true. The next line overwrites the stored
        // flag even if start() then returns early.
        experimentGroupChanged = repo.getBoolean("EXPERIMENT_GROUP", false) != MattingExperiment.get()
        Logger6.i(
            TAG,
            "experimentGroupChange ${experimentGroupChanged} , current=${MattingExperiment.get()}"
        )
        repo.storeBoolean("EXPERIMENT_GROUP", MattingExperiment.get())
        if (status == PlaybackMode2.MATTING) {
            Logger6.i(TAG, "Template_Matting already start")
            return TemplateMattingStatus(hasMatting = false)
        }
        // A finished or canceled task reports progress 1f before returning, so callers still see
        // completion even though no run takes place.
        if (isFinished()) {
            Logger6.i(TAG, "Template_Matting start status=$status")
            progressCallback(1f)
            return TemplateMattingStatus(hasMatting = false)
        }
        // Both preparation steps suspend and complete before the slot scan below reads the model.
        if (MattingExperiment.get()) {
            prepareEffects(fromModel)
        }
        fetchResourcesIfRequired(fromModel)
        // Linked maps keep the slots in the order the model yields them, both for the callback and
        // for the replacement loop.
        val mattingSlots: HashMap<NLETrackSlot, NLETrack> = LinkedHashMap()
        val slotsToReplace = LinkedHashMap<NLETrackSlot, NLETrack>()
        TemplateMattingHelper.forEachTrackSlot(fromModel) { track, slot ->
            if (slot.LJIILIIL() != null) {
                // Slots are queued for replacement only when the experiment flag differs from the
                // stored one.
                if (experimentGroupChanged) {
                    slotsToReplace[slot] = track
                }
                mattingSlots[slot] = track
            }
        }

        // 更换影响抠图的原素材
        slotsToReplace.forEach {
            val old = it.key
            val track = it.value
            Logger6.e(LogTag.MATTING, TAG, "Template_Matting needChangeSlot")
            track.LJIL(old)
            // The clone takes the uuid of a freshly built NLETrackSlot, so the slot passed to
            // LIZIZ carries a new identity.
            track.LIZIZ(NLETrackSlot.LJIIL(old.deepCloneWithUUID(NLETrackSlot().uuid)))
        }

        // When no slot has LJIILIIL() set, every slot is marked finished and progress 1f is
        // reported without starting the service.
        if (mattingSlots.isEmpty()) {
            Logger6.i(TAG, "Template_Matting start already matting")
            TemplateMattingHelper.forEachSlot(fromModel) { slot ->
                markMattingFinished(slot)
            }
            progressCallback(1f)
            return TemplateMattingStatus(hasMatting = true)
        }
        // Set before the service starts, so that a second start() returns early instead of
        // launching another service.
        status = PlaybackMode2.MATTING
        // resumed by the progress callback once the matting service finishes
        return suspendCoroutine { cont ->
            val startTime = System.currentTimeMillis()
            matting = NLETemplateMattingService(
                fromModel,
                MattingProgressCallback(
                    this,
                    progressCallback,
                    mattingSlots,
                    fromModel,
                    startTime,
                    cont
                )
            )
            matting?.LJ()
            Logger6.i(TAG, "Template_Matting start")
        }
    }

    fun cancel() {
        // Repeated calls do nothing after the first one, and matting?.LIZIZ() is skipped if
        // start() never created a service.
        if (status == PlaybackMode2.CANCELED) {
            Logger6.i(TAG, "Template_Matting cancel. status=$status")
            return
        }
        Logger6.i(TAG, "Template_Matting cancel")
        matting?.LIZIZ()
        // From here on isFinished() is true, so a later start() returns hasMatting = false and
        // reports progress 1f.
        status = PlaybackMode2.CANCELED
    }

    fun isFinished(): Boolean {
        return status == PlaybackMode2.SUCCESS || (status == PlaybackMode2.FAILED || status == PlaybackMode2.CANCELED)
    }

    /**
     * The status field is sent as 0 for success and 1 for failure; the same code, duration and
     * message also go to ITemplateMobService with the fixed source "task_matting".
     */
    fun reportEvent(code: Int, duration: Long, msg: String?, isSuccess: Boolean) {
        EventParams7().apply {
            putString("template_id", templateId)
            putLong(duration, "duration")
            putInt(code, "error_code")
            putString("error_msg", msg)
            putInt(if (isSuccess) 0 else 1, "status")
            EventLogger13.trackEventAll("template_matting", params)

            ServiceManager.get().getService(ITemplateMobService::class.java)
                .LJIIIIZZ(
                    templateId, templateType, resourceTag, sourceName,
                    "task_matting", duration, isSuccess, code,
                    false, msg, null, null, null,
                    null, mutableMapOf<String, String>()
                )
        }
    }

    /**
     * Returns early when MattingSwitch is enabled, when the model or its tracks are null, when
     * there are no slots, or when MattingSlotUtils finds no slot that needs a cutout resource.
     */
    suspend fun fetchResourcesIfRequired(fromModel: NLETemplateModel?) {
        if (MattingSwitch.enabled.value) return
        if (fromModel === null) return
        val nleTracks = fromModel.tracks ?: return
        val slots = mutableListOf<NLETrackSlot>()
        nleTracks.forEach { it.LJIILLIIL().forEach { slot -> slots.add(slot) } }
        if (slots.isEmpty()) return

        val needFetch = slots.any { MattingSlotUtils.needsCutoutResource(it) }
        if (!needFetch) return
        // 获取抠像面板需要
        val result = suspendCancellableCoroutine<CutoutPanelResourceResult> { cont ->
            EffectContextProvider.get().fetchPanelResources(
                CUTOUT_RESOURCE_NODE_ID, false, true, false,
                CutoutResourceCallback(cont)
            )
            cont.invokeOnCancellation { }
        }
        // A failed fetch is only logged, and the FlagSwitch step below still runs.
        if (!result.isSuccess) {
            Logger6.e(
                LogTag.MATTING,
                TAG,
                "Template_Matting fetchResourcesIfRequired failed"
            )
        } else {
            val resourceList = mutableListOf<ResourceItem>()
            resourceList.addAll(result.cutoutResourceList)
            // Only the first blend-model item is used; its model is copied under
            // "interactive_matting" on the IO dispatcher.
            val result2 = resourceList.find { it.isBlendModel() }
            if (result2 != null) {
                withContext(Dispatchers.IO) {
                    TemplateMattingCopyAlgoModelPath(result2, "interactive_matting")
                }
            }

            // 获取自定义抠像需要
            val customResult = resourceList.find { it.isNormalBrush() }
            // Likewise, only the first normal-brush item is copied, under "custom_matting"; each
            // copy is skipped when no item matches.
            if (customResult != null) {
                withContext(Dispatchers.IO) {
                    TemplateMattingCopyAlgoModelPath(customResult, "custom_matting")
                }
            }
        }

        // With FlagSwitch on, getCutoutResultByGlobalSlotID is called with each slot's uuid, even
        // after a failed fetch.
        if (FlagSwitch.enabled.value) {
            TemplateMattingHelper.forEachSlot(fromModel) { slot ->
                getCutoutResultByGlobalSlotID(slot.uuid)
            }
        }
    }

    /**
     * 为slot增加模板精修所需要的算法模型
     */
    suspend fun prepareEffects(fromModel: NLETemplateModel?) {
        if (fromModel === null) return
        // The model directory is resolved before any slot check, so this lookup happens even when
        // no slot qualifies.
        val algorithmModelPath = EditorSdk.get().editorServices().getPathService()
            .getFile(PathType.CUTOUT, "cutout_alg_model", true).path

        val slots = mutableListOf<NLETrackSlot>()
        fromModel.tracks?.filter { it.LJIJ() == TrackType.VIDEO }
            ?.forEach { track ->
                track.LJIILLIIL().forEach { slot ->
                    val nleGLBrush = slot.LJIILIIL()
                    val nleSegFaceMerge = nleGLBrush?.LIZIZ()
                    // A slot qualifies when LJ() of nleSegFaceMerge is non-null, unless LJIIJ()
                    // and LJFF() are both non-null while FlagSwitch is off. With FlagSwitch on, a
                    // non-null LJ() alone is enough.
                    if (nleSegFaceMerge?.LJ() != null
                        && !(nleSegFaceMerge.LJIIJ() != null
                                && !FlagSwitch.enabled.value
                                && nleSegFaceMerge.LJFF() != null)
                    ) {
                        slots.add(slot)
                    }
                }
            }
        // Gathers the effects from both requests below, keyed by resourceId, for
        // TemplateMattingCoroutine.
        val effectMap = HashMap<String, Effect>()
        if (slots.isEmpty()) return

        val faceMergeEffectId = arrayListOf(FACE_EFFECT_MIN_ID, FACE_EFFECT_MAX_ID)
        var faceMinEffect: Effect? = null
        var faceMaxEffect: Effect? = null
        // An ID missing from the response leaves faceMinEffect or faceMaxEffect null, and that
        // null is what downloadMattingModels receives.
        fetchEffects(MATTING_EFFECT_CHANNEL, faceMergeEffectId).forEach {
            when (it.resourceId) {
                FACE_EFFECT_MIN_ID -> faceMinEffect = it
                FACE_EFFECT_MAX_ID -> faceMaxEffect = it
            }
            effectMap[it.resourceId] = it
        }

        val repairEffectId =
            arrayListOf(REPAIR_MATTING_ID, REPAIR_EFFECT_4K_NOT_CLASSIFIED_ID, REPAIR_EFFECT_8K_ID)
        var repairMatting: Effect? = null
        var repairMatting4K: Effect? = null
        var repairMatting8K: Effect? = null

        // The repair effects come from the cutout node rather than the gameplay channel, and this
        // fetch runs only after the face fetch has returned.
        fetchEffects(CUTOUT_RESOURCE_NODE_ID, repairEffectId).forEach {
            when (it.resourceId) {
                REPAIR_MATTING_ID -> repairMatting = it
                REPAIR_EFFECT_4K_NOT_CLASSIFIED_ID -> repairMatting4K = it
                REPAIR_EFFECT_8K_ID -> repairMatting8K = it
            }
            effectMap[it.resourceId] = it
        }

        withContext(Dispatchers.IO) {
            // Only the two face effects and the base repair effect are passed here; the 4K and 8K
            // ones reach later code through effectMap.
            downloadMattingModels(faceMinEffect, faceMaxEffect, repairMatting, algorithmModelPath)
        }

        val modelPath = EditorSdk.get().editorServices().getPathService()
            .getFile(PathType.CUTOUT, "cutout_alg_model", true).path
        // TemplateMattingCoroutine runs on the main dispatcher with the qualifying slots, every
        // fetched effect and the model directory.
        withContext(Dispatchers.Main) {
            TemplateMattingCoroutine(
                slots,
                effectMap,
                modelPath
            )
        }
    }

    /**
     * Wraps the callback-based fetchEffectList in a cancellable suspension that
     * EffectListFetchCallback2 resumes with the effect list; effectIds is copied into a new
     * ArrayList for the call.
     */
    suspend fun fetchEffects(
        nodeId: String,
        effectIds: List<String>
    ): List<Effect> =
        suspendCancellableCoroutine { cont ->
            EffectContextProvider.get().fetchEffectList(
                ArrayList(effectIds),
                nodeId,
                true,
                EffectListFetchCallback2(cont, 0)
            )
        }

    companion object {
        private const val TAG = "TemplateMattingTask"

        /**
         * Face-merge effect IDs, requested from MATTING_EFFECT_CHANNEL in prepareEffects.
         */
        const val FACE_EFFECT_MIN_ID = "7301210488958882306"
        const val FACE_EFFECT_MAX_ID = "7328289135402160641"
        const val MATTING_EFFECT_CHANNEL = "editor_pro_gameplay"

        /**
         * Repair effect IDs, requested from CUTOUT_RESOURCE_NODE_ID, which also names the panel
         * fetched in fetchResourcesIfRequired.
         */
        const val REPAIR_MATTING_ID = "7488302528199660033"
        const val REPAIR_EFFECT_4K_NOT_CLASSIFIED_ID = "7550959958905328144"
        const val REPAIR_EFFECT_8K_ID = "7550979354717590017"
        const val CUTOUT_RESOURCE_NODE_ID = "editor_pro_cutout"
    }
}
