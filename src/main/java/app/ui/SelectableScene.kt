/*
 * Slot component implementing MentionViewCallback2 and exposing itself as apiComponent. State
 * starts with isLoading false, and onLoadingChanged copies the flag into state through
 * updateState. The view comes from the injected CameoPreviewBuilder, given parentScene, whenever
 * the view factory runs.
 */
package app.ui

import ui.slot.UISlotComponent

class SelectableScene(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer,
    val presenter: CameoPreviewBuilder
) : UISlotComponent<MentionViewCallback2, Any, BooleanWrapperB, ActionPairHolder>(parentScene), MentionViewCallback2,
    DiContainerOwner {

    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    override fun createViewFactory(): () -> ActionPairHolder = {
        presenter.create(parentScene)
    }

    override val apiComponent: ApiComponent get() = asSelectable()

    fun asSelectable(): MentionViewCallback2 = this

    override fun createStateFactory(): () -> BooleanWrapperB = {
        BooleanWrapperB(isLoading = false)
    }
}
