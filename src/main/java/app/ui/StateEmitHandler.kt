package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import kotlin.jvm.internal.AFwS219S0000000_2
import kotlinx.coroutines.flow.FlowCollector

internal class StateEmitHandler(
    private val assem: MixStudioHomePageAssem,
    private val panel: ElementPanel<List<SocialAvatarData>>,
    private val state: SocialAvatarState<List<SocialAvatarData>>,
    private val pageKey: String
) : FlowCollector<SocialAvatarState<List<SocialAvatarData>>> {
    override suspend fun emit(value: SocialAvatarState<List<SocialAvatarData>>) {
        val query = assem.pageParams();
        val ddMixStickerPanelInfo = query?.remixInfo;
        if (ddMixStickerPanelInfo?.isDMStickerPanel() == true) {
            val ability = assem.statusRepository.value?.getAbilityMap()?.get(assem.pageParams()?.pageKey ?: "");

            if (ability == ImagineStudioController::class) {
                assem.viewModel().selectElement(panel)
                assem.viewModel().applyElement(panel)
                return
            }
            if (ability == SingleFriendSocialAvatarIdData::class) {
                val socialAvatarId =
                    assem.statusRepository.value?.getTaskResultMap()?.get(assem.pageParams()?.pageKey ?: "")?.firstOrNull()
                val data =
                    (state as Created<List<SocialAvatarData>>).data.find { it.stickerUrl == socialAvatarId }
                if (data != null) {
                    val emptyListState = SingleFriendSocialAvatarIdData(
                        assem.viewModel().viewModelScope,
                        data,
                        null
                    )
                    assem.viewModel().selectElement(emptyListState)
                    assem.viewModel().applyElement(emptyListState)
                } else {
                    assem.viewModel().selectElement(panel)
                    assem.viewModel().applyElement(panel)
                }
                return
            }
            if (ability == CoCreationIdData::class) {
                val result = mutableListOf<SocialAvatarData>()
                var selectError = false
                assem.statusRepository.value?.getTaskResultMap()?.get(assem.pageParams()?.pageKey ?: "")?.forEach {
                    if (!it.isFollowing()) {
                        (state as Created<List<SocialAvatarData>>).data.find { social -> social.stickerUrl == it }
                            ?.let { data ->
                                result.add(data)
                            } ?: run {
                            selectError = true
                        }
                    } else {
                        if (value is Created<List<SocialAvatarData>>) {
                            result.add(value.data.first())
                        } else {
                            selectError = true
                        }
                    }
                }
                if (selectError) {
                    assem.viewModel().selectElement(panel)
                    assem.viewModel().applyElement(panel)
                    return
                } else {
                    val mixStudioIdData =
                        CoCreationIdData(assem.viewModel().viewModelScope, result, null);
                    assem.viewModel().selectElement(mixStudioIdData)
                    assem.viewModel().applyElement(mixStudioIdData)
                    return
                }
            }
        }
        if (value is EmptyListState) {
            if (ImagineStudioSettings.isGenerateStickerWithoutSocialAvatar()) {
                assem.viewModel().selectElement(panel)
                assem.viewModel().applyElement(panel)
                assem.viewModel().setState(AFwS219S0000000_2.`get$arr$`(1495))
                return
            }
        }
        if (value is Created<List<SocialAvatarData>>) {
            val socialAvatarId =
                (state as Created<List<SocialAvatarData>>).data.find { it.stickerUrl == pageKey }
            if (isSocialAvatarBatchModeOpen() && socialAvatarId != null) {
                val mixStudioIdData = CoCreationIdData(
                    assem.viewModel().viewModelScope,
                    listOf(value.data.first(), socialAvatarId),
                    null
                )
                assem.viewModel().selectElement(mixStudioIdData)
                assem.viewModel().applyElement(mixStudioIdData)
            } else {
                assem.viewModel().selectElement(panel)
                assem.viewModel().applyElement(panel)
            }
        } else if (value is InProgressState) {
            assem.viewModel().selectElement(panel)
            assem.viewModel().applyElement(panel)
            assem.viewModel().setState(AFwS219S0000000_2.`get$arr$`(1495))
        } else {
            val data =
                (state as Created<List<SocialAvatarData>>).data.find { it.stickerUrl == pageKey }
            if (data == null) {
                assem.viewModel().selectElement(panel)
                assem.viewModel().applyElement(panel)
                assem.viewModel().setState(AFwS219S0000000_2.`get$arr$`(1495))
            } else {
                val emptyListState =
                    SingleFriendSocialAvatarIdData(
                        assem.viewModel().viewModelScope,
                        data,
                        null
                    )
                assem.viewModel().selectElement(emptyListState)
                assem.viewModel().applyElement(emptyListState)
            }
        }
    }
}
