/*
 * Drives the publish-page option that lets users submit the effects used in a video. On creation
 * it converts the model's exported effects to draft and mobile forms and keeps those whose ids
 * appear in the model's comma-separated sticker id list. It then asks the view model which of
 * those pass its uploaded check, hands the result to submitEffects, and logs a show event when
 * something was submitted. The user's later selections, read from observedSelections, are written
 * back onto the matching exported effects before publishing and when a draft image changes.
 * SubmitEffectSettings.enabledFlag chooses between a draft-only path and one that handles both
 * kinds.
 */
package app.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.creative.model.UploadableDraftEffect
import com.ss.android.ugc.aweme.creative.model.UploadableEffects
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect2
import com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubmitEffectOptionComponent(diContainer: DiContainer) :
    PublishComponent<EffectSubmitOptionState, ApplyDataSet>(
        diContainer
    ), SubmitEffectOptionApi {

    /**
     * Set to true when publish-time collection starts and reset to false on every onOptionCreate;
     * no other code in this class reads it.
     */
    var isSubmitRunning = false
    val model: VideoPublishEditModel by DiProvider.provideInstance(
        this.diContainer, VideoPublishEditModel::class.java, null
    )
    val rootScene: BaseScene by DiProvider.provideInstance(this.diContainer, BaseScene::class.java, null)

    override val effectType: CellKey = State.SUBMIT_EFFECT

    override val stateObject: ApplyDataSet = ApplyDataSet({ copy(isLoading = false) }, null)

    override fun createPresenter(): OptionFactory<*, EffectSubmitOptionState, ApplyDataSet> {
        return SimpleOptionFactory()
    }

    override val componentType: PublishPolicy = AiRemixEnabledPageKind

    /**
     * Created on first use, so rootScene and model are first needed here only when a method
     * touches the view model.
     */
    val viewModel: EffectDraftSubmissionListViewModel by lazy {
        EffectDraftSubmissionListViewModel.obtain(rootScene, model)
    }

    /**
     * Built once at construction, so the logged values are the model's values at that moment; a
     * null enter-from or shoot-way becomes an empty string.
     */
    val eventParams: Map<String, String> = mapOf(
        "creation_id" to model.getCreationId(),
        "enter_from" to (model.getEnterFrom() ?: ""),
        "shoot_way" to (model.mShootWay ?: "")
    )

    /**
     * The write-back runs asynchronously in the view model's scope, so the exported effects may
     * still be unchanged when this method returns.
     */
    override fun collectSelectedDraftEffectsBeforePublish() {
        isSubmitRunning = true
        viewModel.viewModelScope.launch {
            // 保存最新的提交效果
            val submissionList = viewModel.observedSelections.value.orEmpty()
            submissionList.forEach { effect ->
                val exportedEffects = model.creativeModel.mobileEffectsModel2.exportedEffects
                // With the flag on, each selection updates the exported effect of its own kind;
                // with it off, only the draft effect id is matched and only
                // draftInfo.needSubmission is changed.
                if (SubmitEffectSettings.enabledFlag) {
                    if (effect.type == EffectType.DRAFT_EFFECT) {
                        effect.draftEffect?.let {
                            updateDraftEffect(exportedEffects, it, effect.needSubmission)
                        }
                    } else {
                        effect.mobileEffect?.let {
                            updateMobileEffect(exportedEffects, it, effect.needSubmission)
                        }
                    }
                } else {
                    val updateMobileEffect =
                        exportedEffects.firstOrNull { effect.draftEffect?.effectId == it.effectId }
                    updateMobileEffect?.apply {
                        draftInfo?.needSubmission = effect.needSubmission
                    }
                }
            }
        }
    }

    /**
     * Matches by effectId and updates only the first exported effect with that id; a draft with no
     * match is ignored.
     */
    fun updateDraftEffect(
        mobileEffects: List<UploadableMobileEffect2>,
        draftEffect: UploadableDraftEffect,
        needSubmission: Boolean
    ) {
        val updateMobileEffect = mobileEffects.firstOrNull { draftEffect.effectId == it.effectId }
        updateMobileEffect?.let {
            it.effectName = draftEffect.effectName
            it.iconFilePath = draftEffect.iconFilePath
            it.draftInfo?.needSubmission = needSubmission
        }
    }

    /**
     * Matches the same way as updateDraftEffect, but stores the submission choice in
     * enableMETSubmission instead of draftInfo.
     */
    fun updateMobileEffect(
        mobileEffects: List<UploadableMobileEffect2>,
        mobileEffect: UploadableMobileEffect,
        needSubmission: Boolean
    ) {
        val updateMobileEffect = mobileEffects.firstOrNull { mobileEffect.effectId == it.effectId }
        updateMobileEffect?.let {
            it.effectName = mobileEffect.effectName
            it.iconFilePath = mobileEffect.iconFilePath
            it.enableMETSubmission = needSubmission
        }
    }

    override fun onOptionCreate() {
        isSubmitRunning = false
        // The two converted lists are snapshots taken before the coroutine starts, so later
        // changes to exportedEffects are not seen by this run.
        val mobileEffects: List<UploadableMobileEffect2> =
            model.creativeModel.mobileEffectsModel2.exportedEffects
        val uploadableDraftEffects: List<UploadableDraftEffect> =
            CreativeEffectConverter.toDraftEffects(mobileEffects)
        val uploadableMobileEffects: List<UploadableMobileEffect> =
            CreativeEffectConverter.toMobileEffects(mobileEffects)
        // Observed with this component as owner; any non-empty update sets the option back to
        // SUBMIT and clears the user's switch, so a new list overrides an earlier manual choice.
        viewModel.submittableEffects.observe(this) { selections ->
            if (selections.isNotEmpty()) {
                setState {
                    copy(
                        effectSubmitOption = EffectSubmitOption.SUBMIT,
                        hasUserSwitchedOption = false
                    )
                }
            }
        }
        viewModel.viewModelScope.launch {
            // 开关关闭时只处理草稿贴纸
            if (!SubmitEffectSettings.enabledFlag) {
                // For example, a sticker id of "12,34" gives the set {"12","34"}, so a draft with
                // id "34" is kept and one with "56" dropped; spaces are not trimmed, so "12, 34"
                // would not match "34".
                val publishStickerIds = (model.getStickerID() ?: "")
                    .split(",")
                    .toSet()
                val newDraftEffects = uploadableDraftEffects.filter {
                    publishStickerIds.contains(it.effectId)
                }
                // Each early return clears loading and skips both the loading state set below and
                // the show event.
                if (newDraftEffects.isEmpty()) {
                    setState { copy(isLoading = false) }
                    return@launch
                }
                val zippedDraftEffects = withContext(Dispatchers.Default) {
                    viewModel.checkUploadedDraftEffects(newDraftEffects)
                }
                if (zippedDraftEffects.isEmpty()) {
                    setState { copy(isLoading = false) }
                    return@launch
                }
                // Submission on the flag-off path carries only drafts; the mobile list is always
                // empty here.
                viewModel.submitEffects(
                    UploadableEffects(
                        ArrayList(zippedDraftEffects),
                        ArrayList()
                    )
                )
            } else {
                val filteredDraftEffects = filterDraftEffects(uploadableDraftEffects)
                val filteredMobileEffects = filterMobileEffects(uploadableMobileEffects)
                if (filteredDraftEffects.isEmpty() && filteredMobileEffects.isEmpty()) {
                    setState { copy(isLoading = false) }
                    return@launch
                }
                // Duplicates by effectId are removed after the uploaded check, keeping the first
                // entry for each id.
                val uniqueDraftEffects = filteredDraftEffects.distinctBy { it.effectId }
                val uniqueMobileEffects = filteredMobileEffects.distinctBy { it.effectId }
                val uploadable = UploadableEffects(
                    ArrayList(uniqueDraftEffects),
                    ArrayList(uniqueMobileEffects)
                )
                viewModel.submitEffects(uploadable)
            }
            // Reached only after something was passed to submitEffects; loading is switched on and
            // the chosen option is cleared.
            setState { copy(isLoading = true, effectSubmitOption = null) }
            EventLogger.sendEvent("show_submit_mobile_effect_post_text", eventParams)
        }
    }

    override val contentProvider: Function0<EffectSubmitOptionState> = { EffectSubmitOptionState() }

    /**
     * Works like collectSelectedDraftEffectsBeforePublish with the flag on, but also copies the
     * icon path from the selection; with the flag off it changes nothing.
     */
    override fun updatedImageOnDraft() {
        viewModel.viewModelScope.launch {
            val submissionList = viewModel.observedSelections.value.orEmpty()
            submissionList.forEach { effect ->
                if (SubmitEffectSettings.enabledFlag) {
                    if (effect.type == EffectType.DRAFT_EFFECT) {
                        val updateMobileEffect =
                            model.creativeModel.mobileEffectsModel2.exportedEffects.firstOrNull {
                                effect.draftEffect?.effectId == it.effectId
                            }
                        updateMobileEffect?.apply {
                            draftInfo?.needSubmission = effect.needSubmission
                            iconFilePath = effect.draftEffect?.iconFilePath.toString()
                        }
                    } else {
                        val updateMobileEffect =
                            model.creativeModel.mobileEffectsModel2.exportedEffects.firstOrNull {
                                effect.mobileEffect?.effectId == it.effectId
                            }
                        updateMobileEffect?.apply {
                            enableMETSubmission = effect.needSubmission
                            iconFilePath = effect.mobileEffect?.iconFilePath.toString()
                        }
                    }
                }
            }
        }
    }

    override fun onUriReceived(uri: Uri) {
        val viewModel = viewModel
        // Saving is launched in the view model's scope, and this method returns before the save
        // finishes.
        viewModel.viewModelScope.launch {
            viewModel.saveDraftImage(uri)
        }
    }

    /**
     * Keeps drafts whose id is in the sticker id list, then runs the uploaded check on
     * Dispatchers.Default; when nothing matches it returns an empty list without calling the
     * check.
     */
    suspend fun filterDraftEffects(
        draftEffectZippers: List<UploadableDraftEffect>
    ): List<UploadableDraftEffect> {
        val publishStickerIds = (model.getStickerID() ?: "")
            .split(",")
            .toSet()
        val newDraftEffectZippers = draftEffectZippers.filter {
            publishStickerIds.contains(it.effectId)
        }
        if (newDraftEffectZippers.isEmpty()) {
            return emptyList()
        }
        return withContext(Dispatchers.Default) {
            viewModel.checkUploadedDraftEffects(newDraftEffectZippers)
        }
    }

    /**
     * Mobile counterpart of filterDraftEffects using checkUploadedMobileEffects, with the same id
     * splitting and the same empty-list shortcut.
     */
    suspend fun filterMobileEffects(
        uploadableMobileEffects: List<UploadableMobileEffect>
    ): List<UploadableMobileEffect> {
        val publishStickerIds = (model.getStickerID() ?: "").split(",").toSet()
        val newUploadableMobileEffects = uploadableMobileEffects.filter {
            publishStickerIds.contains(it.effectId)
        }
        if (newUploadableMobileEffects.isEmpty()) {
            return emptyList()
        }
        return withContext(Dispatchers.Default) {
            viewModel.checkUploadedMobileEffects(newUploadableMobileEffects)
        }
    }
}
