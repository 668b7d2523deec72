/*
 * Shows the streak pet widget through the assembler only when the pet service yields both a state
 * and a scene, the coroutine is active, and the fragment is at least CREATED.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.ChatRoomAssembler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun streakPetInnerCoroutine(
    coroutineScope: CoroutineScope,
    fragment: Fragment,
    siteId: ChatRoomAssembler,
    delayMs: Boolean
) {
    val service = StreakPetRepo.getPetService()
    val petState = service.petState()
    if (petState == null) return
    val scene = service.petScene()
    if (scene == null) return
    // Throws CancellationException if the scope has been cancelled.
    coroutineScope.ensureActive()
    val lifecycle = fragment.lifecycle
    val state = lifecycle.currentState
    if (!state.isAtLeast(Lifecycle.State.CREATED)) return
    siteId.showStreakPet(fragment, delayMs) {
        // The lambda fetches the pet service again from StreakPetRepo, using the state and scene
        // captured above.
        StreakPetRepo.getPetService().showPetWidget(fragment, petState, scene)
    }
}
