/*
 * Reacts to each panel state: an empty list selects and applies the panel at once, a Created state
 * starts collecting the panel again with a StateEmitHandler, and any other state is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(
    private val assem: MixStudioHomePageAssem,
    private val panel: ElementPanel<List<SocialAvatarData>>,
    private val pageKey: String
) : FlowCollector<SocialAvatarState<List<SocialAvatarData>>> {
    override suspend fun emit(value: SocialAvatarState<List<SocialAvatarData>>) {
        handleState(value)
    }

    suspend fun handleState(state: SocialAvatarState<List<SocialAvatarData>>) {
        if (state is EmptyListState) {
            assem.viewModel().selectElement(panel)
            assem.viewModel().applyElement(panel)
            return
        }

        if (state !is Created) {
            return
        }

        // Suspends inside emit until this inner collection ends, which holds up the outer flow.
        panel.state.collect(StateEmitHandler(assem, panel, state, pageKey))
    }
}
