/*
 * On tooltip dismissal, clears visible in the host's state and asks its callback to hide.
 */
package app.ui

class StickerBubbleLifecycleObserver(
    private val host: StickerBubbleHost
): TooltipDismissCallback {
    override fun onDismiss(event: ActionContext) {
        host.state.update({ copy(visible = false) }, false)
        host.callback?.hide(0)
    }
}
