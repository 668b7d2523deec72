/*
 * Writes the current effect edit state into the active draft, then marks the save as done and
 * caches the caller's name and extra data.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftExtraCampaignInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftExtraInfo
import com.ss.android.ugc.aweme.model.draft.DraftSavedExtraData
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM

internal suspend fun EffectEditVM.saveDraft(
    state: EffectEditState,
    name: String,
    extraData: DraftSavedExtraData
) {
    // Saving proceeds only with a non-empty name, an edit image with a URL, or a hint; otherwise
    // nothing changes.
    if (state.name.isNotEmpty() || (state.editImage != null && state.editImage.url != null) || state.hint != null) {
        // Without draft info the function returns early and skips the SAVED update.
        val draftInfo = this.getCurrentDraft().draftInfo ?: return
        val draftIndex = this.resolveDraftIndex(state)
        val extraInfo = CKEDraftExtraInfo(null)
        if (state.campaignId != null) {
            // Campaign info is attached only when a campaign id exists.
            extraInfo.campaignInfo = CKEDraftExtraCampaignInfo(state.campaignId, "")
        }
        updateDraftInfo(
            draftInfo = draftInfo,
            name = state.name,
            pics = loadEffectFiles(state),
            hint = state.hint,
            draftIndex = draftIndex,
            isAutoGenIcon = state.isAutoGenIcon,
            effectCoverTsIcon = state.editImage?.effectImgCreatorData?.iconId,
            applyEffect = state.editImage?.effectImgCreatorData?.applyEffectChecked,
            coverSource = state.editImage?.effectImgCreatorData?.iconSelectType?.intValue,
            ckeDraftExtraInfo = extraInfo
        )
        // The draft is written with state.name, but the cached name is the name parameter.
        this.setState {
            copy(
                saveDraftState = SaveDraftState.SAVED,
                cacheSaveDraftName = name,
                cacheSaveDraftExtraData = extraData
            )
        }
    }
}
