/*
 * Refreshes the draft component's panel on sticker lifecycle events, resetting loading state on
 * attach and skipping resume refreshes while edit is disabled.
 */
package app.ui

class StickerLifecycleListener(
    val draftComponent: EditAutoSaveDraftComponent
) : StickerLifecycle {

    override fun onAttach() {
        draftComponent.resetLoadingState()
        draftComponent.refreshPanel(fromParent = false)
    }

    override fun onRefresh() {
        draftComponent.refreshPanel(fromParent = false)
    }

    override fun onResume() {
        if (draftComponent.editViewModel().editDisabled().value == true) return
        draftComponent.refreshPanel(fromParent = false)
    }
}
