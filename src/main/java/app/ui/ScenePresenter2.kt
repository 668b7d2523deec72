/*
 * Slot component acting as MuteControl2: state starts muted and setMuted copies the flag into it
 * through updateState. The scene factory makes a StatusFragment wired back to this component,
 * while the view factory only returns Unit.
 */
package app.ui

import ui.slot.UISlotComponent

class ScenePresenter2(
    parentScene: SceneHost6,
    override val diContainer: DiContainer
) : UISlotComponent<MuteControl2, StatusFragment, BooleanWrapperC, Any>(parentScene),
    MuteControl2, DiContainerOwner {

    override fun setMuted(muted: Boolean) {
        updateState { copy(isMuted = muted) }
    }

    override fun createViewFactory(): () -> Any = { Unit }

    override fun getSceneFactory(): () -> StatusFragment = {
        StatusFragment().apply { muteControl = this@ScenePresenter2 }
    }

    override fun createStateFactory(): () -> BooleanWrapperC = {
        BooleanWrapperC(isMuted = true)
    }
}
